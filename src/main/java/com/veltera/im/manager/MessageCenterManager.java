/*
 * Polls the server for new friend-request notices while a user is logged in, through a lazily
 * created singleton that owns a single Timer. startPolling schedules a TimerTask that runs at once
 * and then every MESSAGE_TIME_PERIOD ms on the Timer's background thread. Each run reads the
 * cached user and calls refreshFriendsMessage. That method fetches the first page of notices and
 * compares the newest id with the last id stored for that user. A newer notice is saved to recent
 * chats, posted as a sticky EventBus event and shown as a system notification before its id
 * becomes the new mark. stopPolling cancels and clears the timer so a later start builds fresh
 * objects.
 */
package com.veltera.im.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.misarex.asynchttp.APIHttp;
import com.misarex.asynchttp.APIUrls;
import com.misarex.asynchttp.ResultData;
import com.misarex.asynchttp.ResultManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.MessageEntity;
import com.veltera.baseim.model.MsgCenterEntity;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.MsgCache;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.veltera.im.R;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.application.ImApplication;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 消息处理中心
 * </pre>
 */
public class MessageCenterManager {
    private static final String TAG = "MessageCenterManager";

    //消息轮询的间隔
    public static long MESSAGE_TIME_PERIOD = 60 * 1000;

    /**
     * Both are null while stopped. stopPolling clears them because a cancelled java.util.Timer or
     * TimerTask cannot be scheduled again.
     */
    private Timer timer = null;        //定时器
    private TimerTask timerTask = null;         //定时器任务，完成拉取消息任务

    private MessageCenterManager() {
    }

    /**
     * 内部类
     */
    private static class SingletonLoader {
        /**
         * Built on the first getInstance call; JVM class initialisation keeps the creation to one
         * instance.
         */
        private static final MessageCenterManager mInstance = new MessageCenterManager();
    }

    /**
     * 获取单例
     */
    public static MessageCenterManager getInstance() {
        return SingletonLoader.mInstance;
    }

    /**
     * Guards startPolling and stopPolling so that repeated calls to either do nothing.
     */
    private boolean isRunning = false;

    /**
     * 是否进入消息轮询状态
     */
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * 开始轮询
     */
    public void startPolling() {
        if (!isRunning) {
            isRunning = true;

            if (timer == null) timer = new Timer();
            // run() executes on the Timer's own thread, so the blocking APIHttp.post inside
            // refreshFriendsMessage stays off the caller's thread.
            if (timerTask == null) timerTask = new TimerTask() {
                @Override
                public void run() {
//                  根据当前用户获取当前的登录用户信息
                    UserInfo userInfo = (UserInfo) MsgCache.get(ImApplication.getInstance()).getAsObject("user_info");
                    // With no cached user, for example logged out or mid account switch, the run
                    // does nothing, but the timer keeps firing.
                    if (CommonUtil.isBlank(userInfo)) {
//                      切换账号或者未登录时不进行消息查询

                    } else {
                        refreshFriendsMessage(userInfo);
                    }
                }
            };
            // The delay of 0 makes the first poll immediate. Timer.schedule with a period is
            // fixed-delay, so each later run starts one period after the previous run's scheduled
            // start time, shifted by any lateness.
            timer.schedule(timerTask, 0, MESSAGE_TIME_PERIOD);
        }
    }

