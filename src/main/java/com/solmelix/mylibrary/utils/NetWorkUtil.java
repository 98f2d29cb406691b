/*
 * Reports whether the device has an active network that is currently connected, using the platform
 * connectivity service.
 */
package com.solmelix.mylibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtil {

    /** 网络是否可用 */
    public static boolean isNetWorkEnable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and counts as disconnected, and a network that is still
        // connecting also returns false.
        return info != null && info.isConnected();
    }
}
