// Stands in for PersistentCookieJar's SharedPrefsCookiePersistor (franmontiel, not served).
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Keeps cookies in shared preferences, one JSON entry per cookie.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {
    private static final String PREFS = "CookiePersistence";
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> out = new ArrayList<>();
        List<String> broken = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Cookie c = decode(String.valueOf(e.getValue()));
            if (c == null) broken.add(e.getKey());
            else out.add(c);
        }
        // Entries that fail to decode are deleted from the preferences here, while the library's
        // persistor only skips them and leaves them stored.
        if (!broken.isEmpty()) {
            SharedPreferences.Editor editor = prefs.edit();
            for (String k : broken) editor.remove(k);
            editor.apply();
        }
        return out;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.putString(key(c), encode(c));
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.remove(key(c));
        editor.apply();
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }

    private static String key(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name();
    }

    /**
     * Cookies are stored as JSON text here, while the library stores Java-serialized cookies as
     * hex, so neither can read the other's entries.
     */
    private static String encode(Cookie c) {
        try {
            return new JSONObject()
                    .put("name", c.name())
                    .put("value", c.value())
                    .put("expiresAt", c.expiresAt())
                    .put("domain", c.domain())
                    .put("path", c.path())
                    .put("secure", c.secure())
                    .put("httpOnly", c.httpOnly())
                    .put("hostOnly", c.hostOnly())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cookie decode(String text) {
        try {
            JSONObject o = new JSONObject(text);
            Cookie.Builder b = new Cookie.Builder()
                    .name(o.getString("name"))
                    .value(o.getString("value"))
                    .expiresAt(o.getLong("expiresAt"))
                    .path(o.getString("path"));
            if (o.getBoolean("hostOnly")) b.hostOnlyDomain(o.getString("domain"));
            else b.domain(o.getString("domain"));
            if (o.getBoolean("secure")) b.secure();
            if (o.getBoolean("httpOnly")) b.httpOnly();
            return b.build();
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
