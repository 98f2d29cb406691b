/*
 * Tests application-wide behaviour. At startup the app starts a service and, once the main looper
 * runs, stores the first location fix in the share_data preferences. The main page checks the
 * version after login. A GPS-off guard shows on pages other than the welcome page and leads to the
 * location settings. An expired token brings a dialog back to login. Activities are built by hand,
 * and network answers are awaited through AppTestSupport.waitFor.
 */
package com.solmelix.zhaozhaowang.common;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.jpush.ZhaoJCommonService;
import com.solmelix.zhaozhaowang.ui.user.UserLoginActivity;
import com.solmelix.zhaozhaowang.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 应用启动（定位、常驻服务、页面恢复时的版本检测与定位检查）、定位检查、登录失效提示
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest extends AppTestSupport {

    /**
     * A seeded account. Its password is read from the stub's data rather than written here.
     */
    private static final String HUNTER = "13800138000";

    @Test
    public void startUpStoresFixStartsServiceAndChecksVersionOnMain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // Only the first started service is checked, and getNextStartedService consumes it.
        assertEquals(ZhaoJCommonService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());

        // 百度定位的第一次结果
        assertEquals("", prefs().getString("userlat", ""));
        // The fix arrives through the main looper, so userlat is empty until this idle runs.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The expected values follow these system properties when they are set, and the defaults
        // shown here otherwise.
        assertEquals(System.getProperty("baidu.location.latitude", "39.915119"), prefs().getString("userlat", ""));
        assertEquals(System.getProperty("baidu.location.longitude", "116.403963"), prefs().getString("userlng", ""));
        assertEquals(System.getProperty("baidu.location.address", "中国北京市东城区东长安街"), prefs().getString("userAddress", ""));

        // 主页恢复时检测版本：后台版本与本机 versionName 相同，记为已检测
        Intent main = AppTestSupport.login(HUNTER, AppTestSupport.server.user(HUNTER).get("password").getAsString());
        // Login only returns the main page's intent, and the page is not built yet, so no version
        // check has run.
        assertFalse(MyApplication.getInstance().isUpdate);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // The flag is set once the version answer comes back, so the test waits rather than
        // asserting at once.
        AppTestSupport.waitFor(() -> MyApplication.getInstance().isUpdate);
    }

    @Test
    public void gpsGuardLeadsToLocationSettingsThenCarriesOn() {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The SIM is ready but GPS is off. The network provider keeps its default.
        Shadows.shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // 欢迎页不检查
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permissions are granted so the welcome page starts without prompting. The null dialog
        // shows the GPS guard skipped this page.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // 其他页面：提示去设置，打开定位设置
        ActivityController<UserLoginActivity> controller = Robolectric.buildActivity(UserLoginActivity.class).setup();
        // The guard's dialog already shows once setup() returns, with no waiting, so the check
        // runs during the page's start.
        MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("未开启GPS无法登录操作，请立即设置", ((TextView) dialog.findViewById(com.solmelix.mylibrary.R.id.my_dialog_content)).getText().toString());
        // The single button closes the dialog and starts the location settings page from the login
        // page.
        dialog.findViewById(com.solmelix.mylibrary.R.id.my_dialog_alone).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // 打开定位后返回：不再提示，可以登录
        AppTestSupport.phoneReady();
        // Handing back RESULT_CANCELED with the settings intent acts like returning from settings.
        // pause().resume() then reruns the resume-time check.
        Shadows.shadowOf(controller.get()).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        controller.pause().resume();
        // getLatestDialog is still the old, dismissed dialog. A new guard dialog would be the
        // latest and showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((TextView) controller.get().findViewById(R.id.edit_username)).setText(HUNTER);
        ((TextView) controller.get().findViewById(R.id.edit_pwd)).setText(AppTestSupport.server.user(HUNTER).get("password").getAsString());
        controller.get().findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitFor(() -> Shadows.shadowOf(controller.get()).peekNextStartedActivity() != null);
        // With GPS on, the login now goes through to MainActivity.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredLoginShowsDialogBackToLogin() {
        Intent main = AppTestSupport.login(HUNTER, AppTestSupport.server.user(HUNTER).get("password").getAsString());
        // 后台已不认这次登录的 tk
        prefs().edit().putString("userTk", "expired-tk").commit();
        // The token was overwritten with commit(), which writes synchronously before MainActivity
        // is created, so the page's requests carry a token the stub rejects.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        // The dialog comes from a network answer, so the test waits for a showing MyDialog.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录失效，请重新登录", ((TextView) dialog.findViewById(com.solmelix.mylibrary.R.id.my_dialog_content)).getText().toString());
        dialog.findViewById(com.solmelix.mylibrary.R.id.my_dialog_alone).performClick();
        assertFalse(dialog.isShowing());
        // Confirming both finishes the main page and opens the login page.
        assertTrue(activity.isFinishing());
        Intent login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    private static SharedPreferences prefs() {
        // Must match the preferences file name and mode the app writes, or every read here sees
        // only defaults.
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }
}
