/*
 * Runs a one-to-one or group voice call screen on the Agora RTC engine, with invitations and
 * hang-up notices going out as Agora signaling instant messages. The intent's "type" extra picks
 * the role: "voice_send" invites and joins at once, "voice_receive" and "group_voice_receive" wait
 * for the answer button (onMakeCallClicked), and "group_audio" invites every member and joins.
 * Engine callbacks do not touch views directly; they post sticky UniteUpdateDataModel events that
 * upUI handles on the main thread and then removes. A one-second Timer gives the caller a fixed
 * time to be answered. Lifecycle hooks switch the ongoing-call notification on and off.
 */
package com.veltera.im.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.VoiceChatListAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.im.databinding.ActivityVoicechatLayoutBinding;
import com.veltera.im.manager.AVChatManager;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.notification.AVChatNotification;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.PermissionUtils;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.GridItemDecoration;
import com.veltera.im.view.MyGridLayoutManager;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity demonstrates how to make Live Voice Call
 */

public class VoiceChatActivity extends FitterBaseActivity {
    private String TAG = "VoiceChatActivity";

    /**
     * Message code that tells the handler to start the unanswered-call countdown; the message's
     * arg1 carries the length in seconds.
     */
    private static final int WHAT_START_TIME = 100;
    /**
     * 拨出后等待接听的超时时间（秒）
     */
    public static int MESSAGE_TIME_PERIOD = 60;
    /**
     * Data-binding object for the call layout, assigned in onCreate before any listener or
     * callback reads it.
     */
    private ActivityVoicechatLayoutBinding mBinding;

    /**
     * Request codes: 22 for audio, and the camera code is derived from it as 22 + 1 = 23.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;
    private AudioManager audioManager;
    private RtcEngine mRtcEngine;
    private AVChatNotification notifier;
    private VoiceChatListAdapter adapter;
    /**
     * Becomes true once a remote user is in the channel, or once this device joins in any role but
     * the one-to-one caller. While it is true the countdown stops decrementing and closeOnLinCall
     * skips sending the "close" message.
     */
    private boolean isOnline = false;
    private List<UserInfo> mList;
    /**
     * Engine call id used as the last argument of the signaling user-status queries.
     */
    private String mCallId;
    private AgoraAPIOnlySignal agoraAPI;
    /**
     * Channel name shared by both sides: the caller makes it from the current time in
     * milliseconds, and receivers read it from the intent extra.
     */
    private String joinChannel = "";
    private GroupInfoEntity groupInfo;
    /**
     * Call role taken from the intent; almost every branch in the class compares against it.
     */
    private String type;
    /**
     * Static flag that is true only between onResume and onPause, so other code can check whether
     * the call screen is in the foreground.
     */
    public static boolean isShowing = false;
    private UserInfo userInfo;
    /**
     * Set in onDestroy so that activeCallingNotifier never shows the notification again once the
     * screen is going away.
     */
    private boolean isUserFinish = false;
    private String chatType;
    /**
     * Countdown timer created by the handler; its task cancels it once the count reaches zero.
     */
    private Timer timer;

