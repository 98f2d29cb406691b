/*
 * Runs the app the way a phone would under Robolectric. The backend stub is started once for the
 * class. The test grants the permissions the welcome page asks for, resolves the launcher activity
 * from the manifest and builds it. It then advances the main looper until the splash screen starts
 * its next activity, builds that one from its intent, and prints the page class and the visible
 * text. It asserts nothing and only prints.
 */
package com.solmelix.zhaozhaowang;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * 启动：本机后台替身 + Robolectric 按清单启动应用（Application，再启动 LAUNCHER 页面），
 * 运行到欢迎页跳转之后，打印当前页面和屏幕文字。README 中的启动命令运行它。
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void backend() throws Exception {
        // @BeforeClass runs before the test method's application is created, so the host property
        // is already set when app code reads it. The port is printed because it is only known
        // after the stub starts.
        System.out.println("backend: " + AppTestSupport.startBackend().getPort());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 用户在安装时允许了欢迎页请求的权限
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // getLaunchIntentForPackage resolves the activity declared as MAIN/LAUNCHER in the
        // manifest, so the test follows whatever the manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails with ClassCastException if the named class is not an Activity. setup()
        // drives create, start, postCreate and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("started: " + activity.getClass().getName());
        final Activity splash = activity;
        AppTestSupport.waitFor(() -> {
            // idleFor moves the looper clock ahead 500 ms on each poll, so a delayed redirect
            // posted by the splash eventually comes due. Plain idle() only runs tasks that are
            // already due.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            // peek leaves the intent queued, so the getNextStartedActivity call below can still
            // consume it.
            return Shadows.shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The next page is built from the recorded intent, so it receives the same extras the
        // splash put on it.
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("showing: " + activity.getClass().getName());
        System.out.println(AppTestSupport.screenText(activity));
    }
}
