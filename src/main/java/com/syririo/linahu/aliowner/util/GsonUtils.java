/*
 * Serializes and parses JSON through one Gson instance shared by every call; toJsonObject reads
 * raw text as a tree instead of a bound class.
 */
package com.syririo.linahu.aliowner.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One shared Gson for intent extras and response parsing.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static JsonObject toJsonObject(String json) {
        // A text whose top level is an array or a primitive makes getAsJsonObject throw
        // IllegalStateException.
        return new JsonParser().parse(json).getAsJsonObject();
    }
}
