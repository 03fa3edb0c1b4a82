/*
 * On each start command, posts a single notification that opens LoadingActivity when tapped, then
 * stops the service. Binding is not offered. On Android O and later, the notification channel is
 * created before posting, because a notification needs an existing channel there.
 */
package com.beltavio.guideforfreefire;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

/**
 * Posts one notification that opens the app, then stops
 */
public class NotificationService extends Service {

    private static final String CHANNEL_ID = "tips";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel with an id that already exists does
        // not add a second one, so repeating it on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with the same intent lets repeated starts share one PendingIntent. Since
        // API 31, a mutability flag such as FLAG_IMMUTABLE is required.
        PendingIntent open = PendingIntent.getActivity(this, 0,
                new Intent(this, LoadingActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // With the fixed id 1, a later start replaces the earlier notification instead of adding
        // another.
        manager.notify(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_text))
                .setContentIntent(open)
                .build());
        // The work is done synchronously, so the service stops at once. START_NOT_STICKY keeps the
        // system from recreating it if its process is killed.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // null means clients cannot bind to this service.
        return null;
    }
}
