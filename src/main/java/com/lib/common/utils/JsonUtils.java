package com.lib.common.utils;

import com.google.gson.Gson;

/**
 * 基于 Gson 的对象与 JSON 互转
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
