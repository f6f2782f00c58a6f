package com.callevex.ballen.config;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Look of the one-key login authorization page for a theme type. The carrier stand-in shows no page
 * of its own, so there is nothing to style.
 */
public class BaseUIConfig {

    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new BaseUIConfig();
    }

    public void configAuthPage() {
    }

    public void onResume() {
    }
}
