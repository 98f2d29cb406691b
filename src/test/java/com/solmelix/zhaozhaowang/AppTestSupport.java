/*
 * Base class and helpers shared by the Robolectric tests. The suite runs one in-process backend
 * stub per JVM and points the app at it through a system property. Test classes extend this class
 * so its hooks run around each of their tests. Those hooks reset static state that outlives a test
 * and wait for running OkHttp calls. The helpers drive the main looper until a condition holds,
 * log in through the real login screen and read visible text.
 */
package com.solmelix.zhaozhaowang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.content.FileProvider;

import com.solmelix.backend.BackendServer;
import com.solmelix.mylibrary.widget.progress.MyProgress;

import com.solmelix.zhaozhaowang.http.HttpRequest;
import com.solmelix.zhaozhaowang.ui.user.UserLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 测试共用：本机的后台替身、主线程循环、读屏幕文字
 */
public class AppTestSupport {
    /**
     * Shared by every test class in the JVM and null until startBackend runs. Tests change its
     * data directly, so each change has to be undone, or compared before and after.
     */
    public static BackendServer server;

    /** 测试类开始前（应用创建前）启动后台替身 */
    @BeforeClass
    public static void backend() throws java.io.IOException {
        startBackend();
    }

    /** 启动后台替身（每个 JVM 一次），并让 CommondCode.HOST 指向它；须在应用创建前调用 */
    public static BackendServer startBackend() throws java.io.IOException {
        // The null check makes repeated calls, from AppStart and from this class's hook, reuse the
        // first server and its port.
        if (server == null) {
            server = new BackendServer(0);
            server.start();
            System.setProperty("zhaozhao.host", "http://127.0.0.1:" + server.getPort() + "/");
        }
        return server;
    }

    /**
     * 每个测试都是一部新手机（Robolectric 换了新的存储目录和窗口），而静态状态留在 JVM 里：
     * 清掉 FileProvider 缓存的目录表，丢掉上个测试留下的全局加载框
     */
    @Before
    public void freshPhone() throws Exception {
        // FileProvider keeps a static map in sCache. Reflection reaches the private field by name,
        // so a renamed field fails every test with NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field dialog = MyProgress.class.getDeclaredField("dialog");
        dialog.setAccessible(true);
        // dialog is an instance field of the MyProgress singleton, so the singleton is fetched and
        // its field cleared.
        dialog.set(MyProgress.getInstance(), null);
    }

    /**
     * 等本测试发出的请求都答复完再结束（不跑主线程循环）：答复投到主线程后随循环一起清掉，
     * 不会在下一个测试里回调（如登录失效的答复在下一个测试里弹框）
     */
    @After
    public void noRequestInFlight() throws Exception {
        requestsAnswered();
    }

    /** 等已发出的请求都答复完（答复已投到主线程，跑一次主线程循环即回调） */
    public static void requestsAnswered() throws Exception {
        Field field = HttpRequest.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        // retrofit is static, hence get(null). It stays null until HttpRequest has built it, so
        // there are then no calls to wait for.
        Retrofit retrofit = (Retrofit) field.get(null);
        if (retrofit == null) {
            return;
        }
        // The cast assumes Retrofit was given an OkHttpClient. Its dispatcher counts the calls
        // still running on background threads.
        Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 15000;
        // The wait is bounded at 15 s and, unlike waitFor, it returns quietly on timeout instead
        // of failing. It never idles the looper, so answers already posted stay queued.
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** 后台替身的数据（如 conf、vehicles、histories），测试里当运营方直接改 */
    @SuppressWarnings("unchecked")
    public static <T> T backendData(String name) throws Exception {
        Field field = BackendServer.class.getDeclaredField(name);
        field.setAccessible(true);
        // Returns the stub's live object, not a copy, so changes alter what the stub serves. The
        // cast is unchecked, so a wrong T fails at the caller with ClassCastException.
        return (T) field.get(server);
    }

    /** 运行主线程循环，直到条件成立（网络请求在后台线程，回调回到主线程） */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            // The condition is checked before any idling, so a condition that is already true
            // returns at once. For example, a true condition returns after 0 rounds, and one that
            // never holds fails after about 15 s.
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                // idle() runs the main-thread tasks that are due, such as network callbacks. The
                // 10 ms sleep then gives the background threads time to post more.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            // An AssertionError from the timeout or from inside the condition propagates unchanged
            // and keeps its message. Any other exception from call() is wrapped, because
            // Callable.call declares Exception.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 手机有 SIM 卡、开着定位，并已收到一次定位（MyApplication 存下 userlat / userlng） */
    public static void phoneReady() {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS and network providers are both enabled and the SIM reports ready. The idle below
        // runs any looper work these changes queued.
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** 在登录页输入账号密码并登录，返回登录成功后启动的 MainActivity 的 Intent */
    public static Intent login(String username, String pwd) {
        phoneReady();
        // setup() runs through onResume, so the views exist before their text is set.
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.edit_username)).setText(username);
        ((TextView) activity.findViewById(R.id.edit_pwd)).setText(pwd);
        activity.findViewById(R.id.btn_login).performClick();
        // Waits for the login response to start the next page. peek and then get consume the
        // intent, so callers don't see it again in the activity's queue. The class of the started
        // page is not checked here.
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** 屏幕上所有可见的文字 */
    public static String screenText(Activity activity) {
        StringBuilder builder = new StringBuilder();
        // The walk starts from the activity's decor view, so text in dialogs, which have their own
        // windows, is not included.
        collect(activity.getWindow().getDecorView(), builder);
        // trim drops the trailing newline after the last text.
        return builder.toString().trim();
    }

    private static void collect(View view, StringBuilder builder) {
        // A GONE or INVISIBLE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing. Buttons and EditTexts are TextView subclasses, so their
        // text counts too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }
}
