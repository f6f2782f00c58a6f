package com.veldenor.baselib.widget;

/**
 * The loading indicator the base screens show while their view model works.
 */
public interface ProgressSpinner {

    boolean isShowing();

    void show(String msg, boolean cancelable);

    void dismiss();
}
