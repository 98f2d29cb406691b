/*
 * Keeps a service running that asks the system to restart it after it is killed. From Android O
 * on, it shows a minimal-importance notification so the service runs in the foreground; on older
 * versions it only runs in the background.
 */
package com.solmelix.zhaozhaowang.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.solmelix.zhaozhaowang.R;

/**
 * 推送常驻服务（未接入极光推送，只保持前台运行）
 */
public class ZhaoJCommonService extends Service {

    private static final String CHANNEL_ID = "zhaozhao_service";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .build();
            // Id 1 is nonzero, as startForeground requires; each start command posts the
            // notification again.
            startForeground(1, notification);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service can only be started.
        return null;
    }
}
