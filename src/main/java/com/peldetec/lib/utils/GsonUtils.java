/*
 * Parses JSON into an instance of the given class using one shared Gson.
 */
package com.peldetec.lib.utils;

import com.google.gson.Gson;

/**
 * json 转对象
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T getObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
