// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Serializes an object to JSON with Gson (fields that are null are left out).
package com.bdhome.bdsdk.utils;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
