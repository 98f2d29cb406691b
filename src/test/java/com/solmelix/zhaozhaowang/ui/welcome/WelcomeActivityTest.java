/*
 * Robolectric tests for the launch screen. launch starts WelcomeActivity through the package's
 * launcher intent. next advances the main looper in 500 ms steps until the screen starts its next
 * screen, because that jump is delayed. With permissions granted, saved credentials lead to a
 * fresh login and the main screen. Without saved credentials, or when the login fails, the screen
 * goes to the login page. When a permission is denied, deny answers the request with one refusal
 * and the settings dialog shows, and click presses a dialog button and checks that the dialog
 * closed.
 */
package com.solmelix.zhaozhaowang.ui.welcome;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.ui.user.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * 欢迎页：申请权限，有保存的账号密码时自动登录进入主页，否则进入登录页；拒绝权限时提示去设置
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends AppTestSupport {

    private static final String HUNTER = "13800138000";
    /**
     * All six permissions are granted together when a test wants no prompt. deny refuses only the
     * first entry of whatever was requested.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void savedLoginLogsInAgainAndOpensMain() {
        // Granting before launch means the permission request never has to be answered here.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // 上次在登录页登录过
        AppTestSupport.login(HUNTER, AppTestSupport.server.user(HUNTER).get("password").getAsString());
        // The old tk is kept to show that the launch screen got a new one from the server.
        String lastTk = prefs().getString("userTk", "");

        Activity splash = launch();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // 用新发的 tk 保存了登录信息
        String tk = AppTestSupport.server.user(HUNTER).getAsJsonObject("login").get("tk").getAsString();
        assertNotEquals(lastTk, tk);
        assertEquals(tk, prefs().getString("userTk", ""));
        assertTrue(prefs().getString("userLoginInfo", "").contains(tk));
    }

    @Test
    public void withoutSavedLoginOrWhenItFailsOpensLogin() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // With nothing saved, the launch screen goes straight to the login page.
        assertEquals(UserLoginActivity.class.getName(), next(launch()).getComponent().getClassName());

        // 密码已在别处修改：保存的密码登录失败
        AppTestSupport.login(HUNTER, AppTestSupport.server.user(HUNTER).get("password").getAsString());
        // Only the saved password is changed, and commit writes it at once. The server record
        // stays the same, so the automatic login fails.
        prefs().edit().putString("userPwd", "changed-elsewhere").commit();
        JsonElement before = AppTestSupport.server.user(HUNTER).get("login");
        assertEquals(UserLoginActivity.class.getName(), next(launch()).getComponent().getClassName());
        // The failed automatic login leaves the server's login record unchanged.
        assertEquals(before, AppTestSupport.server.user(HUNTER).get("login"));
    }

    @Test
    public void deniedPermissionLeadsToSettings() {
        Activity splash = launch();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(splash).getLastRequestedPermission();
        // Request code 1000 is the one that deny passes back to onRequestPermissionsResult.
        assertEquals(1000, request.requestCode);

        // 拒绝一项：提示框，取消后重新申请
        deny(splash, request.requestedPermissions);
        click(com.solmelix.mylibrary.R.id.my_dialog_negative);
        ShadowActivity.PermissionsRequest again = Shadows.shadowOf(splash).getLastRequestedPermission();
        // Cancelling the dialog makes the screen request the permissions again, which records a
        // new request object.
        assertNotSame(request, again);

        // 再拒绝：确定后打开本应用的设置页
        deny(splash, again.requestedPermissions);
        click(com.solmelix.mylibrary.R.id.my_dialog_positive);
        Intent settings = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app's own details page through a package: URI.
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());

        // 在设置里允许后返回：继续，未登录过则进入登录页
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Coming back from settings with RESULT_CANCELED still resumes the flow, because the
        // permissions were granted in the meantime.
        Shadows.shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(UserLoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    /** 像桌面图标一样启动应用的启动页 */
    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails if the launcher entry stops resolving to WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }

    /** 等欢迎页延时跳转，返回它启动的页面 */
    private static Intent next(Activity splash) {
        AppTestSupport.waitFor(() -> {
            // Each poll moves the main looper clock forward 500 ms, so delayed posts run without
            // waiting in real time.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Shadows.shadowOf(splash).peekNextStartedActivity() != null;
        });
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    /** 系统权限框里拒绝了相机 */
    private static void deny(Activity splash, String[] permissions) {
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so only index 0 comes
        // back denied.
        int[] results = new int[permissions.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(1000, permissions, results);
        MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.permission_start_setting),
                ((TextView) dialog.findViewById(com.solmelix.mylibrary.R.id.my_dialog_content)).getText().toString());
    }

    private static void click(int buttonId) {
        MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        // Pressing either button must close the dialog.
        assertFalse(dialog.isShowing());
    }

    private static SharedPreferences prefs() {
        // Same preferences file the app writes its saved login to.
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }
}
