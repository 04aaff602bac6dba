/*
 * Listens for call signalling while a user is logged in: it signs the user in to signalling when it
 * starts and out when it stops. An invitation (by signalling, or a type-5 push handed over in the
 * "invite" extra) opens the matching *_receive call screen with the caller and the channel; a
 * "close" message becomes the 拒绝接听 event with the channel as its value, which the open call
 * screen of that channel answers by closing.
 */
package com.veltera.im.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.activity.VideoAChatctivity;
import com.veltera.im.activity.VideoGroupActivity;
import com.veltera.im.activity.VoiceChatActivity;
import com.veltera.im.application.ImApplication;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

import io.agora.AgoraAPI;

public class AVChatService extends Service {

    private static final String TAG = "AVChatService";

    /** channels already rung, so an invitation that arrives by signalling and by push rings once */
    private final Set<String> handledChannels = new HashSet<>();

    public static void startAVChatService(Context context) {
        context.startService(new Intent(context, AVChatService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (ImApplication.getmAgoraAPI() != null) {
            ImApplication.getmAgoraAPI().callbackSet(new AgoraAPI.CallBack() {
                @Override
                public void onMessageInstantReceive(String account, int uid, String msg) {
                    Log.i(TAG, "onMessageInstantReceive: " + account + " " + msg);
                    onSignal(msg);
                }
            });
            ImApplication.getmAgoraAPI().login("YOUR_AGORA_APP_ID", ImApplication.userInfo.getId(), ImApplication.userInfo.getToken(), 0, "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ImApplication.getmAgoraAPI() != null) {
            ImApplication.getmAgoraAPI().logout();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("invite")) {
            onSignal(intent.getStringExtra("invite"));
        }
        return START_STICKY;
    }

    private void onSignal(String msg) {
        JSONObject json;
        try {
            json = new JSONObject(msg);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String type = json.optString("type");
        String joinChannel = json.optString("joinChannel");
        if (type.equals("close")) {
            UniteUpdateDataModel model = new UniteUpdateDataModel();
            model.setKey("拒绝接听");
            model.setValue(joinChannel);
            EventBus.getDefault().postSticky(model);
            return;
        }
        synchronized (handledChannels) {
            if (!handledChannels.add(joinChannel)) {
                return;
            }
        }
        Intent intent;
        switch (type) {
            case "audio":
                intent = new Intent(this, VoiceChatActivity.class);
                intent.putExtra("type", "voice_receive");
                intent.putExtra("ChatFriend", getCaller(json));
                break;
            case "video":
                intent = new Intent(this, VideoAChatctivity.class);
                intent.putExtra("type", "video_receive");
                intent.putExtra("ChatFriend", getCaller(json));
                break;
            case "group_audio":
                intent = new Intent(this, VoiceChatActivity.class);
                intent.putExtra("type", "group_voice_receive");
                intent.putExtra("userList", json.optString("userList"));
                break;
            case "group_video":
                intent = new Intent(this, VideoGroupActivity.class);
                intent.putExtra("type", "group_voice_receive");
                intent.putExtra("userList", json.optString("userList"));
                break;
            default:
                return;
        }
        intent.putExtra("joinChannel", joinChannel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private UserInfo getCaller(JSONObject json) {
        UserInfo caller = new UserInfo();
        caller.setId(json.optString("friendid"));
        caller.setName(json.optString("friendNick"));
        caller.setIcon(json.optString("friendicon"));
        caller.setType(json.optString("friendType"));
        return caller;
    }
}
