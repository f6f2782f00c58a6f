// Plain stand-in for OpenInstall's report callback (install attribution, a service that can't exist here).
package com.fm.openinstall.listener;

public interface ResultCallback<T> {
    /** error is null on success. */
    void onResult(T result, String error);
}
