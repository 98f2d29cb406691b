/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too. Sizes come from a recursive walk that sums file lengths and
 * are formatted in 1024-based units. Clearing deletes the contents recursively but keeps both
 * top-level directories.
 */
package com.solmelix.mylibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小统计与清除（内部与外部缓存目录）
 */
public class DataCleanManager {

    /** 缓存总大小（已格式化） */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** 清除全部缓存 */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** 删除目录下所有内容（保留目录本身） */
    private static void deleteDir(File dir) {
        // A null directory or a failed listing yields null, and nothing is deleted.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a directory that is not
                // empty.
                deleteDir(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        // A null or unlistable directory counts as 0 bytes.
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    /** 格式化大小：K、KB、MB、GB */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", gb);
    }
}
