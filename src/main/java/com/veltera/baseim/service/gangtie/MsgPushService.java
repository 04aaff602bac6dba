/*
 * Keeps a foreground service connected to a push server over a socket. It registers the cached
 * user, sends heartbeats and turns server pushes into system notifications. Start and stop
 * requests both arrive through onStartCommand: a plain start runs connect on a worker thread, and
 * an intent with the logout extra sends a logout frame and then stops the service. After
 * registration, a reader thread runs ReceiveMsg, and the main-thread mHandler re-arms a heartbeat
 * every HEART_BEAT_RATE ms. Read, heartbeat and connect failures post CONNECT_SERVIE_ACTION to
 * handler, which retries connect only while master is non-blank; onDestroy nulls master so late
 * retries do nothing.
 */
package com.veltera.baseim.service.gangtie;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.R;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.MessageEntity;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.socket.PushSocketThread;
import com.baselibrary.utils.CommonUtil;
import com.veltera.baseim.utils.ContentUtils;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.MsgCache;
import com.baselibrary.utils.ToastUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户消息推送到客户端
 */
public class MsgPushService extends Service {

    /**
     * Fully qualified class name, used as the log tag and passed to CommonUtil.isWorked to detect
     * a running instance of this service.
     */
    public static final String IM_SERVICE_PACKAGE = MsgPushService.class.getName();
    private static final String TAG = IM_SERVICE_PACKAGE;
    /**
     * Message code for handler; on receipt a new thread calls connect, provided HOST, PORT and
     * master are all non-blank.
     */
    public static final int CONNECT_SERVIE_ACTION = 100;
    public static final int HEART_BEAT_ACTION = 200;


    /**
     * Server address read by connect and logout, from the push settings of WebUserInfo; PORT goes
     * alongside it to SocketStart as a string.
     */
    private static String HOST = BaseApplication.getInstance().getWebUserInfo().getPushServerUrl();
    public static final String PORT = BaseApplication.getInstance().getWebUserInfo().getTzPoint();


    private DataOutputStream dos = null;
    /**
     * Id of the cached user, refreshed in every onStartCommand and sent in every frame; onDestroy
     * sets it to null so queued reconnects skip connect.
     */
    private String master;
    private Thread thread = null;
    /**
     * Set by connect or logout; sendMsg returns false while it is still null.
     */
    private PushSocketThread socket;

    private LocalBroadcastManager localBroadcastManager; // 广播
    public MsgPushReceiver pushReceiver; // 消息广播

    /**
     * Delay in milliseconds before the first heartbeat and between later ones.
     */
    private static final long HEART_BEAT_RATE = 3000L;


    /**
     * 启动服务
     *
     * @param context
     */
    public static void startMsgPushService(Context context) {
        LogUtil.d(IM_SERVICE_PACKAGE, "startMsgPushService: ");
        // Does nothing when the service already runs or no user is cached, so no push connection
        // is opened without a logged-in user.
        if (CommonUtil.isWorked(context, IM_SERVICE_PACKAGE)) {
            return;
        } else {
            UserInfo userInfo = (UserInfo) MsgCache.get(context).getAsObject("user_info");
            if (!CommonUtil.isBlank(userInfo)) {
                Intent intent = new Intent(context, MsgPushService.class);
                // From API 26 a background start must use startForegroundService, and the service
                // must then call startForeground, which onCreate does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }
        }
    }


    /**
     * 停止服务
     *
     * @param context
     */
    public static void stopMsgPushService(Context context) {
        // Stopping works by starting the service with a logout extra rather than calling
        // stopService, so onStartCommand can send the logout frame first; the service then stops
        // itself in sendMsg or on the logout receipt.
        Intent intent = new Intent(context,
                MsgPushService.class);
        intent.putExtra("logout", "logout");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void onCreate() {
        super.onCreate();
        LogUtil.d(IM_SERVICE_PACKAGE, "onCreate: ");
        // 当SDK版本大于等于26时，需要通过startForeground的方式实现前台服务，否则服务自动被杀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id is the package name plus ".service"; IMPORTANCE_MIN keeps the required
            // foreground notification quiet, and 100 is its notification id.
            NotificationChannel channel = new NotificationChannel(getPackageName() + ".service", getResources().getString(R.string.app_service), NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), getPackageName() + ".service").build();
            startForeground(100, notification);
        }
        // Registered only with the local broadcast manager, so only in-app broadcasts with action
        // send_chatmessage arrive; onDestroy unregisters it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        pushReceiver = new MsgPushReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("send_chatmessage");
        localBroadcastManager.registerReceiver(pushReceiver, filter);

    }

