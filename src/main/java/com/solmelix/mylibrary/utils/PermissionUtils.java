/*
 * Checks runtime permissions, requests the whole set when any permission is missing, and opens the
 * app's system settings page. Request results come back to the activity's
 * onRequestPermissionsResult with the given code.
 */
package com.solmelix.mylibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限
 */
public class PermissionUtils {

    /** 是否已拥有全部权限 */
    public static boolean hasPermissons(Activity activity, String... permissions) {
        // An empty permission list skips the loop and reports true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限
     *
     * @return 已全部拥有返回true；否则发起申请（结果回调onRequestPermissionsResult）并返回false
     */
    public static boolean requestPerssions(Activity activity, int requestCode, String... permissions) {
        if (hasPermissons(activity, permissions)) {
            return true;
        }
        // The whole array is requested again, including permissions already granted.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    /** 打开应用详情设置页 */
    public static void startApplicationDetailsSettings(Activity activity, int requestCode) {
        // The package Uri points the settings screen at this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
