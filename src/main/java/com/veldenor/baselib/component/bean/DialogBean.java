package com.veldenor.baselib.component.bean;

/**
 * State of the loading dialog that a view model asks its screen to show or hide.
 */
public class DialogBean {
    private boolean show;
    private String msg;
    private boolean cancelable = true;

    public DialogBean(boolean show, String msg) {
        this.show = show;
        this.msg = msg;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
