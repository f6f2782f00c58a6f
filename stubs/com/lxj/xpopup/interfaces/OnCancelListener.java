// Stands in for XPopup's cancel callback (com.lxj:xpopup, not served).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
