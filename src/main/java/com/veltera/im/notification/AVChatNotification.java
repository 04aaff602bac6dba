/*
 * The ongoing-call notification that a call screen shows while it is in the background; tapping
 * it brings the call screen back.
 */
package com.veltera.im.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class AVChatNotification {

    /**
     * Channel id for Android O and later; the channel is created just before each post.
     */
    private static final String CHANNEL_ID = "velteraAVChat";
    /**
     * Serves as both the notification id and the PendingIntent request code, so the cancel below
     * removes exactly the notification posted at the end.
     */
    private static final int CALLING_NOTIFY_ID = 111;

    private final Context context;
    private final NotificationManager notificationManager;
    private String account;
    private String displayName;

    public AVChatNotification(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Call before activeCallingNotification; otherwise both names are null and the title shows
     * null.
     */
    public void init(String account, String displayName) {
        this.account = account;
        this.displayName = displayName;
    }

    public void activeCallingNotification(boolean active, int smallIcon) {
        if (!active) {
            notificationManager.cancel(CALLING_NOTIFY_ID);
            return;
        }
        // Targets the context's own class, so when the context is an activity a tap reopens that
        // same screen.
        Intent intent = new Intent(context, context.getClass());
        // REORDER_TO_FRONT brings a running instance forward rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 12 and later require PendingIntents to declare mutability.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, CALLING_NOTIFY_ID, intent, flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "音视频通话", NotificationManager.IMPORTANCE_LOW));
        }
        // An empty or null display name falls back to the account.
        String name = displayName == null || displayName.isEmpty() ? account : displayName;
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(name)
                .setContentText("正在与" + name + "通话")
                .setTicker("正在与" + name + "通话")
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();
        notificationManager.notify(CALLING_NOTIFY_ID, notification);
    }
}
