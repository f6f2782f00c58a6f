package com.veldenor.baselib.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * json 工具类
 *
 */
public class GsonUtils {
    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    public final static Gson G = new Gson();

    /**
     * 反序列化
     *
     * @param json
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T fromGson(String json, Class<T> cls) {
        return G.fromJson(json, cls);
    }

    /**
     * 反序列化
     *
     * @param json
     * @param type
     * @param <T>
     * @return
     */
    public static <T> T fromGson(String json, Type type) {
        // Use this overload for generic targets such as List<T>, which a Class cannot express.
        return G.fromJson(json, type);
    }

    public static String toGson(Object obj) {
        return G.toJson(obj);
    }
}
