/*
 * Runs one side of a one-to-one video call on the Agora RtcEngine. It is started with an intent
 * "type" of "video_send" (caller) or "video_receive" (callee) and a serialized peer UserInfo. The
 * caller makes a channel name, pushes the invite, joins at once and starts a one-second countdown
 * that hangs up if nobody joins. The callee only prepares the engine and joins when
 * onMakeCallClicked runs. Engine callbacks and EventBus events share the isOnline flag and stop
 * the ring or timer, and every exit goes through closeOnLinCall followed by finish.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.VideoAChatAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.im.databinding.ActivityVideoChatactivityBinding;
import com.veltera.im.manager.AVChatManager;
import com.veltera.im.notification.AVChatNotification;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.PermissionUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频聊天界面
 */
public class VideoAChatctivity extends FitterBaseActivity {
    private String TAG = "VideoAChatctivity";

    /**
     * Public static flag, set true in onResume and false in onPause, so it tells whether a call
     * screen is in the foreground.
     */
    public static boolean isShowing = false;

    /**
     * Tick count that startPolling hands to the countdown. With 20 the task runs at 0 s, 1 s, and
     * so on, decrementing t from 20. It sees t == 0 on its 21st run, about 20 seconds after start,
     * and then hangs up with stop type 2.
     */
    public static int MESSAGE_TIME_PERIOD = 20; // 20 second

    VideoAChatAdapter adapter;

    private RtcEngine mRtcEngine;

    /**
     * Message codes for the handler: WHAT_START_TIME creates and starts the countdown Timer, and
     * WHAT_STOP_TIME cancels it.
     */
    private static final int WHAT_START_TIME = 100;
    private static final int WHAT_STOP_TIME = 200;

    /**
     * Created anew on each WHAT_START_TIME message and cancelled either by itself at zero or by
     * WHAT_STOP_TIME.
     */
    private Timer timer;

    /**
     * Becomes true on a callee's local join, on remote join and in onDestroy. While it
     * is still false, closeOnLinCall also sends a close instant message and tears down the engine.
     */
    private boolean isOnline = false;
    /**
     * Set in onDestroy so that activeCallingNotifier stops posting the ongoing-call notification
     * after the screen is gone.
     */
    private boolean isUserFinish = false;

    private AVChatNotification notifier;

    /**
     * Engine callbacks. Each status change is reported to the rest of the app as a sticky
     * UniteUpdateDataModel with the user-status key and a JSON value {uid, status}. Status 1 is
     * sent only from onUserJoined and 0 from every other callback.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            Log.d(TAG, "onFirstRemoteVideoDecoded: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.i(TAG, "onJoinChannelSuccess: ");
            // A callee's local join marks the call online, so a later hang-up skips the close instant
            // message; the caller waits for the callee to join.
            if (!type.equals("video_send")) {
                isOnline = true;
            }
            // uid 0 is never reported. For a non-zero uid such as 42, the value posted is
            // {"uid":42,"status":0}.
            if (uid != 0) {
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");
                JSONObject data = new JSONObject();
                try {
                    data.put("uid", uid);
                    data.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posting is skipped only when the JSONObject stayed empty, that is when put
                // failed before adding "uid".
                if (data.length() != 0) {
                    model.setValue(data.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }
        }

        @Override
        public void onUserJoined(final int uid, final int reason) {
            Log.d(TAG, "onUserJoined: uid " + uid);
            Log.d(TAG, "onUserJoined: reason " + reason);
            // Binds the engine's stream for this uid to the view that setupRemoteVideo created
            // after joinChannel. The uid is kept in the view's tag.
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceViewRemote, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            surfaceViewRemote.setTag(uid);
            // The peer has arrived, so the no-answer countdown must stop, or it would hang up 20
            // seconds in.
            handler.sendEmptyMessage(WHAT_STOP_TIME);
            isOnline = true;
            if (uid != 0) {
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");
                JSONObject data = new JSONObject();
                try {
                    data.put("uid", uid);
                    data.put("status", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (data.length() != 0) {
                    model.setValue(data.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }
        }

        @Override
        public void onUserOffline(final int uid, final int reason) {
            Log.d(TAG, "onUserOffline: uid:" + uid + "----reason:" + reason);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For both known call types the peer leaving ends the call with a toast. The
                    // status post in the else branch runs only when type is neither value.
                    if (type.equals("video_receive") || type.equals("video_send")) {
                        ToastUtils.showLong(getApplication(), R.string.avchat_invalid_channel_id_finish);
                        finish();
                    } else {
                        if (uid != 0) {
                            UniteUpdateDataModel model = new UniteUpdateDataModel();
                            model.setKey("更新用户状态");
                            JSONObject data = new JSONObject();
                            try {
                                data.put("uid", uid);
                                data.put("status", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (data.length() != 0) {
                                model.setValue(data.toString());
                                EventBus.getDefault().postSticky(model);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            // Reports status 0 whatever the muted flag is, so unmuting also posts 0.
            if (uid != 0) {
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");
                JSONObject data = new JSONObject();
                try {
                    data.put("uid", uid);
                    data.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (data.length() != 0) {
                    model.setValue(data.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }
            Log.d(TAG, "onUserMuteVideo: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };

    private void onRemoteUserLeft(int uid, int reason) {
    }

    private ActivityVideoChatactivityBinding mBinding;
    private UserInfo userInfo;
    /**
     * joinChannel is the channel name. The caller takes it from the clock in sendVoiceCall, and
     * the callee reads it from the intent. It is also matched against refusal events and sent in
     * stop messages.
     */
    private String joinChannel,mCallId, type;

