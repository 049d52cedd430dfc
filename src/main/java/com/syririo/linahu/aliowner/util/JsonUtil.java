package com.syririo.linahu.aliowner.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * JSON text to Gson trees and back. parse gives whatever tree the caller asks for (an object or an
 * array); a text of another shape fails with a ClassCastException.
 */
public class JsonUtil {

    @SuppressWarnings("unchecked")
    public static <T extends JsonElement> T parse(String json) {
        // The cast is unchecked here, so the ClassCastException surfaces at the caller's
        // assignment.
        return (T) new JsonParser().parse(json);
    }

    public static JsonElement parseJson(String json) {
        return new JsonParser().parse(json);
    }

    public static String toJson(Object object) {
        // A new Gson each call, with default settings like GsonUtils.
        return new Gson().toJson(object);
    }
}
