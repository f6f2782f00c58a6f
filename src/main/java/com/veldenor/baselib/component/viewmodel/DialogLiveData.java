/*
 * LiveData that reuses one DialogBean, filling in its show flag, message and cancelable flag
 * before posting it.
 */
package com.veldenor.baselib.component.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.veldenor.baselib.component.bean.DialogBean;

/**
 * 消息实体LiveData，用于对dialog 统1处理
 *
 */
public class DialogLiveData<T> extends MutableLiveData<T> {

    // 用于更新对象
    private DialogBean dialogBean = new DialogBean(false, "");

    /**
     * Defaults are an empty message and cancelable set to true.
     */
    public void setValue(boolean isShow) {
        setValue(isShow, "");
    }

    public void setValue(boolean isShow, String msg) {
        setValue(isShow, msg, true);
    }

    public void setValue(boolean isShow, String msg, boolean cancelable) {
        dialogBean.setShow(isShow);
        dialogBean.setMsg(msg);
        dialogBean.setCancelable(cancelable);
        // Observers receive the same bean object each time, so a value they keep changes on the
        // next update.
        super.setValue((T) dialogBean);
    }
}
