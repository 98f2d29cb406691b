/*
 * Tests the agreement screen. On start, WebViewActivity copies the agreement from assets into app
 * storage, records the copy's path in JsonReadUtil.strPath and hands it to the reader view. The
 * download button queues a system DownloadManager request to the server and registers a completion
 * receiver, which is removed when the screen is destroyed. The test reads the queued request back
 * through Robolectric's download manager shadow and fetches its URL directly to check the content.
 */
package com.solmelix.zhaozhaowang.ui.web;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.utils.JsonReadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 注册承诺书：打开时把承诺书交给 X5 阅读器（手机上没有 X5 内核，阅读器答不支持），“下载”由系统下载管理器从后台下载
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends AppTestSupport {

    @Test
    public void opensAgreementInReaderAndDownloadsItFromServer() throws Exception {
        // strPath is static, so it is cleared to make the screen copy the asset again, as it would
        // on a first launch.
        JsonReadUtil.strPath = null; // 新启动的进程里还没复制过
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class).setup();
        WebViewActivity activity = screen.get();
        assertTrue(AppTestSupport.screenText(activity).contains("《找找网1.0注册承诺书》"));
        // 承诺书从 assets 复制到本地，交给阅读器
        try (InputStream asset = activity.getAssets().open("info.doc")) {
            // The copied file must match the asset byte for byte.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(activity.getFilesDir(), "info.doc").toPath()));
        }
        assertEquals(new File(activity.getFilesDir(), "info.doc").getPath(), JsonReadUtil.strPath);
        // The first log under this tag is the reader reporting that it cannot open doc files.
        assertEquals("not supported by:doc", ShadowLog.getLogsForTag("TbsReaderView").get(0).msg);

        activity.findViewById(R.id.navigation_bar_right).performClick();
        assertEquals("下载中...", ShadowToast.getTextOfLatestToast());
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // All queued downloads are queried. The first row's id is used to get the request back
        // from the shadow.
        Cursor cursor = manager.query(new DownloadManager.Query());
        cursor.moveToFirst();
        DownloadManager.Request request = Shadows.shadowOf(manager).getRequest(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
        ShadowDownloadManager.ShadowRequest shadow = Shadows.shadowOf(request);
        // The download source must lie under the server's files/ path.
        assertTrue(shadow.getUri().toString().startsWith(AppTestSupport.server.getUrl() + "files/"));
        assertTrue(shadow.getDestination().getPath().endsWith("/Download/找找网1.0注册承诺书.doc"));
        // 下载管理器取到的就是后台的承诺书
        try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
            String doc = new String(in.readAllBytes(), "UTF-8");
            assertTrue(doc, doc.startsWith("找找网1.0注册承诺书\n\n本人自愿注册成为找找网用户"));
        }
        // 再点一次下载：只留一个下载完成的接收器；离开页面时注销
        activity.findViewById(R.id.navigation_bar_right).performClick();
        assertEquals(1, downloadReceivers());
        screen.pause().stop().destroy();
        assertEquals(0, downloadReceivers());
    }

    private static long downloadReceivers() {
        // Receivers are matched by simple class name, so renaming the receiver class would break
        // this count.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver.getClass().getSimpleName().equals("DownloadCompleteReceiver")).count();
    }
}
