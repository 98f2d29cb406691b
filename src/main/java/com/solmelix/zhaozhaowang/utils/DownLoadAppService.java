/*
 * Downloads a file into the app's external downloads directory on the IntentService worker thread,
 * then reports the result on the main thread. startDownLoadAppService packs the file name and URL
 * into an intent, and onHandleIntent reads them back. On success, the AppVersionUtils progress is
 * dismissed and the file is offered for installation. On failure, AppVersionUtils shows a retry
 * message.
 */
package com.solmelix.zhaozhaowang.utils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.solmelix.mylibrary.utils.ImageUtils;
import com.solmelix.zhaozhaowang.http.HttpRequest;
import com.solmelix.zhaozhaowang.http.RetrofitApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 下载新版本 APK，完成后交给系统安装
 */
public class DownLoadAppService extends IntentService {

    public DownLoadAppService() {
        super("DownLoadAppService");
    }

    /**
     * 开始下载
     */
    public static void startDownLoadAppService(Context context, String fileName, String url) {
        Intent intent = new Intent(context, DownLoadAppService.class);
        intent.putExtra("fileName", fileName);
        // These extra keys must match the ones onHandleIntent reads.
        intent.putExtra("url", url);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // fileName must be non-null, because File rejects a null child name with a
        // NullPointerException.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), intent.getStringExtra("fileName"));
        final boolean success = downLoad(intent.getStringExtra("url"), file);
        // The download runs off the main thread, so the UI work is posted to the main Looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppVersionUtils appVersionUtils = AppVersionUtils.getInstance(AppVersionUtils.activity);
                if (success) {
                    appVersionUtils.dismissProgress();
                    install(file);
                } else {
                    appVersionUtils.showAgain("下载失败，请重试");
                }
            }
        });
    }

    /**
     * 下载到文件
     */
    private boolean downLoad(String url, File file) {
        try {
            Response<ResponseBody> response = HttpRequest.with(RetrofitApi.class).downloadFileWithDynamicUrlSync(url).execute();
            // A non-2xx status returns false before anything is written.
            if (!response.isSuccessful()) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the
                // stream. try-with-resources closes both streams even when an error is thrown.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 安装 APK
     */
    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when starting an activity from a service context, and the read
        // grant lets the receiving app open the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(ImageUtils.getUriForFile(this, file), "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
