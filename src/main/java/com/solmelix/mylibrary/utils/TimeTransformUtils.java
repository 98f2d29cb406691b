/*
 * Formats millisecond timestamps with a pattern, or as relative text in minutes, hours or days.
 * After 30 days it falls back to a date.
 */
package com.solmelix.mylibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换
 */
public class TimeTransformUtils {

    /**
     * 按格式显示时间
     *
     * @param time    毫秒时间戳
     * @param pattern 格式，如 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateText(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 距今的相对时间：刚刚、x分钟前、x小时前、x天前，超过30天显示日期
     *
     * @param time 毫秒时间戳
     */
    public static String timeDiffText(long time) {
        // Integer division floors the values: 125 minutes gives "2小时前". Times in the future give
        // negative minutes and also return "刚刚".
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        }
        return getDateText(time, "yyyy-MM-dd");
    }
}