    public int onStartCommand(final Intent intent, int paramInt1, int paramInt2) {
        LogUtil.d(IM_SERVICE_PACKAGE, "onStartCommand: ");
        // Re-read on each start so master follows the cached user; if none is cached, master keeps
        // its earlier value.
        UserInfo userInfo = (UserInfo) MsgCache.get(getApplication()).getAsObject("user_info");
        if (!CommonUtil.isBlank(userInfo)) {
            this.master = userInfo.getId();
        }
        // Both branches run on a new thread because onStartCommand runs on the main thread, where
        // socket I/O is not allowed.
        if (intent.getStringExtra("logout") != null && intent.getStringExtra("logout").equals("logout")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // On these three manufacturers connect stops the service right after
                    // registering, so logout must open a fresh socket; elsewhere the open socket
                    // is reused, and when there is none to send on the service stops at once.
                    if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                        logout();
                    } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                        logout();
                    } else if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
                        logout();
                    } else if (!sendMsg(5)) {
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!CommonUtil.isBlank(HOST) && !CommonUtil.isBlank(PORT) && !CommonUtil.isBlank(master)) {
                        connect();
                    }
                }
            }).start();
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so a pending logout or connect request runs again.
        return START_REDELIVER_INTENT;
    }

    public IBinder onBind(Intent paramIntent) {
        throw new NullPointerException();
    }

    private void connect() {
        // Cancels any queued heartbeat first so a reconnect cannot leave two heartbeat chains
        // running.
        mHandler.removeCallbacks(heartBeatRunnable);
        socket = PushSocketThread.getInstance();
        LogUtil.d(IM_SERVICE_PACKAGE, "connect: " + HOST + " " + PORT + " " + master);
        // A false result schedules another attempt 3 s later; if the socket then reports not
        // connected or registration fails, nothing is retried here.
        if (socket.SocketStart(HOST, PORT, master)) {
            if (socket.isConnected()) {
                if (sendMsg(1)) {
                    // On these manufacturers the service stops right after registering, so no
                    // reader thread or heartbeat is started.
                    if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    } else if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    } else {
                        // The "Push" thread blocks in ReceiveMsg for the life of the connection;
                        // the first heartbeat follows 3000 ms after registration.
                        thread = new Thread(null, doThread, "Push");
                        thread.start();
                        // 初始化心跳
                        mHandler.removeCallbacks(heartBeatRunnable);
                        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                    }
                }
            }
        } else {
            LogUtil.d(IM_SERVICE_PACKAGE, "connect: 重新连接服务器 ");
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
        }
    }

    /**
     * Used only on the logout path for the listed manufacturers; opens the socket and, if
     * connected, sends the logout frame, which also stops the service.
     */
    private void logout() {
        socket = PushSocketThread.getInstance();
        LogUtil.d(IM_SERVICE_PACKAGE, "logout: " + HOST + " " + PORT + " " + master);
        if (socket.SocketStart(HOST, PORT, master)) {
            if (socket.isConnected()) {
                sendMsg(5);
            }
        }
    }

    /**
     * Writes one frame chosen by enumC: 1 registers master, 2 sends a heartbeat, 5 logs out.
     * Returns false when socket is null, not connected or the write throws; any other code writes
     * nothing and returns true when connected.
     */
    private boolean sendMsg(int enumC) {

        if (socket == null) {
            return false;
        }

        try {
            if (socket.isConnected()) {
                // Fetched on every call so streams replaced by a reconnect are picked up.
                dos = socket.getDOS();

                if (enumC == 1) { // 注册
                    LogUtil.d(IM_SERVICE_PACKAGE, "sendMsg: 注册");
                    try {
                        dos.write(ContentUtils.Register(master));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d(IM_SERVICE_PACKAGE, "sendMsg: e " + e.getMessage());
                        return false;
                    }
                } else if (enumC == 2) { //  心跳
                    LogUtil.d(IM_SERVICE_PACKAGE, "sendMsg: 心跳");
                    try {
                        dos.write(ContentUtils.PushHeartbeat(master));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d(IM_SERVICE_PACKAGE, "sendMsg: e " + e.getMessage());
                        return false;
                    }
                } else if (enumC == 5) { //  注销
                    LogUtil.d(IM_SERVICE_PACKAGE, "sendMsg: 注销");
                    try {
                        // The service stops whether or not this write succeeds, and this path does
                        // not wait for the server's type 5 receipt.
                        dos.write(ContentUtils.Logout(master));
                        stopService(new Intent(getApplication(), MsgPushService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                        stopService(new Intent(getApplication(), MsgPushService.class));
                        LogUtil.d(IM_SERVICE_PACKAGE, "sendMsg: e " + e.getMessage());
                        return false;
                    }
                }

            } else {
                LogUtil.d(IM_SERVICE_PACKAGE, "sendMsg: ");
                return false;
            }
        } catch (IOException e) {
            // Covers an IOException from the socket accessors outside the per-command try blocks.
            e.printStackTrace();
            LogUtil.d(IM_SERVICE_PACKAGE, "sendMsg: e " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 循环接收服务器推送的消息
     */
    private void ReceiveMsg() {
        // Reused frame buffer that only grows: after a 2000-byte frame it stays 2000 bytes for
        // later, smaller frames.
        byte[] longCache = new byte[1024];

        /*
         * 与服务器连接存在的情况下，接收消息进行业务流程处理
         */
        try {
            DataInputStream dis = new DataInputStream(socket.getDIS());
            String command = null;

            while (true) {
                // Each frame is a 4-byte big-endian length followed by that many UTF-8 bytes of
                // JSON; at end of stream readInt throws EOFException, which reaches the
                // IOException handler and schedules a reconnect.
                int length = dis.readInt();
                // Caps a frame at 5 * 1024 * 1024 = 5,242,880 bytes; a larger length throws, ends
                // the loop in the general Exception handler and schedules a reconnect.
                if (length > 5 * 1024 * 1024) {
                    throw new IllegalStateException("oom");
                }

                if (longCache.length < length) {
                    longCache = new byte[length];
                }


                int receive = 0;
                // read may return fewer bytes than asked, so this loops until length bytes arrive;
                // at end of stream the partial bytes are decoded and the next readInt fails.
                while (receive < length) {
                    int len = dis.read(longCache, receive, length - receive);
                    if (len == -1) {
                        break;
                    }
                    receive += len;
                }
                command = new String(longCache, 0, receive, "UTF-8");

                try {
                    LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: command " + command);
                    JSONObject pushObj = new JSONObject(command);
                    // Both keys are required; a frame missing either throws JSONException, which
                    // the inner catch handles.
                    int type = pushObj.getInt("type");
                    boolean success = pushObj.getBoolean("success");
                    if (type == 0) {
                        LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: Error\n ");
                    } else if (type == 1) {// 注册回执
                        if (success) {
                            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: 注册回执成功\n ");
                        } else {
                            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: 注册回执失败 ： ");
                        }
                    } else if (type == 2) { // 心跳回执
                        if (success) {
                            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: 心跳回执成功\n ");
                        } else {
                            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: 心跳回执失败 ：" + " " + "\n ping " + 0);
                        }
                    } else if (type == 4) { // 新消息接受
                        if (success) {
                            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: 新消息接受成功\n ");
                            ConnectResponse(pushObj);
                        } else {
                            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: 新消息接受失败 ： ");
                        }
                    } else if (type == 5) { // 注销回执
                        if (success) {
                            mHandler.removeCallbacks(heartBeatRunnable);
                            stopService(new Intent(getApplication(), MsgPushService.class));
                            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: 注销成功\n ");
                        } else {
                            mHandler.removeCallbacks(heartBeatRunnable);
                            stopService(new Intent(getApplication(), MsgPushService.class));
                            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: 注销失败 ： ");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: e json " + e.getMessage());
                    // A malformed frame schedules a reconnect in 3 s and ends this reader, so the
                    // new connection gets the only reader.
                    handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
                    return;
                }
            }
        } catch (SocketException e) {
            // Every exit from the loop schedules a reconnect after 3 s; handler then calls connect
            // only while master is non-blank.
            e.printStackTrace();
            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: error " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: error " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: error " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(IM_SERVICE_PACKAGE, "ReceiveMsg: error " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
        }

    }

    /**
     * 消息提示
     *
     * @param result
     */
    private void ConnectResponse(JSONObject result) {
        LogUtil.d(IM_SERVICE_PACKAGE, "ConnectResponse: result " + result);
        try {
            // Each payload becomes a MessageEntity built from its id, title, content and time.
            // Every one is shown as a notification; only those whose extra.type is the string "2"
            // also go to saveData, and a call invitation (type "5") goes to AVChatService.
            JSONArray array = result.getJSONArray("payloads");
            if (array != null) {
                int maxResult = array.length();

                for (int i = 0; i < maxResult; i++) {
                    JSONObject json = array.optJSONObject(i);
                    MessageEntity entity = new MessageEntity();
                    entity.id = json.optString("id");
                    entity.title = json.optString("title");
                    entity.info = json.optString("content");
                    entity.ctime = json.optString("time");
                    JSONObject obj = json.optJSONObject("extra");
                    showNotification(entity);
                    if (obj != null && !CommonUtil.isBlank(obj.optString("type")) && obj.optString("type").equals("2")) {
                        saveData(entity, master);
                    } else if (obj != null && obj.optString("type").equals("5")) {
                        startService(new Intent().setClassName(getApplicationContext(), "com.veltera.im.service.AVChatService")
                                .putExtra("invite", obj.optString("extra")));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveData(MessageEntity messageEntity, String id) {

        // The id parameter is only logged here.
        LogUtil.d(IM_SERVICE_PACKAGE, "saveData: master " + id);
        LogUtil.d(IM_SERVICE_PACKAGE, "saveData: uid " + BaseApplication.getUserInfo().getId());

        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setMaster(BaseApplication.getUserInfo().getId());
        chatMessage.setTime(CommonUtil.getDateToString(messageEntity.ctime));
        chatMessage.setFromusernick(messageEntity.title);
        chatMessage.setFromuser(messageEntity.title);
        chatMessage.setContent(messageEntity.info);
        chatMessage.setType("friends_notice");
        MainMessage mainMessage = new MainMessage();
        mainMessage.setKey("friend_request");
        mainMessage.setValue(mainMessage.toJson(messageEntity));
        // A sticky post, so a subscriber that registers later still gets the latest friend_request
        // MainMessage, whose value is the entity as JSON from toJson.
        EventBus.getDefault().postSticky(mainMessage);
    }

    private void showNotification(MessageEntity msg) {
        try {
            Class.forName("com.veltera.im.activity.IMChatActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent().setClassName(getApplicationContext(), "com.veltera.im.activity.IMChatActivity");
        // A random request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification;
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            LogUtil.d(IM_SERVICE_PACKAGE, "notice: SDK >= 26");
            // Creating a channel that already exists keeps it, so this can run for every
            // notification; high importance lets these alert the user.
            NotificationChannel notificationChannel = new NotificationChannel("velteraIM", "示例通信", importance);
            notificationManager.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(getApplicationContext())
                    .setChannelId("velteraIM")
                    .setTicker(msg.title)
                    .setContentTitle(msg.title)
                    .setContentText(msg.info)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            LogUtil.d(IM_SERVICE_PACKAGE, "notice: SDK < 26");
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext());
            mBuilder.setTicker(msg.title);
            mBuilder.setContentTitle(msg.title);
            mBuilder.setContentText(msg.info);
            mBuilder.setSmallIcon(R.drawable.ic_launcher);
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(pendingIntent);
            notification = mBuilder.build();
        }
        // The server message id is the notification id, so a repeated id replaces the earlier
        // notification. It must be a decimal int; otherwise NumberFormatException escapes
        // ConnectResponse, which catches only JSONException, reaches ReceiveMsg's general handler
        // and ends the read loop with a reconnect.
        notificationManager.notify(Integer.parseInt(msg.id), notification);
    }

    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(IM_SERVICE_PACKAGE, "onDestroy: ");
        if (pushReceiver != null) {
            localBroadcastManager.unregisterReceiver(pushReceiver);
        }
        // Nulling master makes delayed CONNECT_SERVIE_ACTION messages still queued in handler skip
        // connect.
        master = null;
        mHandler.removeCallbacks(heartBeatRunnable);
        if (socket != null) {
            // Closing runs on a new thread to keep socket work off the main thread that calls
            // onDestroy.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    socket.AllClose();
                }
            }).start();
        }
    }


    /**
     * Built on the main thread while the service is constructed, so it runs on the main looper and
     * must hand connect to a worker thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CONNECT_SERVIE_ACTION) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (!CommonUtil.isBlank(HOST) && !CommonUtil.isBlank(PORT) && !CommonUtil.isBlank(master)) {
                            connect();
                        }
                    }
                }).start();

            }
        }
    };

    /**
     * Body of the "Push" reader thread started by connect.
     */
    private Runnable doThread = new Runnable() {
        @Override
        public void run() {
            LogUtil.d(IM_SERVICE_PACKAGE, "run: running! ");
            ReceiveMsg();
        }
    };

    /**
     * Main-looper handler that times the heartbeat; each tick starts a HeartBeatThread because the
     * write cannot run on the main thread.
     */
    private Handler mHandler = new Handler();
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            new HeartBeatThread().start();
        }
    };

    /**
     * Posts to the main looper so a toast can be requested from any worker thread.
     */
    private void ToasthowShort(final String content) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(getApplicationContext(), "" + content);

            }
        });
    }

    public class HeartBeatThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Success re-arms the next tick HEART_BEAT_RATE ms later; failure ends the chain and
            // asks handler to reconnect in 3 s, after which connect restarts the heartbeat once
            // registered.
            if (sendMsg(2)) {
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                LogUtil.d(IM_SERVICE_PACKAGE, "run: 发送心跳成功");
            } else {
                mHandler.removeCallbacks(heartBeatRunnable);
                handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 3000);
                LogUtil.d(IM_SERVICE_PACKAGE, "run: 发送心跳失败");
            }
        }
    }

    /**
     * Receives the in-app send_chatmessage broadcasts registered in onCreate.
     */
    private class MsgPushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                LogUtil.d(IM_SERVICE_PACKAGE, "onReceive: action " + action);
                if (action.equals("send_chatmessage")) {
                    intent.getExtras();
                }
            }
        }
    }
}