    /**
     * 更新用户连接状态
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        // Fires when this device has joined. It marks the call online (except for a one-to-one
        // caller, who waits for the callee) and, unless the uid is the signed-in user's own id,
        // posts a status-0 entry for that uid.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            //发布粘性事件
            if (!type.equals("voice_send")) {
                isOnline = true;
            }
            if (uid != 0) {
                // Compared as text because the engine uid is an int while UserInfo ids are
                // strings; "uid" plus "" turns, for example, 1234 into "1234".
                if (ImApplication.userInfo.getId().equals(uid + "")) {
                    return;
                }
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");
                JSONObject valueData = new JSONObject();
                try {
                    valueData.put("uid", uid);
                    valueData.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posts only if both puts succeeded and the object is non-empty. Sticky posting
                // keeps the event for upUI even when it subscribes later.
                if (valueData.length() != 0) {
                    model.setValue(valueData.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            LogUtil.i(TAG, "onFirstRemoteVideoDecoded: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        // A remote user joining means the call is answered, so isOnline is set, which also freezes
        // the caller's countdown.
        @Override
        public void onUserJoined(final int uid, final int reason) {
            LogUtil.i(TAG, "onUserJoined: uid " + uid);
            LogUtil.i(TAG, "onUserJoined: reason " + reason);
            isOnline = true;
            // Posts the "in call" status text only when the label does not already show it, so
            // each extra participant does not send the same event again.
            if (!mBinding.answerStatus.getText().toString().equals("正在通话")) {
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新通话状态");
                model.setValue("正在通话");
                EventBus.getDefault().postSticky(model);
            }
            // Status 1 marks this uid as connected; upUI passes it to
            // adapter.setUpDataAnswerStatus(uid, true).
            if (uid != 0) {
                //发布粘性事件
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");
                JSONObject valueData = new JSONObject();
                try {
                    valueData.put("uid", uid);
                    valueData.put("status", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (valueData.length() != 0) {
                    model.setValue(valueData.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }

        }

        // The toast and finish must run on the UI thread, so the whole reaction is wrapped in
        // runOnUiThread.
        @Override
        public void onUserOffline(final int uid, final int reason) {
            LogUtil.i(TAG, "onUserOffline: uid:" + uid + "----reason:" + reason);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // In a one-to-one call the other side leaving ends the call for this device.
                    // In group calls only that member's tile is marked as disconnected with status
                    // 0.
                    if ((type.equals("voice_send") || type.equals("voice_receive"))) {
                        ToastUtils.showLong(getApplication(), R.string.avchat_invalid_channel_id_finish);
                        finish();
                    } else {
                        if (uid != 0) {
                            UniteUpdateDataModel model = new UniteUpdateDataModel();
                            model.setKey("更新用户状态");
                            JSONObject valueData = new JSONObject();
                            try {
                                valueData.put("uid", uid);
                                valueData.put("status", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (valueData.length() != 0) {
                                model.setValue(valueData.toString());
                                EventBus.getDefault().postSticky(model);
                            }
                        }
                    }

                }
            });
        }

        // Treats a muted remote stream like a drop-out and posts status 0 for that uid.
        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            if (uid != 0) {
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");
                JSONObject valueData = new JSONObject();
                try {
                    valueData.put("uid", uid);
                    valueData.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (valueData.length() != 0) {
                    model.setValue(valueData.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }
            LogUtil.i(TAG, "onUserMuteVideo: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }
    };

    private void onRemoteUserLeft(int uid, int reason) {
    }

    /**
     * Reads the role, builds mList (the participants shown in the grid), wires the buttons and
     * layout, and then hands off to initData for role-specific startup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate: ");
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        mBinding = (ActivityVoicechatLayoutBinding) getViewData(VoiceChatActivity.this, R.layout.activity_voicechat_layout);
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        // A missing "type" extra finishes the screen. finish() does not return from onCreate, so
        // the type comparisons below still run.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        } else {
            finish();
        }
        //点击拨打方的动作
        if (type.equals("voice_send")) {
            // The caller is put first and the callee second. Marking the local user as linked
            // shows them as connected in the grid straight away.
            userInfo = (UserInfo) getIntent().getSerializableExtra("ChatFriend");
            ImApplication.userInfo.setLink(true);
            mList.add(ImApplication.userInfo);
            mList.add(userInfo);
            notifier = new AVChatNotification(this);
            notifier.init(userInfo.getId(), userInfo.getName());
            // Sends the invitation first because sendVoiceCall creates joinChannel, and the join
            // below needs that name.
            sendVoiceCall(userInfo);
            initAgoraEngineAndJoinChannel();
        } else if (type.equals("voice_receive")) {
            // On the receiving side the caller goes first, and only the caller is marked linked
            // until this device answers.
            userInfo = (UserInfo) getIntent().getSerializableExtra("ChatFriend");
            userInfo.setLink(true);
            mList.add(userInfo);
            mList.add(ImApplication.userInfo);
            // The channel name comes from the inviter, so answering later joins the same channel
            // the caller created.
            joinChannel = getIntent().getStringExtra("joinChannel");
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.receiveContainer.setVisibility(View.VISIBLE);
        } else if (type.equals("group_audio")) {
            // The group initiator receives a ready list whose first entry is marked as linked.
            // sendGroupVideoCall then invites the others and joins.
            mList = (List<UserInfo>) getIntent().getSerializableExtra("userList");
            UserInfo userInfo = mList.get(0);
            userInfo.setLink(true);
            mList.set(0, userInfo);
            sendGroupVideoCall(mList);
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.receiveContainer.setVisibility(View.GONE);
            mBinding.groupLayout.setVisibility(View.VISIBLE);
        } else if (type.equals("group_voice_receive")) {
            // "userList" is the JSON array text that sendGroupVideoCall builds. Only id and icon
            // are restored for each member, so the grid shows those two fields.
            String userList = (String) getIntent().getSerializableExtra("userList");
            joinChannel = (String) getIntent().getSerializableExtra("joinChannel");
            try {
                // A malformed list is only logged, and mList keeps the members parsed before the
                // error.
                JSONArray jsonArray = new JSONArray(userList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    UserInfo userInfo = new UserInfo();
                    userInfo.setId(jsonObject.optString("id"));
                    userInfo.setIcon(jsonObject.optString("icon"));
                    mList.add(userInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.receiveContainer.setVisibility(View.VISIBLE);
        }
        //按钮监听
        mBinding.microphoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of the image mirrors the muted state: tapping an unselected
                // mic selects it and mutes the local stream, and tapping again unmutes.
                boolean selected = mBinding.microphoneImg.isSelected();
                mBinding.microphoneImg.setSelected(!selected);
                mRtcEngine.muteLocalAudioStream(!selected);
            }
        });
        mBinding.speakerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for playback: selected means every remote audio stream is muted.
                boolean selected = mBinding.speakerImg.isSelected();
                mBinding.speakerImg.setSelected(!selected);
                mRtcEngine.muteAllRemoteAudioStreams(!selected);
            }
        });
        mBinding.groupDisconnectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEncCallClicked(v);
            }
        });
        mBinding.groupMuteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = mBinding.groupMuteImg.isSelected();
                mBinding.groupMuteImg.setSelected(!selected);
                mRtcEngine.muteLocalAudioStream(!selected);
            }
        });
        mBinding.groupSpeakerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = mBinding.groupSpeakerImg.isSelected();
                mBinding.groupSpeakerImg.setSelected(!selected);
                mRtcEngine.muteAllRemoteAudioStreams(!selected);
            }
        });
        // The adapter gets the same list instance, so status updates in upUI change entries the
        // grid already shows.
        adapter = new VoiceChatListAdapter(this, mList);
        mBinding.userlisRl.setAdapter(adapter);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 2);
        gridLayoutManager.setVerticaScrollEnabled(false);
        // Five or more participants switch to a horizontal staggered grid with two rows. Smaller
        // calls use a two-column grid with vertical scrolling turned off.
        if (mList.size() >= 5) {
            mBinding.userlisRl.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        } else {
            mBinding.userlisRl.setLayoutManager(gridLayoutManager);
        }
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        // Puts 5dp of spacing, converted to pixels for the screen density, between grid tiles.
        builder.size(UnitUtils.dip2px(this, 5));
        mBinding.userlisRl.addItemDecoration(builder.build());
        // The back arrow hangs up the same way as the back key: it notifies the peer if the call
        // was not yet answered, tears down the engine, and then finishes.
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                closeOnLinCall(1);
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });
        // This hang-up notifies the peer if the call was not yet answered, tears down the engine,
        // and then finishes.
        mBinding.disconnectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOnLinCall(1);
                finish();
            }
        });
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        initData();
    }

    /**
     * Role-specific startup after the views exist. The caller joins here only if onCreate has not
     * already done so and audio permission is granted, and starts the countdown, and a receiver
     * just shows the invitation and answer controls.
     */
    private void initData() {
        if (type.equals("voice_send")) {
            if (mRtcEngine == null && PermissionUtils.checkPermissionAllGranted(
                    VoiceChatActivity.this, PermissionUtils.AUDIO)) {
                initAgoraEngineAndJoinChannel();
            }
            mBinding.sendLayout.setVisibility(View.VISIBLE);
            // Starts the unanswered-call countdown of MESSAGE_TIME_PERIOD seconds.
            startPolling();
        } else if (type.equals("voice_receive")) {
            mBinding.answerStatus.setText(getString(R.string.avchat_audio_invitation));
            mBinding.receiveContainer.setVisibility(View.VISIBLE);//接听按钮显示
        }
    }

