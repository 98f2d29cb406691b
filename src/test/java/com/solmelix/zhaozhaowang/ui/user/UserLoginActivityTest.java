/*
 * Robolectric tests for the login screen, run against the server object kept by AppTestSupport.
 * Each test builds UserLoginActivity, fills the two fields with type, and clicks the login button.
 * login waits until a next screen is started. clickAndSettle instead waits a fixed half second and
 * returns the latest toast, so it also works for clicks that are rejected locally. After each
 * click the tests compare what the app saved in the "share_data" preferences, or left unchanged,
 * with the login record that lastLogin reads from the server. Passwords are always read from the
 * server through pwd, because other test classes change them.
 */
package com.solmelix.zhaozhaowang.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 登录：输入账号密码登录，保存登录信息并进入主页；空输入、密码错误、SIM卡/网络/定位检查
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest extends AppTestSupport {

    /**
     * The two accounts differ only in the tab set the main screen shows after login: HUNTER gets
     * the search tab and NO_SEARCH does not.
     */
    private static final String HUNTER = "13800138000";
    private static final String NO_SEARCH = "13900139000";

    @Test
    public void loginSavesSessionAndOpensMainWithTabs() {
        // Called before the screen is built in every test here. The SIM, network and location
        // checks that the third test disables one at a time must all pass for a login to go
        // through.
        AppTestSupport.phoneReady();
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // login consumes the started intent, so a later peek in the same test sees only screens
        // started after this one.
        Intent main = login(activity, HUNTER, pwd(HUNTER));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // 保存的登录信息与后台替身记下的这次登录一致（tk、regId、上报的位置）
        SharedPreferences sp = prefs();
        assertEquals(pwd(HUNTER), sp.getString("userPwd", ""));
        assertEquals(lastLogin(HUNTER).get("tk").getAsString(), sp.getString("userTk", ""));
        assertEquals(lastLogin(HUNTER).get("regId").getAsString(), sp.getString("radomNumber", ""));
        // The app stores the coordinates as strings and the server record holds them as numbers,
        // so both are compared as doubles with a 1e-9 tolerance.
        assertEquals(Double.valueOf(sp.getString("userlat", "")), lastLogin(HUNTER).get("lat").getAsDouble(), 1e-9);
        assertEquals(Double.valueOf(sp.getString("userlng", "")), lastLogin(HUNTER).get("lng").getAsDouble(), 1e-9);
        // userLoginInfo is matched as raw JSON text, so these checks depend on the exact key
        // spelling and on no space after the colon.
        assertTrue(sp.getString("userLoginInfo", "").contains("\"username\":\"" + HUNTER + "\""));
        assertTrue(sp.getString("userLoginInfo", "").contains("\"token\":\"" + sp.getString("userToken", "") + "\""));
        // Without this check, an empty userToken would let the previous contains check pass on an
        // empty token field.
        assertFalse(sp.getString("userToken", "").isEmpty());

        // historyStatus 为 1 有搜索页，为 0 没有
        assertEquals("猎赏 订单 搜索 我的", tabs(Robolectric.buildActivity(MainActivity.class, main).setup().get()));
        // A fresh login screen is needed because the first one is already finishing.
        activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        main = login(activity, NO_SEARCH, pwd(NO_SEARCH));
        assertEquals("猎赏 订单 我的", tabs(Robolectric.buildActivity(MainActivity.class, main).setup().get()));
    }

    @Test
    public void emptyInputSendsNothingAndWrongPasswordShowsServerMessage() {
        AppTestSupport.phoneReady();
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // lastLogin returns an empty object when no login was ever recorded, so this before/after
        // equality also holds for an account that has never logged in.
        JsonElement before = lastLogin(HUNTER);

        // The empty username is rejected before the password is looked at. The next pair shows the
        // password is checked second.
        type(activity, "", pwd(HUNTER));
        assertEquals("请输入账号", clickAndSettle(activity));
        type(activity, HUNTER, "");
        assertEquals("请输入密码", clickAndSettle(activity));

        // Appending a character guarantees a wrong password whatever the server currently holds.
        type(activity, HUNTER, pwd(HUNTER) + "x");
        activity.findViewById(R.id.btn_login).performClick();
        // This message comes back from the server, so the test polls for it instead of using the
        // fixed 500 ms of clickAndSettle.
        AppTestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
        // The rejected attempt must leave the server's login record exactly as it was before the
        // test.
        assertEquals(before, lastLogin(HUNTER));
        assertEquals("", prefs().getString("userTk", ""));
    }

    @Test
    public void simNetworkAndLocationChecksStopTheLogin() {
        AppTestSupport.phoneReady();
        Context app = RuntimeEnvironment.getApplication();
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Valid credentials are typed once. Each check below is switched off and then restored, so
        // that only one condition blocks each click.
        type(activity, HUNTER, pwd(HUNTER));
        JsonElement before = lastLogin(HUNTER);

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing SIM must block the click. The state is restored on the next line so later
        // clicks get past this check.
        Shadows.shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("请确认sim卡是否插入或者sim卡暂时不可用！", clickAndSettle(activity));
        Shadows.shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after simulating no network.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("网络异常，请检查网络", clickAndSettle(activity));
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);

        // 进入页面时定位是开的，之后关掉：登录时仍要拦下并提示去设置
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The screen was created with GPS on, so this shows the provider is checked again at click
        // time and not only on entry.
        Shadows.shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // This case shows a dialog rather than a toast, so the toast returned here is ignored.
        clickAndSettle(activity);
        MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("未开启GPS无法登录操作，请立即设置", ((TextView) dialog.findViewById(com.solmelix.mylibrary.R.id.my_dialog_content)).getText().toString());
        // The dialog is dismissed and GPS turned back on, so the next click reaches the
        // saved-position check.
        dialog.dismiss();
        Shadows.shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // 定位开着但还没有位置
        prefs().edit().remove("userlat").remove("userlng").commit();
        assertEquals("无法获取位置信息，请检查网络", clickAndSettle(activity));

        // None of the blocked clicks started a screen or reached the server.
        assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
        assertEquals(before, lastLogin(HUNTER));
    }

    /**
     * waitFor polls until a started activity is recorded. getNextStartedActivity then removes it
     * from the queue and returns it.
     */
    private static Intent login(UserLoginActivity activity, String username, String pwd) {
        type(activity, username, pwd);
        activity.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, String username, String pwd) {
        ((TextView) activity.findViewById(R.id.edit_username)).setText(username);
        ((TextView) activity.findViewById(R.id.edit_pwd)).setText(pwd);
    }

    /** 点登录，给可能发出的请求留出往返时间，返回最近的提示 */
    private static String clickAndSettle(Activity activity) {
        // Resetting first makes the result null when the click shows no toast, rather than
        // returning a toast left from an earlier step.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_login).performClick();
        // The wait is wall-clock time, so any request the click sends has 500 ms to come back
        // before the latest toast is read.
        long end = System.currentTimeMillis() + 500;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        return ShadowToast.getTextOfLatestToast();
    }

    /** 后台替身记下的该用户最近一次登录 */
    private static JsonObject lastLogin(String phone) {
        // The server keeps one record per phone number. Its "login" member is absent until that
        // user first logs in.
        JsonElement login = AppTestSupport.server.user(phone).get("login");
        return login == null ? new JsonObject() : login.getAsJsonObject();
    }

    /** 后台替身上该用户当前的密码（其他测试可能改过） */
    private static String pwd(String phone) {
        return AppTestSupport.server.user(phone).get("password").getAsString();
    }

    private static SharedPreferences prefs() {
        // This is the same preferences file the app writes its session to, so the values read here
        // are what the app saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /** 底部各 Tab 的文字 */
    private static String tabs(MainActivity main) {
        StringBuilder builder = new StringBuilder();
        // The walk starts at the tab host and collects, in tree order, the text of every view with
        // the tab-text id.
        collectTabs(main.findViewById(android.R.id.tabhost), builder);
        // trim drops the space appended after the last tab name, so three tabs give "A B C".
        return builder.toString().trim();
    }

    private static void collectTabs(View view, StringBuilder builder) {
        // A matching view is not searched further; other views are descended into only when they
        // are ViewGroups.
        if (view.getId() == R.id.main_tab_text) {
            builder.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabs(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }
}
