/*
 * Wraps one shared Gson instance for converting between JSON and objects; the Type overload
 * handles generic types, such as lists, that a Class cannot describe.
 */
package com.veldenor.appframework.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * gson相关处理类
 */
public class GsonUtils {

    public static final Gson G = new Gson();

    public static <T> T fromGson(String json, Class<T> clazz) {
        return G.fromJson(json, clazz);
    }

    public static <T> T fromGson(String json, Type type) {
        return G.fromJson(json, type);
    }

    public static String toGson(Object object) {
        return G.toJson(object);
    }
}
