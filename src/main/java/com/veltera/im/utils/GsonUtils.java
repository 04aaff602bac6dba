package com.veltera.im.utils;

import com.google.gson.Gson;

/**
 * Parses a server reply into its bean.
 */
public final class GsonUtils {

    private static final Gson gson = new Gson();

    private GsonUtils() {
    }

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
