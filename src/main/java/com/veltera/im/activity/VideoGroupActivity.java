/*
 * Runs a multi-party video call, either as the caller or as an invited member, depending on the
 * "type" intent extra. The caller takes the member list from the intent and sends every other
 * member an invite. The invite carries a channel name built from the current time, plus the list.
 * The caller then starts the RtcEngine and joins at once. A receiver parses the list from JSON and
 * prepares the engine and video views, but joins only when the answer button is pressed. Engine
 * callbacks and the answer step post sticky UniteUpdateDataModel events, which upUI handles on the
 * main thread to update each member's tile through the adapter and to set isOnline. A one-second
 * timer counts down MESSAGE_TIME_PERIOD and leaves the channel and finishes if isOnline is still
 * false at the end.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.VideoAChatAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.im.databinding.ActivityVideoGroupLayoutBinding;
import com.veltera.im.notification.AVChatNotification;
import com.baselibrary.utils.PermissionUtils;
import com.veltera.im.view.GridItemDecoration;
import com.veltera.im.view.MyGridLayoutManager;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoGroupActivity extends FitterBaseActivity {

    ActivityVideoGroupLayoutBinding mBinding;

    VideoAChatAdapter adapter;

    private String TAG = "VideoGroupActivity";

    /**
     * Null until initializeAgoraEngine runs, which needs an audio or camera grant. closeOnLinCall
     * and onDestroy reset it to null after destroying the engine, so whichever runs second skips
     * the release.
     */
    private RtcEngine mRtcEngine;// Tutorial Step 1

    /**
     * Assigned only after joinChannel returns 0 from the engine.
     */
    private String mCallId;// Tutorial Step 7
    /**
     * Picks the caller path ("group_voice_send") or the receiver path ("group_voice_receive") in
     * initData. onUserOffline also compares it with two other values.
     */
    private String type;//语音通话状态
    /**
     * Channel name for this call. The caller builds it from the current time in
     * sendGroupVideoCall, and a receiver reads it from the intent. upUI matches refusal events
     * against it.
     */
    private String joinChannel;//加入频道
    /**
     * Starts empty. The caller replaces it with the intent's list, while a receiver appends parsed
     * entries. Its size after initData decides the grid layout.
     */
    private List<UserInfo> mList;

    private static final int WHAT_START_TIME = 100;
    /**
     * Counted in seconds, because the countdown task runs once every 1000 ms and takes one off its
     * counter per run.
     */
    public static int MESSAGE_TIME_PERIOD = 60;//60秒后isOnline仍然是false，call取消。
    /**
     * Created in the handler for each start message. It is cancelled when the countdown expires or
     * in onDestroy.
     */
    private Timer timer; // 计时器
    private AVChatNotification notifier;

    /**
     * Static, so other classes can read it. It is true only between onResume and onPause.
     */
    public static boolean isShowing = false;
    /**
     * Set only in onDestroy, where it stops activeCallingNotifier from posting the ongoing-call
     * notification.
     */
    private boolean isUserFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityVideoGroupLayoutBinding) getViewData(this, R.layout.activity_video_group_layout);

        // Registered before the early finish below, so the unconditional unregister in onDestroy
        // always has a matching registration.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>(); //群成员集合，

        // Without a type there is no path to take. The activity finishes before initData, and
        // onDestroy still runs its cleanup with the engine and timer left null.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        } else {
            finish();
            return;
        }

        // The camera check's result is discarded here. The grant checks that gate starting the
        // engine are repeated in initData.
        if (!PermissionUtils.checkPermissionAllGranted(VideoGroupActivity.this, PermissionUtils.AUDIO)) {
            PermissionUtils.checkPermissionAllGranted(VideoGroupActivity.this, PermissionUtils.CAMERA);
        }

        // Must run before the layout choice and adapter creation below. It fills mList, and may
        // create mRtcEngine, which is handed to the adapter.
        initData();

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(VideoGroupActivity.this, 2);
        layoutManager.setVerticaScrollEnabled(false);
        // Five or more members use a three-column staggered grid, and fewer use the two-column
        // MyGridLayoutManager with vertical scrolling off. For example, four members give a 2x2
        // grid and six give two rows of three.
        if (mList.size() >= 5) {
            mBinding.groupList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        } else {
            mBinding.groupList.setLayoutManager(layoutManager);
        }
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        mBinding.groupList.addItemDecoration(builder.build());
        adapter = new VideoAChatAdapter(VideoGroupActivity.this, mList);
        // The adapter gets the engine reference as it is at this point, which is null if initData
        // created no engine.
        adapter.setRtcEngine(mRtcEngine);
        mBinding.groupList.setAdapter(adapter);

        // Starts the call with the speakerphone off. The speaker toggle later flips the route
        // based on the image's selected state.
        if (mRtcEngine != null) {
            mRtcEngine.setEnableSpeakerphone(false);
        }
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // viewHashMap is static and keyed by uid, so it is cleared before leaving.
                // Otherwise this call's surfaces would remain in it after the activity is gone.
                VideoAChatAdapter.viewHashMap.clear();
                closeOnLinCall();
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

    }


    private void initData() {
        notifier = new AVChatNotification(VideoGroupActivity.this);
        // Prepares the notification that onStop shows and onResume and onDestroy cancel, keyed by
        // the signed-in user's id.
        notifier.init(ImApplication.userInfo.getId(), "多人");
        if (type.equals("group_voice_send")) {//发送方
            if (getIntent().hasExtra("userList")) {
                // If the extra is absent, the empty list from onCreate stays in place.
                mList = (List<UserInfo>) getIntent().getSerializableExtra("userList");
            }

            // Must come before starting the engine. sendGroupVideoCall assigns the joinChannel
            // field that joinChannel() then passes to the engine.
            sendGroupVideoCall(mList);//邀请对方接收，

            // The engine starts if either audio or camera is granted. With neither, no engine is
            // created and the countdown later ends the screen.
            if (PermissionUtils.checkPermissionAllGranted(VideoGroupActivity.this, PermissionUtils.AUDIO)
                    || PermissionUtils.checkPermissionAllGranted(VideoGroupActivity.this, PermissionUtils.CAMERA)) {
                initAgoraEngineAndJoinChannel();//应该是对方同意接听，在进入，
            }

        } else if (type.equals("group_voice_receive")) {
            // The list arrives as a JSON array string of {id, icon} objects, the same shape
            // sendGroupVideoCall writes under "userList".
            String listStr = (String) getIntent().getSerializableExtra("userList");//所有人的列表
            joinChannel = (String) getIntent().getSerializableExtra("joinChannel");//频道名称
            try {
                // If parsing fails part-way, the entries added before the bad element are kept. If
                // the string is not an array at all, the list stays empty.
                JSONArray jsonarray = new JSONArray(listStr);
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject object = jsonarray.getJSONObject(i);
                    UserInfo userInfo = new UserInfo();
                    userInfo.setId(object.optString("id"));
                    userInfo.setIcon(object.optString("icon"));
                    mList.add(userInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Shows the answer/decline panel and hides the in-call controls until
            // onMakeCallClicked swaps them back.
            mBinding.receiveContainer.setVisibility(View.VISIBLE);
            mBinding.groupLayout.setVisibility(View.GONE);
            // Re-reads the channel name as a string extra, replacing the value read above.
            joinChannel = getIntent().getStringExtra("joinChannel");
            if (PermissionUtils.checkPermissionAllGranted(VideoGroupActivity.this, PermissionUtils.AUDIO)
                    || PermissionUtils.checkPermissionAllGranted(VideoGroupActivity.this, PermissionUtils.CAMERA)) {
                // Only prepares the engine and video views here. Joining waits for
                // onMakeCallClicked.
                initAgoraEngine();
            }
        }
        // The ring plays on both paths. It stops on the first user-status event in upUI, on
        // hang-up, on the back key, or in onDestroy.
        SoundPlayer.instance(VideoGroupActivity.this).play(SoundPlayer.RingerTypeEnum.RING);
        startPolling();
    }

    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();     // Tutorial Step 1、初始mRtcEngine
        setupVideoProfile();
        joinChannel();// Tutorial Step 3、5
    }

    private void initAgoraEngine() {
        initializeAgoraEngine();     // Tutorial Step 1、初始mRtcEngine
        setupVideoProfile();
    }

    private void initializeAgoraEngine() {
        try {
            // The event handler passed here is the field below, so all join, leave and mute
            // callbacks for this call arrive there. leaveChannel is called right after creation,
            // before any join.
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
            mRtcEngine.leaveChannel();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            // Rethrowing means an engine creation failure propagates out of onCreate instead of
            // leaving mRtcEngine null.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /*
     * setup视频参数，配置视频流参数
     */
    private void setupVideoProfile() {
        mRtcEngine.enableVideo();
        mRtcEngine.setVideoProfile(30, false);
        // For each member, the own id gets the local camera preview and every other id gets a
        // remote canvas bound to that uid before the member has joined.
        for (int i = 0; i < mList.size(); i++) {
            UserInfo user = mList.get(i);
            // Ids must be decimal integers; a non-numeric id throws NumberFormatException here.
            Integer uid = Integer.valueOf(user.getId());
            if (user.getId().equals(ImApplication.userInfo.getId())) {
                setupLocalVideo();
            } else {
                setupRemoteVideo(uid); //set remote video，
            }
        }
    }

    private void setupLocalVideo() {
        // Setup local video to render your local camera preview
        Integer uid = Integer.valueOf(ImApplication.userInfo.getId());
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        // Places this SurfaceView above other SurfaceViews in the same window.
        surface.setZOrderMediaOverlay(true);//渲染图层设置
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid.intValue()));
        // The uid is stored both as the view's tag and as the key in the shared map that the
        // adapter reads.
        surface.setTag(uid);
        VideoAChatAdapter.viewHashMap.put(uid, surface);
    }

    private void setupRemoteVideo(int uid) {
        // Add to the remote container
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);

        // Binds the canvas to the member's uid, so the stream is drawn into this surface once that
        // uid sends video.
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        surface.setTag(uid);

        VideoAChatAdapter.viewHashMap.put(uid, surface);
    }

    private void joinChannel() {
        // Uses the user's own id as the numeric uid. That is the same key setupLocalVideo stored
        // and the same uid the callbacks report for this user.
        Integer uid = new Integer(ImApplication.userInfo.getId());
        Log.i(TAG, "joinChannel():" + joinChannel);
        // The null first argument is the token slot. Return code 0 means the join request was
        // accepted, and onJoinChannelSuccess reports the actual join later.
        int code = mRtcEngine.joinChannel(null, joinChannel, "Extra Optional Data", uid);//Webkey 如果没有设置密码则输入null
        Log.i(TAG, "加入频道结果:" + code);
        if (code == 0) {
            mCallId = mRtcEngine.getCallId();//音频质量评分呼叫标识符
            QueryUserStatus(mList);
        }
    }

    /*
     * 翻转摄像头
     */
    public void switchCamera(View view) {
        // The selected state of the image tracks which camera is in use.
        mBinding.groupCameraImg.setSelected(!mBinding.groupCameraImg.isSelected());
        mRtcEngine.switchCamera();
    }

    /*
     * 扬声器
     */
    public void setDefaultAudioRoutetoSpeakerphone(View view) {
        // The local "type" shadows the field. The image's selected state is the source of truth:
        // unselected turns the speaker on and marks the image selected, and selected turns it off.
        boolean type = mBinding.groupSpeakerImg.isSelected();
        mBinding.groupSpeakerImg.setSelected(!type);
        mRtcEngine.setEnableSpeakerphone(!type);
    }

    /*
     * 静音
     */
    public void Mute(View view) {
        // Selected means muted. Each tap flips both the image and the local audio stream.
        boolean type = mBinding.groupMuteImg.isSelected();
        mBinding.groupMuteImg.setSelected(!type);
        mRtcEngine.muteLocalAudioStream(!type);
    }

    /*
     * 接听与拒接响铃结束后，切换至通话过程，
     */
    public void onMakeCallClicked(View view) {
        // Answers the call. It joins the channel with the engine prepared in initData, swaps to
        // the in-call layout, and posts a status-0 event for the user's own uid, which upUI uses
        // to mark that tile and stop the ring.
        if (PermissionUtils.checkPermissionAllGranted(VideoGroupActivity.this, PermissionUtils.AUDIO)
                || PermissionUtils.checkPermissionAllGranted(VideoGroupActivity.this, PermissionUtils.CAMERA)) {
            joinChannel();// Tutorial Step 3、5

            mBinding.receiveContainer.setVisibility(View.GONE);
            mBinding.groupLayout.setVisibility(View.VISIBLE);
            //更新接听状态
            for (int i = 0; i < mList.size(); i++) {// 设置接听状态
                UserInfo user = mList.get(i);
                if (user.getId().equals(ImApplication.userInfo.getId())) {
                    user.setLink(true);
                    mList.set(i, user);

                    UniteUpdateDataModel model = new UniteUpdateDataModel();
                    model.setKey("更新用户状态");

                    JSONObject json = new JSONObject();
                    try {
                        json.put("uid", user.getId());
                        json.put("status", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Posts only if at least one field went into the JSON. A failed first put
                    // leaves it empty, and nothing is sent.
                    if (json.length() != 0) {
                        model.setValue(json.toString());
                        EventBus.getDefault().postSticky(model);
                    }
                }
            }
        }
    }

    /**
     * Decline or hang-up. It stops the ring, clears the shared surfaces, releases the engine
     * through closeOnLinCall, and finishes.
     */
    public void onEncCallClicked(View view) {
        SoundPlayer.instance(this).stop();
        VideoAChatAdapter.viewHashMap.clear();
        closeOnLinCall();
        finish();
    }

    /**
     * UI changes here go through runOnUiThread. The status updates go through sticky EventBus
     * posts, which upUI receives on the main thread because of its MAIN thread mode.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            Log.d(TAG, "onFirstRemoteVideoDecoded: ");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        @Override
        public void onUserJoined(final int uid, int reason) {
            Log.d(TAG, "onUserJoined: uid " + uid);
            Log.d(TAG, "onUserJoined: reason " + reason);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.answerStatus.setText("正在通话");
                }
            });
            // Once isOnline is true, the countdown task stops decrementing and never expires.
            isOnline = true;
            // uid 0 is skipped, so only real member ids reach the adapter.
            if (uid != 0) {//对方加入过来后，本地要更新状态
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");

                JSONObject json = new JSONObject();
                try {
                    json.put("uid", uid);
                    json.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (json.length() != 0) {
                    model.setValue(json.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {//本地加入频道成功，
            Log.i(TAG, "onJoinChannelSuccess:channel" + channel);
            Log.i(TAG, "onJoinChannelSuccess:uid" + uid);
            Log.i(TAG, "onJoinChannelSuccess:elapsed" + elapsed);

            isOnline = true;
            // Marks the user's own tile connected and switches the status text once the engine
            // confirms the join.
            if (uid != 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.answerStatus.setText("正在通话");
                    }
                });
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");
                JSONObject json = new JSONObject();
                try {
                    json.put("uid", uid);
                    json.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (json.length() != 0) {
                    model.setValue(json.toString());
                    EventBus.getDefault().postSticky(model);
                }
            }

        }

        //对方断开连接，
        @Override
        public void onUserOffline(final int uid, int reason) {
            Log.d(TAG, "onUserOffline: uid:" + uid + "----reason:" + reason);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For the two one-to-one type values, a member leaving ends the screen with a
                    // toast. For any other type, the call continues.
                    if (type.equals("video_receive") || type.equals("video_send")) {
                        ToastUtils.showLong(getApplication(), R.string.avchat_invalid_channel_id_finish);
                        finish();
                    } else {
                        // Status 1 tells upUI to show that member's tile as offline.
                        if (uid != 0) { //对方断开连接，，发广播，
                            UniteUpdateDataModel model = new UniteUpdateDataModel();
                            model.setKey("更新用户状态");
                            JSONObject json = new JSONObject();
                            try {
                                json.put("uid", uid);
                                json.put("status", 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (json.length() != 0) {
                                model.setValue(json.toString());
                                EventBus.getDefault().postSticky(model);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onUserMuteVideo(int uid, final boolean muted) {
            // Posts status 0 for the member whatever the muted flag says.
            if (uid != 0) {//对方加入过来后，本地要更新状态
                UniteUpdateDataModel model = new UniteUpdateDataModel();
                model.setKey("更新用户状态");

                JSONObject json = new JSONObject();
                try {
                    json.put("uid", uid);
                    json.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (json.length() != 0) {
                    model.setValue(json.toString());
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

    public void QueryUserStatus(List<UserInfo> mList) {//查询是否在线
        for (UserInfo info : mList) {
            JSONObject json = new JSONObject();
            try {
                json.put("name", joinChannel);
                json.put("account", info.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //向群成员推送群邀请
    private void sendGroupVideoCall(List<UserInfo> userInfoList) {
        // The channel name is the current time in milliseconds as a decimal string, unique to this
        // invitation.
        joinChannel = System.currentTimeMillis() + "";
        JSONObject json = new JSONObject();
        try {
            json.put("type", "group_video");
            // Shows the remark as the caller's nickname when it is non-empty, and the account name
            // otherwise.
            json.put("friendNick", ImApplication.userInfo.getRemark().isEmpty() ? ImApplication.userInfo.getName() : ImApplication.userInfo.getRemark());
            json.put("friendicon", ImApplication.userInfo.getIcon());
            json.put("joinChannel", joinChannel);
            json.put("friendType", "friend");
            json.put("friend", ImApplication.userInfo.getId());
            json.put("cgid", ImApplication.userInfo.getId());
            List<JSONObject> list = new ArrayList<>();
            for (UserInfo user : userInfoList) {
                JSONObject object = new JSONObject();
                object.put("id", user.getId());
                object.put("icon", user.getIcon());
                list.add(object);
            }
            // List.toString on JSONObjects gives "[{...}, {...}]", which is valid JSON text. A
            // receiver's initData parses it back with new JSONArray. For example, two members give
            // a two-element array.
            json.put("userList", list.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (UserInfo user : userInfoList) {
            // Every member except the caller gets the same message, including the full member
            // list, so each receiver can build the same grid.
            if (!user.getId().equals(ImApplication.userInfo.getId())) {//发送频道链接，
                ImApplication.getmAgoraAPI().messageInstantSend(user.getId(), 0, json.toString(), "");
            }
        }
    }

    /*
     * 轮询在线状态
     */
    private void startPolling() {//监听在线状态，60秒
        // Sends the countdown length to the handler, which runs on the main thread's looper
        // because it is created with the activity.
        Message msg = new Message();
        msg.what = WHAT_START_TIME;
        msg.arg1 = MESSAGE_TIME_PERIOD;
        handler.sendMessage(msg);
    }

    /**
     * Called only when the countdown expires. It tells the caller that nobody picked up, then
     * closes the screen.
     */
    private void stopPolling() {//取消拨打，停留到60秒后，
        ToastUtils.showLong(getApplication(), R.string.avchat_no_pickup_call);
        finish();
    }

    private Handler handler = new Handler() {  // handle
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_START_TIME) {
                final int time = msg.arg1;
                //设置定时器
                timer = new Timer();
                // Zero delay and a 1000 ms period. With 60, the first run sees t=60 and each later
                // run takes one off, so the run about 60 seconds in sees t=0, cancels the timer,
                // and closes on the UI thread.
                timer.schedule(new TimerTask() {
                    int t = time;

                    @Override
                    public void run() {
                        if (t <= 0) {//取消计时器
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeOnLinCall();
                                    stopPolling();
                                }
                            });
                            return;
                        }

                        // While the call is connected, every run returns early. t stays frozen,
                        // and the timer keeps firing until onDestroy cancels it.
                        if (isOnline) {//接收到对方回执时，
                            return;
                        }
                        t--;
                    }
                }, 0, 1000);
            }
        }
    };

    private void closeOnLinCall() {
        if (!isOnline) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "close");
                json.put("joinChannel", joinChannel);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // leaveChannel comes before the static destroy. Nulling the field makes a second call skip
        // this block.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    /**
     * Written from the engine's callback thread, from upUI, and from onDestroy, and read by the
     * timer thread. Any true value stops the no-answer countdown.
     */
    private boolean isOnline = false;

    @Subscribe(threadMode = ThreadMode.MAIN)//广播接收器，对方已经退出频道，拨打者进行弹窗提示取消
    public void upUI(UniteUpdateDataModel model) {
        // Every event delivered here sets isOnline, including ones whose key matches none of the
        // branches below.
        isOnline = true;
        // Each handled sticky event is removed so it is not kept for later subscribers.
        if (model.getKey().equals("更新通话状态")) {
            EventBus.getDefault().removeStickyEvent(model);
        } else if (model.getKey().equals("更新用户状态")) {
            // getValueJson parses the JSON posted under the user-status key: the uid and a status
            // of 0 for connected or 1 for offline.
            JSONObject jo = model.getValueJson();
            SoundPlayer.instance(this).stop();
            // The uid selects the surface through the adapter, and the status is passed as the
            // string "0" or "1".
            int uid = jo.optInt("uid");
            if ( jo.optInt("status") == 1) {
                adapter.setSurfaceViewVideoStatus(uid, jo.optInt("status") + "");
            } else {
                adapter.setSurfaceViewVideoStatus(uid, jo.optInt("status") + "");
            }
            EventBus.getDefault().removeStickyEvent(model);
        } else if (model.getKey().equals("拒绝接听") && model.getValue().equals(joinChannel)) {
            // A refusal counts only when its value equals this call's channel name. Refusals for
            // other calls are ignored and left as sticky events.
            finish();
            ToastUtils.showLong(getApplication(), "对方拒绝接听");
            EventBus.getDefault().removeStickyEvent(model);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Visible again, so the ongoing-call notification from onStop is cancelled.
        isShowing = true;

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
        // Shows the ongoing-call notification when the screen leaves view. A following onDestroy
        // cancels it again.
        activeCallingNotifier();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");

        // Releases the engine if no hang-up path has already done so.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }

        handler.removeCallbacks(null);
        // Timer is null when the activity finished before initData ran.
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);

        SoundPlayer.instance(this.getApplication()).stop();

        isUserFinish = true;
        // Any countdown run still in progress sees isOnline and returns without calling
        // closeOnLinCall or finish.
        isOnline = true;

        cancelCallingNotifier();
    }

    /**
     * The notification is shown only while the activity has not been destroyed and a notifier
     * exists.
     */
    private void activeCallingNotifier() {
        if (notifier != null && !isUserFinish) {
            notifier.activeCallingNotification(true, getApplicationInfo().icon);
        }
    }


    private void cancelCallingNotifier() {
        if (notifier != null) {
            notifier.activeCallingNotification(false, getApplicationInfo().icon);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the hang-up button. Returning true consumes the key, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            SoundPlayer.instance(VideoGroupActivity.this).stop();
            VideoAChatAdapter.viewHashMap.clear();
            closeOnLinCall();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