    /**
     * Creates the engine and then joins; the order matters because joinChannel dereferences
     * mRtcEngine.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        joinChannel();
    }


    /**
     * Creates the engine bound to mRtcEventHandler. Any failure is logged and turned into a
     * RuntimeException, so the activity crashes rather than running without an engine.
     */
    private void initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            // Rethrown unchecked so the startup error surfaces with the full stack trace.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Joins joinChannel with the signed-in user's id as the numeric uid. A non-numeric id makes
     * the Integer constructor throw NumberFormatException.
     */
    private void joinChannel() {
        // The earpiece is chosen over the loudspeaker before joining, so audio plays from the top
        // of the device.
        Integer iMyUid = new Integer(ImApplication.userInfo.getId());
        // 设置为false，语音接听，默认从设备顶部扬声器播放。如果需要使用外接音响 可再将该接口设置为true。
        mRtcEngine.setEnableSpeakerphone(false);
        // A return value of 0 means the join request was accepted. Only a group receiver then
        // records the call id and asks signaling for each member's status.
        if (mRtcEngine.joinChannel(null, joinChannel, "Extra Optional Data", iMyUid) == 0) {
            if (type.equals("group_voice_receive")) {
                mCallId = mRtcEngine.getCallId();
                QueryUserStatus(mList);
            }
        }
    }

