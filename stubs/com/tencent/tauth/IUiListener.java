// Plain stand-in for the Tencent QQ SDK's result callback (QQ can't exist here).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
