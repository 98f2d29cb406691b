/*
 * Reads the app's version name from PackageManager and builds 64-character random strings from
 * digits and upper- and lower-case letters.
 */
package com.solmelix.mylibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Random;

/**
 * 应用信息
 */
public class AppInfoUtils {

    private static final String NUM_LETTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /** 版本名称 */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    /** 64位数字与大小写字母组成的随机串 */
    public static String getNumLargeSmallLetter() {
        // Each of the 64 picks is a uniform java.util.Random choice among the 62 characters.
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            builder.append(NUM_LETTERS.charAt(random.nextInt(NUM_LETTERS.length())));
        }
        return builder.toString();
    }
}
