/*
 * Reuses one Toast built on the application context and only replaces its text, so rapid calls
 * update the shown message instead of queuing new toasts.
 */
package com.solmelix.mylibrary.utils;

import android.widget.Toast;

import com.solmelix.mylibrary.base.BaseApplication;

/**
 * Toast 提示（主线程调用）
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(String msg) {
        if (toast == null) {
            // Needs BaseApplication.onCreate to have run, since the toast uses its static
            // instance.
            toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
