// Stands in for Matisse's "original" check callback (com.zhihu.android:matisse, not served).
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
