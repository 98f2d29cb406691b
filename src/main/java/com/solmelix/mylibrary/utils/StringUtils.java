/*
 * Tests emptiness across several types and formats numbers with at most two decimals.
 */
package com.solmelix.mylibrary.utils;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Collection;

/**
 * 字符串/对象判空等
 */
public class StringUtils {

    /**
     * 是否为空：null、空白字符串、空集合/数组、数值0
     */
    public static boolean isObjectEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof Number) {
            // Any numeric zero counts as empty: Integer 0 and Double 0.0 both return true.
            return ((Number) object).doubleValue() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        // Any other object, including a String, is empty when its toString is blank after
        // trimming.
        return object.toString().trim().length() == 0;
    }

    /** 数值转字符串，最多保留两位小数 */
    public static String doubleToString(double d) {
        // For example, 3.0 gives "3" and 3.14159 gives "3.14".
        return new DecimalFormat("0.##").format(d);
    }
}
