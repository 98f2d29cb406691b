/*
 * Converts objects to and from JSON with one shared Gson instance and absorbs failures.
 * Serializing falls back to String.valueOf, and parsing falls back to null.
 */
package com.solmelix.mylibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Json 转换（Gson）
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /** 对象转Json（用于日志，无法转换时返回toString） */
    public static <T> String objectToJson(T obj) {
        // Strings are returned as they are instead of being quoted as a JSON string.
        if (obj instanceof String) {
            return obj.toString();
        }
        try {
            return gson.toJson(obj);
        } catch (Throwable e) {
            return String.valueOf(obj);
        }
    }

    /** Json转对象，为空或格式错误返回null */
    public static <T> T jsonToObject(String json, Class<T> cls) {
        // isObjectEmpty treats null and blank text as empty, so these also return null.
        if (StringUtils.isObjectEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
