// Stands in for Lingver (com.yariksoffice:lingver, not served): keeps the chosen app language and applies it.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/** The language (a code such as "zh" or "en") is kept in shared preferences, so it survives a restart. */
public final class Lingver {
    private static final String PREFS = "lingver";
    private static final String KEY_LANGUAGE = "language";
    private static Lingver instance;

    private final Application app;
    private final SharedPreferences prefs;
    private volatile String language;

    private Lingver(Application app, String defaultLanguage) {
        this.app = app;
        this.prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.language = prefs.getString(KEY_LANGUAGE, defaultLanguage);
    }

    public static synchronized Lingver init(Application application, String defaultLanguage) {
        if (instance != null && instance.app == application) return instance;
        Lingver lingver = new Lingver(application, defaultLanguage);
        instance = lingver;
        lingver.apply(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                lingver.apply(application);
            }

            @Override
            public void onLowMemory() {
            }
        });
        return lingver;
    }

    public static synchronized Lingver getInstance() {
        if (instance == null) throw new IllegalStateException("Lingver.init(Application, String) has not been called");
        return instance;
    }

    public String getLanguage() {
        return language;
    }

    /** Stores the language and applies it to the application and to the given context. */
    public void setLocale(Context context, String language) {
        this.language = language;
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
        apply(app);
        if (context != null && context != app) apply(context);
    }

    @SuppressWarnings("deprecation")
    private void apply(Context context) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        if (locale.equals(config.getLocales().get(0))) return;
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
