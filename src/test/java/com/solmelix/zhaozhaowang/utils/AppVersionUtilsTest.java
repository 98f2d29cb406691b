/*
 * Runs the app-update flow end to end under Robolectric. Each test edits the version record on the
 * shared test server, then opens MainActivity with the intent from AppTestSupport.login and waits
 * for the upgrade MyDialog. It then presses buttons, pulls the queued DownLoadAppService intent
 * and runs that service itself. Results are checked through the installer intent, the downloaded
 * bytes or the next dialog. saveVersion and restoreVersion bracket every test, and release must
 * run before dialog(), content() or runService() have anything to find.
 */
package com.solmelix.zhaozhaowang.utils;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.common.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.solmelix.zhaozhaowang.AppTestSupport.server;
import static com.solmelix.zhaozhaowang.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 版本更新：后台有新版本时主页弹升级框（按 status 强制或可取消），升级时下载 APK 交给系统安装
 */
@RunWith(RobolectricTestRunner.class)
public class AppVersionUtilsTest extends AppTestSupport {
    /**
     * Deep copy of the server's version record, taken before each test, so the edits release makes
     * do not reach the copy that restoreVersion writes back.
     */
    private JsonObject saved;

    @Before
    public void saveVersion() {
        saved = server.version().deepCopy();
    }

    @After
    public void restoreVersion() {
        // Writes back each field that existed before the test, overwriting what release set;
        // fields that were absent before are left as they are.
        for (String key : saved.keySet()) server.version().add(key, saved.get(key));
    }

    /** 后台发布新版本后登录进主页，等升级框出现 */
    private void release(String version, int status, String appName) {
        // The tests below show what these fields drive: status 0 gives a cancellable prompt and 1
        // a forced one. appName names the APK, e.g. "zhaozhaowang" is fetched as
        // files/zhaozhaowang.apk.
        server.version().addProperty("version", version);
        server.version().addProperty("status", status);
        server.version().addProperty("appName", appName);
        // setup() takes the activity through create, start and resume; the prompt may show later,
        // so waitFor polls until dialog() finds one.
        Robolectric.buildActivity(MainActivity.class, AppTestSupport.login("13800138000", "zhaozhao123")).setup();
        waitFor(() -> dialog() != null);
    }

    /** 正显示的提示框（MyDialog） */
    private static MyDialog dialog() {
        // Keeps the last dialog in the shown list that is a MyDialog and still showing, so a
        // dismissed prompt is skipped and a newer one wins; null when none is showing.
        MyDialog showing = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MyDialog && dialog.isShowing()) showing = (MyDialog) dialog;
        }
        return showing;
    }

    private static String content(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.my_dialog_content)).getText().toString();
    }

    private static boolean shown(Dialog dialog, int id) {
        // Only View.VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** 系统运行下载服务 */
    private static void runService() {
        Intent service;
        do {
            // Pops started-service intents in order and discards others until the
            // DownLoadAppService one, which a button click must already have queued.
            service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(DownLoadAppService.class.getName()));
        // Robolectric only records started services, so the service is built from the captured
        // intent and given onStartCommand with flags 0 and start id 1.
        Robolectric.buildIntentService(DownLoadAppService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void newerVersionDownloadsApkAndHandsItToInstaller() throws Exception {
        release("1.1", 0, "zhaozhaowang");
        Dialog dialog = dialog();
        assertEquals("当前有新版本，是否升级?", content(dialog));
        assertTrue(shown(dialog, R.id.my_dialog_negative) && shown(dialog, R.id.my_dialog_positive));
        dialog.findViewById(R.id.my_dialog_positive).performClick();
        // getLatestDialog is used because the progress dialog need not be a MyDialog, which
        // dialog() would skip.
        assertEquals("下载中...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.my_progress_msg)).getText().toString());
        runService();
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI maps the FileProvider path external_files/Download to the file read
        // below, named appName plus ".apk".
        assertEquals("content://com.solmelix.zhaozhaowang.fileprovider/external_files/Download/zhaozhaowang.apk", install.getDataString());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "zhaozhaowang.apk");
        try (InputStream in = new URL(server.getUrl() + "files/zhaozhaowang.apk").openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void forcedUpdateOffersOnlyUpgradeAndAsksAgainAfterFailedDownload() {
        release("2.0", 1, "missing");
        Dialog dialog = dialog();
        assertEquals("当前有新版本，升级后才能正常使用!", content(dialog));
        assertTrue(shown(dialog, R.id.my_dialog_alone) && !shown(dialog, R.id.my_dialog_negative) && !shown(dialog, R.id.my_dialog_positive));
        dialog.findViewById(R.id.my_dialog_alone).performClick();
        // 后台没有该 APK，下载失败
        runService();
        // The failure text comes in a later MyDialog; the null check keeps content() from running
        // before that dialog is showing.
        waitFor(() -> dialog() != null && "下载失败，请重试".equals(content(dialog())));
        dialog().findViewById(R.id.my_dialog_alone).performClick();
        waitFor(() -> dialog() != null);
        assertEquals("当前有新版本，升级后才能正常使用!", content(dialog()));
    }

    @Test
    public void cancelKeepsOldVersionWithoutAskingAgain() {
        release("1.1", 0, "zhaozhaowang");
        dialog().findViewById(R.id.my_dialog_negative).performClick();
        assertNull(dialog());
        // 本次运行不再检查（主页 onResume 看 isUpdate），也不下载
        assertTrue(MyApplication.getInstance().isUpdate);
        // Drains every queued service intent and checks that none of them targets
        // DownLoadAppService.
        for (Intent service; (service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertNotEquals(DownLoadAppService.class.getName(), service.getComponent().getClassName());
        }
    }
}
