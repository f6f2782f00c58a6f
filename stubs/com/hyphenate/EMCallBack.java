// Stands in for the Hyphenate chat SDK's EMCallBack (com.hyphenate, not served): an outcome without a value.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
