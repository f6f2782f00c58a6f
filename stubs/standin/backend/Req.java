// Stand-in for the app's own server (not available): one parsed request. Values are looked up in
// the body first (a JSON object, or a form when the body is url-encoded), then in the query string;
// numbers are accepted as JSON numbers or numeric strings, as the client's maps send either.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    /** Path without leading or trailing slash, e.g. "api/bottle/detail". */
    final String path;
    final Map<String, String> query;
    final Map<String, String> params = new HashMap<>();
    final String contentType;
    final byte[] raw;
    /** The Authorization header as sent (a raw token, no "Bearer"). */
    final String token;
    /** The signed-in user, set for routes that need login. */
    State.User user;
    private JsonObject body;

    Req(String method, String path, String rawQuery, String contentType, byte[] raw, String token) {
        this.method = method;
        this.path = path;
        this.query = parseForm(rawQuery);
        this.contentType = contentType == null ? "" : contentType;
        this.raw = raw == null ? new byte[0] : raw;
        this.token = token == null ? "" : token.trim();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    JsonObject body() {
        if (body != null) return body;
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            body = new JsonObject();
            parseForm(text).forEach(body::addProperty);
        } else if (text.isEmpty()) {
            body = new JsonObject();
        } else {
            JsonElement e;
            try {
                e = JsonParser.parseString(text);
            } catch (RuntimeException ex) {
                throw ApiError.bad("请求体不是合法的JSON");
            }
            if (!e.isJsonObject()) throw ApiError.bad("请求体必须是JSON对象");
            body = e.getAsJsonObject();
        }
        return body;
    }

    private JsonElement value(String key) {
        JsonElement e = body().get(key);
        if (e != null && !e.isJsonNull()) return e;
        String q = query.get(key);
        return q == null ? null : new JsonPrimitive(q);
    }

    boolean has(String key) {
        return value(key) != null;
    }

    String str(String key) {
        JsonElement e = value(key);
        if (e == null) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String str(String key, String def) {
        String s = str(key);
        return s == null ? def : s;
    }

    /** A non-blank, trimmed string, or a 40000 error. */
    String need(String key) {
        String s = str(key);
        if (s == null || s.trim().isEmpty()) throw ApiError.bad("缺少参数 " + key);
        return s.trim();
    }

    Integer intOrNull(String key) {
        return toInt(value(key), key);
    }

    int num(String key, int def) {
        Integer i = intOrNull(key);
        return i == null ? def : i;
    }

    int needInt(String key) {
        Integer i = intOrNull(key);
        if (i == null) throw ApiError.bad("缺少参数 " + key);
        return i;
    }

    double dbl(String key, double def) {
        JsonElement e = value(key);
        if (e == null) return def;
        try {
            String s = e.getAsString().trim();
            return s.isEmpty() ? def : Double.parseDouble(s);
        } catch (RuntimeException ex) {
            throw ApiError.bad("参数 " + key + " 不是数字");
        }
    }

    boolean bool(String key, boolean def) {
        JsonElement e = value(key);
        if (e == null || !e.isJsonPrimitive()) return def;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        String s = p.getAsString().trim();
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    JsonObject obj(String key) {
        JsonElement e = body().get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** An array of strings; also accepts one string, split at commas. */
    List<String> strList(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = value(key);
        if (e == null) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        } else {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    String param(String name) {
        return params.get(name);
    }

    int paramInt(String name) {
        Integer i = toInt(new JsonPrimitive(params.get(name)), name);
        if (i == null) throw ApiError.bad("缺少参数 " + name);
        return i;
    }

    /** 1-based page number; 0 (sent by some screens for the first page) counts as 1. */
    int page(String key) {
        return Math.max(1, num(key, 1));
    }

    static Integer toInt(JsonElement e, String key) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw ApiError.bad("参数 " + key + " 不是数字");
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        String s = p.getAsString().trim();
        if (s.isEmpty()) return null;
        try {
            double d = Double.parseDouble(s);
            if (d != Math.rint(d) || Math.abs(d) > Integer.MAX_VALUE) throw new NumberFormatException();
            return (int) d;
        } catch (NumberFormatException ex) {
            throw ApiError.bad("参数 " + key + " 不是整数");
        }
    }

    /** One page of a list, pages counted from 1. */
    static <T> List<T> slice(List<T> all, int page, int size) {
        if (size <= 0) size = 20;
        long from = (long) (Math.max(1, page) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }
}
