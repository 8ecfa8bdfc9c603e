/*
 * Wraps one shared Gson for turning objects into JSON and JSON back into objects.
 */
package com.talrinex.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * JSON conversion; parsing gives null for null, empty or malformed input instead of throwing.
 */
public class GsonUtils {

    /**
     * Gson instances are thread-safe, so this one serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String fromObject(Object o) {
        return GSON.toJson(o);
    }

    /**
     * JsonParseException also covers syntax errors, so malformed text gives null here.
     */
    public static <T> T toObject(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The TypeToken keeps generic element types, e.g. List<Foo>, that a plain Class would erase.
     */
    public static <T> T toList(String json, TypeToken<T> token) {
        try {
            return GSON.fromJson(json, token.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
