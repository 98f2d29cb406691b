/*
 * Keeps one lazily created registry of open activities in insertion order. The base activities add
 * themselves in onCreate and remove themselves in onDestroy, and the last entry counts as the
 * current activity.
 */
package com.solmelix.mylibrary.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理
 */
public class ActivityManager {

    private static ActivityManager activityManager;

    private List<Activity> activityList = new ArrayList<>();

    public static ActivityManager getInstance() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    /** 添加Activity */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /** 移除Activity */
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** 当前（最后添加的）Activity */
    public Activity getCurrentActivity() {
        // Returns null when the list is empty; otherwise returns the most recently added activity
        // that is still registered.
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    /** 结束所有Activity */
    public void finishAllActivity() {
        // The loop walks a copy so it is unaffected if finish() leads to removeActivity changing
        // the list. The list is then cleared in any case.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
