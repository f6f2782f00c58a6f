// Stands in for the Hyphenate chat SDK's EMValueCallBack (com.hyphenate, not served): an outcome with a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
