/*
 * JPush receiver that acts only when a notification is opened. It reads "aid" from the
 * notification's JSON extras. In the background it starts MainActivity with the title, content and
 * aid. In the foreground it passes the aid as a long to MyApplication.webPageActivity.
 */
package com.welvorio.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.welvorio.MainActivity;
import com.welvorio.MyApplication;
import com.welvorio.utils.AppUtils;

import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Any Throwable falls back to opening MainActivity, so a bad extras string, a blank aid in
        // the foreground or an unset webPageActivity still brings the app forward on a tap.
        String message2 = null;
        try {
            // optString returns an empty string when "aid" is absent; that empty value then fails
            // Long.parseLong on the foreground path.
            message2 = new JSONObject(notificationMessage.notificationExtras).optString("aid");
            if (AppUtils.isApplicationInBackground(context)) {
                Intent bootIntent = new Intent(context, MainActivity.class);
                Bundle bundle = new Bundle();
                // Title and content go under JPush's own extra keys, so MainActivity can read them
                // as a JPush launch intent.
                bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE",notificationMessage.notificationTitle);
                bundle.putString("cn.jpush.android.ALERT",notificationMessage.notificationContent);
                bootIntent.putExtras(bundle);
                bootIntent.putExtra("aid", message2);
                // The receiver's context is not an activity, so NEW_TASK is required for
                // startActivity; CLEAR_TOP reuses an existing MainActivity and closes the
                // activities above it.
                bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(bootIntent);
            } else {
                MyApplication.webPageActivity.setAid(Long.parseLong(message2));
            }
        } catch (Throwable e) {
            Intent fallbackIntent = new Intent(context, MainActivity.class);
            fallbackIntent.putExtra("aid", message2);
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                context.startActivity(fallbackIntent);
            } catch (Throwable ignored) {
            }
        }
    }
}