    //画面互换
    private boolean tagFullVideoIsRemote = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the length of the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = (ActivityVideoChatactivityBinding) getViewData(this, R.layout.activity_video_chatactivity);
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
            Log.i(TAG, "onCreate: " + type);
        } else {
            finish();
        }

        // Peer profile. initData, closeOnLinCall and every outgoing message dereference it.
        userInfo = (UserInfo) getIntent().getSerializableExtra("ChatFriend");
        mBinding.setUser(userInfo);

        // Check the audio permission, then the camera permission
        if (!PermissionUtils.checkPermissionAllGranted(VideoAChatctivity.this, PermissionUtils.AUDIO)) {
            PermissionUtils.checkPermissionAllGranted(VideoAChatctivity.this, PermissionUtils.CAMERA);
        }

        mBinding.DisconnectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop type 1 marks a hang-up by the user, while the countdown passes 2 for an
                // unanswered call.
                closeOnLinCall(1);
                finish();
            }
        });

        initData();

        mBinding.localVideoViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both views are removed before either is added, because a View may have only one
                // parent. addView on a child that still has one throws IllegalStateException.
                if (surfaceViewRemote == null) {
                    return;
                }
                if (tagFullVideoIsRemote) {
                    mBinding.localVideoViewContainer.removeView(surfaceViewLocal);
                    mBinding.remoteVideoViewContainer.removeView(surfaceViewRemote);
                    mBinding.remoteVideoViewContainer.addView(surfaceViewLocal);
                    mBinding.localVideoViewContainer.addView(surfaceViewRemote);
                    tagFullVideoIsRemote = false;
                } else {
                    mBinding.localVideoViewContainer.removeView(surfaceViewRemote);
                    mBinding.remoteVideoViewContainer.removeView(surfaceViewLocal);
                    mBinding.remoteVideoViewContainer.addView(surfaceViewRemote);
                    mBinding.localVideoViewContainer.addView(surfaceViewLocal);
                    tagFullVideoIsRemote = true;
                }
            }
        });

    }

    private void initData() {
        notifier = new AVChatNotification(this);
        notifier.init(userInfo.getId(), userInfo.getName());
        // The caller sends the invite, joins straight away and starts the countdown. The countdown
        // starts even when the permission check skips engine creation.
        if (type.equals("video_send")) {
            sendVoiceCall(userInfo);
            if (PermissionUtils.checkPermissionAllGranted(VideoAChatctivity.this, PermissionUtils.AUDIO) || PermissionUtils.checkPermissionAllGranted(VideoAChatctivity.this, PermissionUtils.CAMERA)) {
                initAgoraEngineAndJoinChannel();
            }
            startPolling();
        } else if (type.equals("video_receive")) {
            // The callee sees the answer controls, and the hang-up button stays hidden until
            // onMakeCallClicked swaps them.
            mBinding.receiveContainer.setVisibility(View.VISIBLE);
            mBinding.DisconnectImg.setVisibility(View.GONE);
            joinChannel = getIntent().getStringExtra("joinChannel");
            Log.i(TAG, "接收者获取到的joinChannel:" + joinChannel);
            if (PermissionUtils.checkPermissionAllGranted(VideoAChatctivity.this, PermissionUtils.AUDIO) || PermissionUtils.checkPermissionAllGranted(VideoAChatctivity.this, PermissionUtils.CAMERA)) {
                initAgoraEngine();
            }
        }
        // Rings for both roles. It is stopped by closeOnLinCall, by user-status and refusal
        // events, and by the back key.
        SoundPlayer.instance(this).play(SoundPlayer.RingerTypeEnum.RING);
    }

    /**
     * The order is required. mRtcEngine must exist before video is enabled and the local canvas is
     * set, and joining comes last.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();   // Tutorial Step 1
        setupVideoProfile();       // Tutorial Step 2
        setupLocalVideo();

        joinChannel();             // Tutorial Step 3
    }

    /**
     * Same preparation as the caller's, but joining waits for the answer button.
     */
    private void initAgoraEngine() {
        initializeAgoraEngine();   // Tutorial Step 1
        setupVideoProfile();       // Tutorial Step 2
        setupLocalVideo();
    }

    /**
     * The local canvas uid is the own user id parsed as an int. Integer.valueOf throws
     * NumberFormatException if that id is not numeric.
     */
    private void setupLocalVideo() {
        // Create a SurfaceView object for local video.
        surfaceViewLocal = RtcEngine.CreateRendererView(getBaseContext());
        // Move our surface view to higher Z order so we can do our picture-in-picture tricks
        surfaceViewLocal.setZOrderMediaOverlay(true);
        // The local preview starts in the small container. The container click handler later swaps
        // it with the remote view.
        mBinding.localVideoViewContainer.addView(surfaceViewLocal);
        // Set the local video view.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceViewLocal, VideoCanvas.RENDER_MODE_HIDDEN, Integer.valueOf(ImApplication.userInfo.getId())));
    }

    private void setupVideoProfile() {
        // In simple use cases, we only need to enable video capturing and rendering.
        mRtcEngine.enableVideo();
        mRtcEngine.setVideoProfile(30, false);
    }

    private void initializeAgoraEngine() {
        try {
            // leaveChannel right after create makes sure the engine is not in a channel before
            // this screen joins one.
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
            mRtcEngine.leaveChannel();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            // Engine creation failure is rethrown unchecked, so it ends the activity instead of
            // leaving mRtcEngine null.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void joinChannel() {
        //使用当前用户id
        Integer uid = new Integer(ImApplication.userInfo.getId());
        LogUtil.i(TAG, "加入频道id:" + joinChannel);
        // A non-zero return means the join request was refused, and the screen closes. On 0 only
        // the remote view is created, and the stream is bound later in onUserJoined.
        if (mRtcEngine.joinChannel(null, joinChannel, "Extra Optional Data", uid) != 0) {
            finish();
        } else {
            setupRemoteVideo(Integer.valueOf(userInfo.getId()));
        }
    }

    private void leaveChannel() {
        // mRtcEngine is null when the permission check skipped engine creation or after onDestroy
        // released it.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    private SurfaceView surfaceViewLocal, surfaceViewRemote;

    /**
     * 没有接听请求
     */
    private void stopPolling() {
        // Called only by the countdown after closeOnLinCall(2). By then the timer has already
        // cancelled itself, and this method just shows the no-pickup toast and closes.
        ToastUtils.showLong(getApplication(), R.string.avchat_no_pickup_call);
        finish();
    }

    private void activeCallingNotifier() {
        // Shows the ongoing-call notification when the screen leaves the foreground (onStop). It
        // does nothing once onDestroy has set isUserFinish.
        if (notifier != null && !isUserFinish) {
            notifier.activeCallingNotification(true, getApplicationInfo().icon);
        }
    }

    private void cancelCallingNotifier() {
        if (notifier != null) {
            notifier.activeCallingNotification(false, getApplicationInfo().icon);
        }
    }

    /**
     * arg1 carries the tick count. The handler then builds the Timer on the thread the handler
     * belongs to.
     */
    private void startPolling() {
        Message msg = new Message();
        msg.what = WHAT_START_TIME;
        msg.arg1 = MESSAGE_TIME_PERIOD;
        handler.sendMessage(msg);
    }

    /**
     * Shared hang-up step. If the call never became online, the peer gets a signaling message
     * {type: close, joinChannel}, and the engine leaves and is destroyed. The ring is always
     * stopped and AVChatManager gets a stop message with avStopType.
     */
    private void closeOnLinCall(int avStopType) {

        //挂断视频通话消息
        if (!isOnline) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "close");
                jsonObject.put("joinChannel", joinChannel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent through the application-wide Agora signaling object to the peer's id.
            ImApplication.getmAgoraAPI().messageInstantSend(userInfo.getId(), 0, jsonObject.toString(), "");

            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
                RtcEngine.destroy();
                mRtcEngine = null;
            }


        }

        SoundPlayer.instance(VideoAChatctivity.this).stop();
        AVChatManager.getInstance().sendStopAVMessage(userInfo, joinChannel, avStopType);

    }

    /**
     * Same hang-up path as the disconnect button, with stop type 1.
     */
    public void onEncCallClicked(View view) {
        closeOnLinCall(1);
        finish();
    }

    private void setupRemoteVideo(int uid) {
        // uid 0 clears the remote canvas. Any other value only creates and attaches an empty
        // renderer view, which onUserJoined later binds.
        if (uid == 0) {
            mRtcEngine.setupRemoteVideo(null);
            return;
        }
        surfaceViewRemote = RtcEngine.CreateRendererView(getBaseContext());
        mBinding.remoteVideoViewContainer.addView(surfaceViewRemote);
    }

    public void onMakeCallClicked(View view) {
        // Answering swaps the controls back and joins. It relies on initData having created
        // mRtcEngine under the same permission check.
        if (PermissionUtils.checkPermissionAllGranted(VideoAChatctivity.this, PermissionUtils.AUDIO) || PermissionUtils.checkPermissionAllGranted(VideoAChatctivity.this, PermissionUtils.CAMERA)) {
            mBinding.receiveContainer.setVisibility(View.GONE);
            mBinding.DisconnectImg.setVisibility(View.VISIBLE);
            joinChannel();             // Tutorial Step 3
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        isShowing = true;
        // Returning to the foreground removes the ongoing-call notification that onStop posted.
        cancelCallingNotifier();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        // Posts the ongoing-call notification while the screen is hidden, unless the activity is
        // already finishing through onDestroy.
        activeCallingNotifier();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // Releases the engine and nulls it so the later null checks skip it.
        if (mRtcEngine != null) {
            leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        isUserFinish = true;
        // isOnline true makes any later closeOnLinCall skip the close message and engine teardown.
        isOnline = true;
        // Stops the countdown so it cannot hang up or finish after the screen is gone.
        handler.sendEmptyMessage(WHAT_STOP_TIME);
        SoundPlayer.instance(this).stop();
        EventBus.getDefault().unregister(this);
        // onStop runs before onDestroy and may have posted the notification, so it is removed
        // here.
        cancelCallingNotifier();
    }

    /**
     * 发送音视频请求消息
     *
     * @param userInfo
     */
    private void sendVoiceCall(UserInfo userInfo) {

        // Channel name is the current time in milliseconds as a decimal string. The peer gets this
        // value in extra and uses it to join.
        joinChannel = System.currentTimeMillis() + "";
        Log.i(TAG, "生成的joinChannel:" + joinChannel);

        JSONObject extra = new JSONObject();//消息内容
        try {
            extra.put("type", "video");
            extra.put("friendid", ImApplication.userInfo.getId() + "");
            extra.put("friendNick", ImApplication.userInfo.getName());
            extra.put("friendicon", ImApplication.userInfo.getIcon());
            extra.put("joinChannel", joinChannel);
            extra.put("friendType", userInfo.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发送IM推送消息
        AVChatManager.getInstance().sendStartAVMessage(this.userInfo, joinChannel);

        JSONObject json = new JSONObject();//消息内容
        try {
            // Push payload of type "5". extra is nested as a JSON string, not as an object.
            json.put("type", "5");
            json.put("extra", extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SendRequest.pushAVChatMsg(ImApplication.userInfo.getToken(), userInfo.getId(),"视频来电", ImApplication.userInfo.getName()+"发来视频来电",json.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    //发送通话开始或者结束消息到聊天界面（音视频）
    private void sendAVMessage() {
        // Builds an "avchat_start" chat record from the current user to the peer. It is handed to
        // the chat screen as a sticky event keyed "send_chatmessage".
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setMaster(ImApplication.userInfo.id);
        chatMessage.setFromuser(ImApplication.userInfo.id);
        chatMessage.setFromusernick(ImApplication.userInfo.name);
        chatMessage.setFromuserremark(ImApplication.userInfo.remark);
        chatMessage.setNickname(ImApplication.userInfo.name);
        chatMessage.setTouser(userInfo.getId());

        chatMessage.setTousernick(userInfo.getName());
        chatMessage.setTouserremark(userInfo.getName());
        chatMessage.setUserIcon(userInfo.getName());
        chatMessage.setType("friend");
        JSONObject extra = new JSONObject();
        try {
            extra.put("avType", "2");
            extra.put("avChatType", "1");
            // The joinChannel inside this record is a fresh timestamp, separate from the field of
            // the same name.
            extra.put("joinChannel", System.currentTimeMillis() + "");
            JSONObject sponsor = new JSONObject();
            sponsor.put("id", ImApplication.userInfo.id);
            sponsor.put("name", ImApplication.userInfo.name);
            sponsor.put("icon", ImApplication.userInfo.name);
            extra.put("sponsor", sponsor.toString());
            JSONObject receiversObject = new JSONObject();
            receiversObject.put("id", userInfo.getId());
            receiversObject.put("name", userInfo.getName());
            receiversObject.put("icon", userInfo.getName());
            extra.put("receiversObject", receiversObject.toString());
            extra.put("content", "开始音视频通话");
            chatMessage.setExtra(extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatMessage.setContentType("avchat_start");
        chatMessage.setContent("开始音视频通话");

        chatMessage.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * 1000.0));

        //   先处于已读状态
        chatMessage.setMsgState("read");
        chatMessage.setProgress("true");
        //提示语发送状态
        chatMessage.setPrompt("false");
        chatMessage.setSendMsgState("send_chatmessage");
        //发送消息
        UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
        updateDataModel.setKey("send_chatmessage");
        updateDataModel.setValue(updateDataModel.toJson(chatMessage));
        EventBus.getDefault().postSticky(updateDataModel);

    }

    //处理更新消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upUI(UniteUpdateDataModel model) {
        Log.i(TAG, "upUI: ");
        if (model.getKey().equals("更新通话状态")) {
            // Removing the sticky event keeps it from being delivered again to later subscribers.
            EventBus.getDefault().removeStickyEvent(model);
        } else if (model.getKey().equals("更新用户状态")) {
            if (!isOwnUserStatus(model.getValue())) {
                SoundPlayer.instance(VideoAChatctivity.this).stop();
            }
            EventBus.getDefault().removeStickyEvent(model);
        } else if (model.getKey().equals("拒绝接听")) {
            //如果joinChannel相等则认为是同一次会话
            if (model.getValue().equals(joinChannel)) {
                SoundPlayer.instance(VideoAChatctivity.this).stop();
                finish();
                ToastUtils.showLong(getApplication(), "对方拒绝接听");
                EventBus.getDefault().removeStickyEvent(model);
            }
        }
    }

    private boolean isOwnUserStatus(String value) {
        try {
            return String.valueOf(new JSONObject(value).optInt("uid")).equals(String.valueOf(ImApplication.userInfo.getId()));
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts as hang-up. It stops the ring, clears the adapter's static view map and
        // consumes the key by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoundPlayer.instance(VideoAChatctivity.this).stop();
            VideoAChatAdapter.viewHashMap.clear();
            closeOnLinCall(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created when the activity is constructed, so messages run on that thread. The Timer task
     * runs on its own thread, which is why the hang-up is posted back through runOnUiThread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_START_TIME:
                    final int time = msg.arg1;
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        // Per-task countdown copied from arg1. It is checked before it is
                        // decremented, so 20 gives 21 runs.
                        int t = time;

                        @Override
                        public void run() {

                            Log.i(TAG, "run: time = " + t);
                            if (t <= 0) {
                                timer.cancel();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeOnLinCall(2);
                                        stopPolling();
                                    }
                                });
                                return;
                            }
                            t--;
                        }
                    }, 0, 1000);

                    break;
                case WHAT_STOP_TIME:
                    // WHAT_STOP_TIME can arrive before any countdown exists, for example for the
                    // callee or from onDestroy, hence the null check.
                    if (timer != null) {
                        timer.cancel();
                    }
                    break;
            }
        }
    };
}
