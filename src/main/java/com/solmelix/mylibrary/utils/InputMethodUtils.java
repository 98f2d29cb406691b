/*
 * Shows the soft keyboard for a given view and hides it for an activity's window, through
 * InputMethodManager.
 */
package com.solmelix.mylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class InputMethodUtils {

    /** 显示软键盘 */
    public static void show(Context context, View focusView) {
        // Focus is requested first because showSoftInput works on the view that currently holds
        // input focus.
        focusView.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
    }

    /** 隐藏软键盘 */
    public static void hide(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity for this cast; the window token of its decor view
        // identifies the window to hide the keyboard from.
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
    }
}
