// Stands in for the EaseUI kit's EasePreferenceManager (com.hyphenate.easeui.common.helper, not served).
// The kit's SharedPreferences (empty answers until EaseIM.init has run).
package com.hyphenate.easeui.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.easeui.EaseIM;

public final class EasePreferenceManager {
    private static final EasePreferenceManager INSTANCE = new EasePreferenceManager();

    private EasePreferenceManager() {
    }

    public static EasePreferenceManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = EaseIM.getContext();
        return context == null ? null : context.getSharedPreferences("EM_SP_AT_MESSAGE", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        SharedPreferences p = prefs();
        return p != null && p.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        SharedPreferences p = prefs();
        return p == null ? null : p.getString(key, null);
    }

    public void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().remove(key).apply();
    }
}
