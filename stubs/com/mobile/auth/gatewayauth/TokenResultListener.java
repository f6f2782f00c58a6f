// Plain stand-in for the carrier one-key login SDK's callback (the carrier gateway can't exist here).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    /** ret is TokenRet JSON: {"code":"600000","msg":"...","token":"..."}. */
    void onTokenSuccess(String ret);

    /** ret is TokenRet JSON with the failure code and message. */
    void onTokenFailed(String ret);
}
