/*
 * Switches an activity's status bar between transparent, with content laid out underneath, and the
 * library's blue color. Below Android 5.0 it does nothing, since Window.setStatusBarColor needs
 * that level.
 */
package com.solmelix.mylibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.solmelix.mylibrary.R;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * @param isFullScreen true：沉浸式（内容延伸到透明状态栏下）；false：蓝色状态栏
     */
    public static void setStatusBarColor(Activity activity, boolean isFullScreen) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (isFullScreen) {
            // These layout flags let content draw under the status bar while keeping the insets
            // stable.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // SYSTEM_UI_FLAG_VISIBLE clears the layout flags that the full-screen branch set.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.blue));
        }
    }
}