    private void leaveChannel() {
        if (mRtcEngine != null)
            mRtcEngine.leaveChannel();
    }

    /**
     * Called when the countdown runs out. It shows the "no pickup" toast and closes the screen.
     */
    private void stopPolling() {
        ToastUtils.showLong(getApplication(), R.string.avchat_no_pickup_call);
        finish();
    }

    /**
     * The back key uses the same hang-up path as the title bar and consumes the event so the
     * default back handling does not run too.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeOnLinCall(1);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the ongoing-call notification when the screen leaves the foreground. The notifier
     * exists only for "voice_send", and nothing is shown after onDestroy.
     */
    private void activeCallingNotifier() {
        if (notifier != null && !isUserFinish) {
            notifier.activeCallingNotification(true, getApplicationInfo().icon);
        }
    }

    /**
     * Hides the ongoing-call notification; onResume and onDestroy call it.
     */
    private void cancelCallingNotifier() {
        if (notifier != null) {
            notifier.activeCallingNotification(false, getApplicationInfo().icon);
        }
    }

    /**
     * Starts the countdown through the handler, carrying the length in arg1. With the default 60
     * the caller waits one minute.
     */
    private void startPolling() {
        Message message = new Message();
        message.what = WHAT_START_TIME;
        message.arg1 = MESSAGE_TIME_PERIOD;
        handler.sendMessage(message);
    }

