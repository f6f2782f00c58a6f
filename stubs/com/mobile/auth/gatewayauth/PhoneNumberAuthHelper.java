// Plain stand-in for the carrier one-key login SDK (the carrier gateway can't exist here).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * It plays the carrier: the phone number of "this phone's SIM" comes from setSimPhoneNumber(...) or, when that is not
 * set, from the system property ballen.onekey.phone; getLoginToken then answers with the token "onekey:<phone>", which
 * the stand-in backend's api/user/autoLogin accepts. With no number set it answers as a phone without a SIM (code
 * 600007).
 */
public final class PhoneNumberAuthHelper {
    public static final String PHONE_PROPERTY = "ballen.onekey.phone";
    public static final String TOKEN_PREFIX = "onekey:";
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_NO_SIM = "600007";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static PhoneNumberAuthHelper instance;
    private static volatile String simPhoneNumber;

    private volatile TokenResultListener listener;
    private final Reporter reporter = new Reporter();

    private PhoneNumberAuthHelper() {
    }

    /** Sets (or with null clears) the number the stand-in carrier reports for this phone; wins over the property. */
    public static void setSimPhoneNumber(String phone) {
        simPhoneNumber = phone;
    }

    static String simPhone() {
        String phone = simPhoneNumber;
        if (phone == null || phone.isEmpty()) phone = System.getProperty(PHONE_PROPERTY);
        return phone == null || phone.trim().isEmpty() ? null : phone.trim();
    }

    /** One helper per process; each call makes listener the one that gets the answers. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    /** Whether a number can be had (a SIM is there). */
    public boolean checkEnvAvailable() {
        return simPhone() != null;
    }

    /** Answers the listener on the main thread, after this call returns. */
    public void getLoginToken(Context context, int timeoutMillis) {
        MAIN.post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            String phone = simPhone();
            if (phone != null) {
                l.onTokenSuccess(json(CODE_SUCCESS, "success", TOKEN_PREFIX + phone));
            } else {
                l.onTokenFailed(json(CODE_NO_SIM, "no SIM card", null));
            }
        });
    }

    /** The answer in TokenRet's JSON form. */
    private static String json(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) o.put("token", token);
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    /** The SDK's log switch; there is nothing to log. */
    public static final class Reporter {
        private volatile boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }
}
