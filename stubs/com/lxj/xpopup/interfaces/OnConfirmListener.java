// Stands in for XPopup's confirm callback (com.lxj:xpopup, not served).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