    /**
     * Runs on the main looper and only sets up the Timer; the ticks themselves run on the Timer's
     * own thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_START_TIME) {
                // Copied into the task's field t, which acts as the task's own mutable counter.
                int time = msg.arg1;
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    // Counts down from the start value: with 60, runs at 0s, 1s and so on reduce
                    // it to 0, and the run at about 60s cancels and hangs up.
                    int t = time;

                    @Override
                    public void run() {
                        // The hang-up and finish touch the engine and views, so they are posted
                        // back to the UI thread.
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
                        //已接通则暂停倒计时
                        if (isOnline) {
                            return;
                        }
                        // Reached only while nobody has joined. Once isOnline is true the count
                        // never moves again, so an answered call is never timed out.
                        t--;
                    }
                }, 0, 1000);
            }
        }
    };

    /**
     * Hangs up. If the call was never answered, it first sends a "close" signaling message
     * carrying joinChannel. It then always leaves the channel and destroys the engine if one
     * exists. A one-to-one call then records its end with avStopType.
     */
    private void closeOnLinCall(int avStopType) {
        // Once connected, the other side learns of the hang-up through the engine's offline
        // callback, so the message is sent only before that point.
        if (!isOnline) {
            //未接通时通知对方挂断
            JSONObject valueData = new JSONObject();
            try {
                valueData.put("type", "close");
                valueData.put("joinChannel", joinChannel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A group initiator sends nothing here. A one-to-one caller sends to the callee, and
            // the other roles send only to the id at mList index 0.
            if (!type.equals("group_audio")) {

                ImApplication.getmAgoraAPI().messageInstantSend(type.equals("voice_send") ? userInfo.getId() : mList.get(0).getId(), 0, valueData.toString(), "");
            }
        }
        // Destroys the shared engine instance and clears the field, so onDestroy does not
        // release it a second time.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        if (type.equals("voice_send") || type.equals("voice_receive")) {
            AVChatManager.getInstance().sendStopAVMessage(userInfo, joinChannel, avStopType);
        }
    }

    public void onEncCallClicked(View view) {
        closeOnLinCall(1);
        finish();
    }

    /**
     * Answer button. Without granted audio permission it does nothing. Otherwise it joins the
     * channel and swaps the answer controls for the role's in-call controls.
     */
    public void onMakeCallClicked(View view) {
        if (PermissionUtils.checkPermissionAllGranted(
                VoiceChatActivity.this, PermissionUtils.AUDIO)) {
            initAgoraEngineAndJoinChannel();
            mBinding.receiveContainer.setVisibility(View.GONE);
            if (type.equals("voice_receive")) {
                mBinding.sendLayout.setVisibility(View.VISIBLE);//挂断按钮显示
            } else if (type.equals("group_voice_receive")) {
                mBinding.groupLayout.setVisibility(View.VISIBLE);
            }
            // Shows "joining" until onUserJoined posts the "in call" status event.
            mBinding.answerStatus.setText("正在加入");
            UniteUpdateDataModel model = new UniteUpdateDataModel();
            model.setKey("更新用户状态");
            JSONObject valueData = new JSONObject();
            try {
                valueData.put("uid", ImApplication.userInfo.getId());
                valueData.put("status", 1);
                model.setValue(valueData.toString());
                EventBus.getDefault().postSticky(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Hides the ongoing-call notification whenever the call screen is visible again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
        cancelCallingNotifier();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
    }

    /**
     * Shows the ongoing-call notification when the screen is no longer visible, so the user can
     * return to the call.
     */
    @Override
    protected void onStop() {
        super.onStop();
        activeCallingNotifier();
    }

    /**
     * Final teardown: leaves the channel, releases the engine and stops call sounds. It then
     * blocks any later notification and clears the current one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "onDestroy: ");
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        if (mRtcEngine != null) {
            leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        SoundPlayer.instance(getApplication()).stop();
        isUserFinish = true;
        // Forcing isOnline makes any countdown task still scheduled return early on every tick, so
        // it never reaches zero and hangs up after teardown.
        isOnline = true;
        cancelCallingNotifier();
    }

    /**
     * 发送语音视频通话消息
     *
     * @param userInfo
     */
    private void sendVoiceCall(UserInfo userInfo) {
        // A millisecond timestamp is the channel name. The callee gets it in the invitation and
        // joins the same channel when answering.
        joinChannel = System.currentTimeMillis() + "";
        JSONObject valueData = new JSONObject();
        try {//发送音频通话消息
            valueData.put("type", "audio");
            valueData.put("friendid", ImApplication.userInfo.getId() + "");
            valueData.put("friendNick", ImApplication.userInfo.getName());
            valueData.put("friendicon", ImApplication.userInfo.getIcon());
            valueData.put("joinChannel", joinChannel);
            valueData.put("friendType", userInfo.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AVChatManager.getInstance().sendStartAVMessage(userInfo, joinChannel);

        // Delivers the invitation straight to the callee by signaling. The receiving side takes
        // its "joinChannel" extra from this payload.
        ImApplication.getmAgoraAPI().messageInstantSend(userInfo.getId(), 0, valueData.toString(), "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "5");
            jsonObject.put("extra", valueData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String title = "视频来电";
        String content = ImApplication.userInfo.getName() + "发来视频来电";
        // Also sends the same payload as a server push wrapped with type "5", as a second delivery
        // path. Errors and responses are ignored.
        SendRequest.pushAVChatMsg(ImApplication.userInfo.getToken(), userInfo.getId(), title, content, jsonObject.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {

            }
        });
    }

    /**
     * Group initiator flow: create a channel name, send one invitation to every other member, and
     * then join the channel.
     */
    private void sendGroupVideoCall(List<UserInfo> userList) {
        joinChannel = System.currentTimeMillis() + "";
        JSONObject valueData = new JSONObject();
        try {//发送音频通话消息
            valueData.put("type", "group_audio");
            // The display name is the remark when one is set, otherwise the account name.
            valueData.put("friendNick", ImApplication.userInfo.getRemark().isEmpty() ? ImApplication.userInfo.getName() : ImApplication.userInfo.getRemark());
            valueData.put("friendicon", ImApplication.userInfo.getIcon());
            valueData.put("joinChannel", joinChannel);
            valueData.put("friendType", "group");
            valueData.put("friend", ImApplication.userInfo.getId());
            valueData.put("cgid", ImApplication.userInfo.getId());
            // Each member becomes an {"id","icon"} object. The list's toString joins them into
            // JSON array text, which the receiving side parses back.
            List<JSONObject> userListJSon = new ArrayList<>();
            for (UserInfo info : userList) {
                JSONObject userJson = new JSONObject();
                userJson.put("id", info.getId());
                userJson.put("icon", info.getIcon());
                userListJSon.add(userJson);
            }
            valueData.put("userList", userListJSon.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Skips the signed-in user so the initiator does not invite themselves.
        for (UserInfo info : userList) {
            if (!info.getId().equals(ImApplication.userInfo.getId())) {
                ImApplication.getmAgoraAPI().messageInstantSend(info.getId(), 0, valueData.toString(), "");
            }
        }
        // The initiator joins without waiting for anyone to accept.
        initAgoraEngineAndJoinChannel();
    }

    //查询用户状态
    public void QueryUserStatus(List<UserInfo> peerNames) {
        // Sends one signaling query per member, with the channel in "name" and the member id in
        // "account". All queries share mCallId.
        for (UserInfo info : peerNames) {
            JSONObject jsonInfo = new JSONObject();
            try {
                jsonInfo.put("name", joinChannel);
                jsonInfo.put("account", info.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImApplication.getmAgoraAPI().invoke("io.agora.signal.user_query_user_status", jsonInfo.toString(), mCallId);
        }
    }

    /**
     * Runs on the main thread for every UniteUpdateDataModel posted, sticky ones included. It
     * handles rejection, call-status text and per-user status, and removes each handled sticky
     * event so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upUI(UniteUpdateDataModel model) {
        // A rejection counts only if its value matches this call's channel. A one-to-one call then
        // closes, while a group call just drops the event.
        if (model.getKey().equals("拒绝接听")) {
            if (model.getValue().equals(joinChannel)) {
                if (type.equals("voice_send") || type.equals("voice_receive")) {
                    ToastUtils.showLong(getApplication(), "拒绝接听");
                    finish();
                }
                EventBus.getDefault().removeStickyEvent(model);
            }
        }
        // Call-status events carry plain text, for example the "in call" label posted by
        // onUserJoined.
        if (model.getKey().equals("更新通话状态")) {
            mBinding.sendLayout.setVisibility(View.VISIBLE);//挂断按钮显示
            isOnline = true;
            mBinding.answerStatus.setText(model.getValue());
            EventBus.getDefault().removeStickyEvent(model);
        } else
            //更新用户状态
            if (model.getKey().equals("更新用户状态")) {
                // User-status values are JSON {"uid","status"}. Status 1 marks the uid as answered
                // in the adapter, and any other value, including a missing one, marks it as not
                // connected.
                JSONObject jsonObject = model.getValueJson();
                if (jsonObject.optInt("status") == 1) {
                    adapter.setUpDataAnswerStatus(jsonObject.optInt("uid"), true);
                } else {
                    adapter.setUpDataAnswerStatus(jsonObject.optInt("uid"), false);
                }
                EventBus.getDefault().removeStickyEvent(model);
        }
    }
}
