/*
 * Stand-in for JPush's JPushMessageReceiver (SDK not served; no JPush service runs here): a BroadcastReceiver
 * that turns JPush's own intents into the callbacks: action cn.jpush.android.intent.NOTIFICATION_OPENED
 * (extras cn.jpush.android.NOTIFICATION_CONTENT_TITLE, cn.jpush.android.ALERT, cn.jpush.android.EXTRA) into
 * onNotifyMessageOpened, and cn.jpush.android.intent.MESSAGE_RECEIVED (extras cn.jpush.android.TITLE,
 * cn.jpush.android.MESSAGE, cn.jpush.android.EXTRA) into onMessage.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Only these two actions become callbacks, and any other intent is dropped. An extra that is
 * missing leaves its field null, and nothing in this class ever calls onTagOperatorResult.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
            message.notificationExtras = intent.getStringExtra("cn.jpush.android.EXTRA");
            onNotifyMessageOpened(context, message);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            CustomMessage message = new CustomMessage();
            message.title = intent.getStringExtra("cn.jpush.android.TITLE");
            message.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
            message.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
            onMessage(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