    //查询好友申请通知
    private ResultData refreshFriendsMessage(UserInfo user) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", user.getToken());
        params.put("size", "10");
        params.put("cursor", "0");
        ResultData data = APIHttp.post(APIUrls.URL_POST_NOTICE_FRIENDS_NOTICEPAGER, params);
        if (ResultManager.isOk(data)) {
            MsgCenterEntity msgCenter = null;
            try {
                msgCenter = MsgCenterEntity.getInstanceFromJson(new JSONObject(data.getData().toString()));
                if (msgCenter.messages.size() > 0) {
                    String serviceTime = msgCenter.messages.get(0).id;
                    String localTime = SharedPreferencesUtils.getNoticeFriendsIndex(user.getId(), "Notice_Friends_Index");
                    // Ids are compared as integers. For example, a server id of "105" against a
                    // stored "100" gives 105 > 100, so the notice is saved, notified and 105 is
                    // stored; the next poll then sees 105 > 105 is false and does nothing. Both
                    // strings must parse as int.
                    if (Integer.parseInt(serviceTime) > Integer.parseInt(localTime)) {      //有最新信息
                        saveData(msgCenter.messages.get(0), user.id);
                        showNotification(msgCenter.messages.get(0), "friends_notice");

                        // The mark is stored only after saving and notifying succeed, so a failure
                        // before this line leaves the same notice to be handled on the next poll.
                        SharedPreferencesUtils.setNoticeFriendsIndex(user.getId(), serviceTime, "Notice_Friends_Index");
                        return data;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return data;
    }


    //查询系统通知消息
    private void refreshSystemMessage(UserInfo user) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", user.getToken());
        params.put("size", "10");
        params.put("cursor", "0");
        ResultData data = APIHttp.post(APIUrls.URL_POST_NOTICE_SYSTEM_NOTICEPAGER, params);
        MsgCenterEntity msgCenter = null;
        if (ResultManager.isOk(data)) {
            try {
                msgCenter = MsgCenterEntity.getInstanceFromJson(new JSONObject(data.getData().toString()));
                if (msgCenter.messages.size() > 0) {
                    String serviceTime = msgCenter.messages.get(0).id;
                    String localTime = SharedPreferencesUtils.getNoticeFriendsIndex(user.getId(), "Notice_System_Index");
                    if (Integer.parseInt(serviceTime) > Integer.parseInt(localTime)) {      //有最新信息
                        SharedPreferencesUtils.setNoticeFriendsIndex(user.getId(), serviceTime, "Notice_System_Index");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the notice into a ChatMessage: title serves as both sender and sender nick, ctime is
     * formatted through getDateToString, and master is the current user id. It then posts a sticky
     * MainMessage keyed "friend_request" holding the entity's JSON, so subscribers that register
     * later still receive the latest one.
     */
    private void saveData(MessageEntity entity, String master) {
        ChatMessage msg = new ChatMessage();
        msg.setMaster(master);
        msg.setTime(CommonUtil.getDateToString(entity.ctime));
        msg.setFromusernick(entity.title);
        msg.setFromuser(entity.title);
        msg.setContent(entity.info);
        msg.setType("friends_notice");
        IMChatManager.getInstance(ImApplication.getInstance()).saveFriendsNoticetoRecent(msg);
        MainMessage msgEntity = new MainMessage();
        msgEntity.setKey("friend_request");
        msgEntity.setValue(msgEntity.toJson(entity));
        EventBus.getDefault().postSticky(msgEntity);
    }

    private static void sendBroadCast() {
        LocalBroadcastManager.getInstance(ImApplication.getInstance()).sendBroadcast(new Intent("apply_friends"));//通知好友申请界面收到通知
    }

    /**
     * 发送notification
     */
    private void showNotification(MessageEntity msg, String type) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(ImApplication.getInstance());
        builder.setTicker(msg.title);
        builder.setContentTitle(msg.title);
        builder.setContentText(msg.info);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setAutoCancel(true);
        Intent intent = new Intent(ImApplication.getInstance(), MainActivity.class);
        intent.putExtra("msgType", type);
        // The random request code gives every PendingIntent its own identity, so
        // FLAG_UPDATE_CURRENT never overwrites the extras of an earlier notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(ImApplication.getInstance(), UUID.randomUUID().hashCode(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) ImApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        // The notification id is the notice id parsed as int, so a repeated notice replaces its
        // existing notification instead of stacking.
        manager.notify(Integer.parseInt(msg.id), notification);
    }


    /**
     * 关闭轮询
     */
    public void stopPolling() {
        // Nulling both fields lets a later startPolling create a new Timer and TimerTask, since
        // cancelled ones cannot be reused.
        if (isRunning) {
            isRunning = false;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

}
