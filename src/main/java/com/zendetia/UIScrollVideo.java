/*
 * Embeds a scrolling video player in an APICloud web page as a native module and controls it from
 * JavaScript through the jsmethod_ entry points. open() first tears down any earlier session, then
 * init() measures the video, sends the page its display height, builds the player view and inserts
 * it at the position and width read through JsParamsUtil. Playback mostly goes through
 * FastVideoPlayer; the AliVcMediaPlayer path feeds listener callbacks into progress, completion
 * and error handlers. Broadcasts and an EventBus event pause the video or restore the small
 * layout, and close() reports the watched seconds and removes everything.
 */
package com.zendetia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.baselibrary.MessageBus;
import com.baselibrary.utils.CommonUtil;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.welvorio.video.FastVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UIScrollVideo extends UZModule {

    private static final String TAG = "UIScrollVideo";
    private AliVcMediaPlayer mPlayer;
    private JsParamsUtil mJsParamsUtil;
    private UZModuleContext mModuleContext;
    private MainLayout mMainView;
    private FastVideoPlayer fastVideoPlayer;
    private View mPlayerView;
    private ProgressBar loading;
    private ImageView thumbnails;
    private SurfaceView mSurfaceView;
    /**
     * Main-thread handler that hides viewLayout, if set, on any message; initPlayerView posts
     * message 100 to it after three seconds and close() cancels it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewLayout != null) {
                viewLayout.setVisibility(View.GONE);
            }
        }
    };

    private View viewLayout;
    private final DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Display height of the player, set by getPlay() before insertView() reads it in mainLayout(),
     * so that order in init() must be kept.
     */
    private float videoHeight;
    /**
     * While true, showVideoProgressInfo() leaves the text and seek bar alone so a seek in progress
     * is not overwritten; frame-info and seek-complete callbacks clear it.
     */
    private boolean inSeek = false;
    private boolean isCompleted = false;
    private SeekBar progressBar;
    private ImageView btnPlay;
    private ImageView fullscreen;
    private TextView durationTxt;
    private TextView positionTxt;
    /**
     * Watched time in whole seconds, updated by the progress timer and sent to the server by
     * videoDestroy().
     */
    private int videoTime = 0;
    private ImageView back;
    private View topBar;
    private HomeKeyEventBroadCastReceiver homeKeyReceiver;
    private VideoBroadcastReceiver videoBroadcastReceiver;

    public UIScrollVideo(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_open(UZModuleContext moduleContext) {
        Log.e(TAG, "jsmethod_open: ");
        // The context is kept so later calls (layout, URL, uid and aid lookups) read the same
        // parameters.
        mModuleContext = moduleContext;
        mJsParamsUtil = JsParamsUtil.getInstance();
        // close() destroys any previous player and view and unregisters from EventBus first, so
        // the register at the end of this method does not happen twice. Because close() leaves
        // mMainView null, init() builds a fresh view here.
        close();
        if (mMainView != null) {
            mMainView.setVisibility(View.VISIBLE);
        } else {
            init();
        }
        EventBus.getDefault().register(this);
    }

    public void jsmethod_hide(UZModuleContext moduleContext) {
        if (mMainView != null) {
            mMainView.setVisibility(View.GONE);
            // Hiding also pauses the video so it does not keep playing off screen; show() resumes
            // it.
            pause();
        }
    }

    public void jsmethod_show(UZModuleContext moduleContext) {
        if (mMainView != null) {
            mMainView.setVisibility(View.VISIBLE);
            resume();
        }
    }

    public void jsmethod_stop(UZModuleContext moduleContext) {
        stop();
    }

    public void jsmethod_close(UZModuleContext moduleContext) {
        close();
    }

    private void init() {
        // CLOSE_SYSTEM_DIALOGS is sent by the system when the home or recent-apps key is pressed;
        // the receiver then pauses playback.
        homeKeyReceiver = new HomeKeyEventBroadCastReceiver();
        getContext().registerReceiver(homeKeyReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        // getPlay() must run before insertView() because it computes videoHeight, which sizes the
        // inserted view.
        getPlay(mJsParamsUtil.url(mModuleContext));
        initView();
        start();
        insertView();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("videoBroadcastReceiver");
        videoBroadcastReceiver=new VideoBroadcastReceiver();
        getContext().registerReceiver(videoBroadcastReceiver,intentFilter);
        // Announces the start of video playback with the custom action voiceBroadcastReceiver so
        // other components listening for it can react.
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("voiceBroadcastReceiver");
        getContext().sendBroadcast(intent);
    }

    private void getPlay(String mUri) {
        Log.e("ceshi",mUri);
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (null != mUri) {
                // Network sources get an explicit User-Agent header when read; local paths are
                // opened directly.
                if (mUri.startsWith("http")) {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                    retriever.setDataSource(mUri, headers);
                } else {
                    retriever.setDataSource(mUri);
                }
            }
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            float vWidth = Float.parseFloat(widthStr);
            float vHeight = Float.parseFloat(heightStr);
            // Landscape videos are scaled to the screen width in dp, e.g. a 1080 px wide screen at
            // density 3 gives 360 dp, and a 1920x1080 video gives 360 / 1920 * 1080 = 202.5, sent
            // as 202. Portrait or square videos get a fixed 210.
            if (vWidth > vHeight) {
                videoHeight =  px2dip(getContext(), metrics.widthPixels) / vWidth * vHeight;
                JSONObject ret = new JSONObject();
                ret.put("height", (int) videoHeight);
                // The event name sent to the page is the video URL itself, with the height in the
                // payload.
                sendEventToHtml5(mJsParamsUtil.url(mModuleContext), ret);
            } else {
                videoHeight = 210;
                JSONObject ret = new JSONObject();
                ret.put("height", videoHeight);
                sendEventToHtml5(mJsParamsUtil.url(mModuleContext), ret);
            }
        } catch (Exception e) {
            Log.e("TAG", "MediaMetadataRetriever exception " + e);
            videoHeight = 210;
            JSONObject ret = new JSONObject();
            try {
                ret.put("height", videoHeight);
            } catch (org.json.JSONException je) {
                Log.e("TAG", "height " + je);
            }
            sendEventToHtml5(mJsParamsUtil.url(mModuleContext), ret);
        } finally {
            // Released in finally so the retriever is freed on both success and failure.
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                Log.e("TAG", "MediaMetadataRetriever release " + e);
            }
        }
    }

    private void initView() {
        initPlayerView();
    }

    private void initPlayerView() {
        mPlayerView = mContext.getLayoutInflater().inflate(R.layout.view_scroll_video_play, null);
        fastVideoPlayer = mPlayerView.findViewById(R.id.fast_video);
        // The same URL used for the metadata probe is handed to the view player.
        fastVideoPlayer.setUp(mJsParamsUtil.url(mModuleContext), "", 0);
        handler.sendEmptyMessageDelayed(100, 3000);
    }

    /**
     * One-second tick: each message calls showVideoProgressInfo(), which posts the next one,
     * forming a loop until stopUpdateTimer() removes it.
     */
    private final Handler progressUpdateTimer = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };
    /**
     * Sets up the Ali player on mSurfaceView with a playing cache and listeners that each hold the
     * module only weakly, then starts playback.
     */
    private void initPlayer() {
        mPlayer = new AliVcMediaPlayer(mContext, mSurfaceView);
        //设置缓冲路径
        String PATH_STORE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        mPlayer.setPlayingCache(true, PATH_STORE, 60 * 60, 300);
        //设置播放器循环模式,传入是否循环播放参数
        mPlayer.setCirclePlay(false);
        //设置准备回调侦听
        mPlayer.setPreparedListener(new MyPrepareListener(this));
        //设置缓冲及视频量回调侦听
        mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
        //设置出错回调侦听
        mPlayer.setErrorListener(new MyErrorListener(this));
        //设置播放完成回调侦听
        mPlayer.setCompletedListener(new MyCompletedListener(this));
        //设置Seek完成回调侦听
        mPlayer.setSeekCompleteListener(new MySeekCompleteListener(this));
        start();
    }

    private void insertView() {
        mMainView = new MainLayout(context());
        mMainView.setBackgroundColor(Color.TRANSPARENT);
        addChildViews();
        String fixedOn = mJsParamsUtil.fixedOn(mModuleContext);
        boolean fixed = mJsParamsUtil.fixed(mModuleContext);
        // The trailing true and the fixedOn/fixed values come from the page parameters;
        // smallScreen() repeats this exact call to restore the layout.
        insertViewToCurWindow(mMainView, mainLayout(), fixedOn, fixed, true);
        //这段避免遮罩层下面的点击事件会穿透
        mMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void addChildViews() {
        // The player view may still be attached from a previous insert; removing all children
        // first keeps it from being added twice, which Android rejects for a view that already has
        // a parent.
        mMainView.removeAllViewsInLayout();
        mMainView.addView(mPlayerView);
    }

    private RelativeLayout.LayoutParams mainLayout() {
        int w = mJsParamsUtil.w(mModuleContext, context());
        mJsParamsUtil.h(mModuleContext, context());
        int x = mJsParamsUtil.x(mModuleContext);
        int y = mJsParamsUtil.y(mModuleContext);
        // Width comes from the page parameters in px and height from videoHeight, which is in dp;
        // margins place the view at x, y.
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(w, CommonUtil.dip2px(context(), videoHeight));
        lp.setMargins(x, y, 0, 0);
        return lp;
    }

    private static int px2dip(Context ctx, float pxValue) {
        float density = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 1080 px / 3.0 = 360.0 becomes 360
        // and 1081 / 3.0 = 360.33 stays 360.
        return (int) (pxValue / density + 0.5f);
    }
    /**
     * Full-screen layout covering the whole screen with no margins, used by fullScreen().
     */
    private RelativeLayout.LayoutParams mainLayoutFull() {
        int w = CommonUtil.getScreenWidth(context());
        int h = CommonUtil.getScreenHeight(context());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.setMargins(0, 0, 0, 0);
        return lp;
    }
    /**
     * Once the player is ready, playback starts and the loading spinner and thumbnail are hidden.
     */
    private void onPrepared() {
        mPlayer.play();
        loading.setVisibility(View.GONE);
        thumbnails.setVisibility(View.GONE);
    }

    private void onFrameInfoListener() {
        inSeek = false;
        showVideoProgressInfo();
    }

    private void showVideoProgressInfo() {
        if (mPlayer != null) {
            //当前视频播放点
            int curPosition = mPlayer.getCurrentPosition();
            //视频总长度
            int duration = mPlayer.getDuration();
            //缓存进度点
            int bufferPos = mPlayer.getBufferPosition();

            // Example: at 12,400 ms played, curPosition is greater than videoTime, so 12,900 /
            // 1000 = 12 seconds is stored; the 500 ms rounds to the nearest second.
            if(!inSeek) {
                positionTxt.setText(CommonUtil.Formatter.formatTime(curPosition));
                durationTxt.setText(CommonUtil.Formatter.formatTime(duration));
                progressBar.setMax(duration);
                progressBar.setSecondaryProgress(bufferPos);
                progressBar.setProgress(curPosition);
                if (curPosition>videoTime){
                    curPosition+=500;
                    videoTime = curPosition/1000;
                }
            }
        }
        // Rescheduled even when mPlayer is null, so the one-second loop keeps running until
        // stopUpdateTimer() is called.
        startUpdateTimer();
    }

    private void addLookVideoTimes(String uid,String aid,String seconds){
        // The result is only logged; neither success nor failure changes module state.
        SendRequest.addLookVideoTimes(uid, aid, seconds, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("responseonError", e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("response", response);
            }
        });
    }
    private void startUpdateTimer() {
        // Removing the pending tick before posting keeps at most one timer message queued, however
        // often this is called.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }
    private void start() {
        fastVideoPlayer.startVideoAfterPreloading();
    }

    private void pause() {
        if (fastVideoPlayer!=null){
            fastVideoPlayer.pause();
        }
    }
    /**
     * Like pause(), this only pauses the view player, so show() or resume() can continue from the
     * same point.
     */
    private void stop() {
        if (fastVideoPlayer!=null){
            fastVideoPlayer.pause();
        }
    }

    private void resume() {
        if (fastVideoPlayer!=null){
            fastVideoPlayer.start();
        }
    }
    /**
     * Stops and destroys the Ali player and reports the watched seconds for the page's uid and
     * aid; nothing happens when no Ali player exists.
     */
    private void videoDestroy() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.destroy();
            addLookVideoTimes(mJsParamsUtil.uid(mModuleContext), mJsParamsUtil.aid(mModuleContext), String.valueOf(videoTime));

        }
    }

    /**
     * Pauses then restarts through start(), which goes through the view player's preloading path.
     */
    private void replay() {
        stop();
        start();
    }

    /**
     * Whatever the error code or message, the user sees the same toast and playback is paused.
     */
    private void onError(int code, String message) {
        pause();
        loading.setVisibility(View.GONE);
        Toast.makeText(mContext, "网络连接似乎出现问题，请重试", Toast.LENGTH_SHORT).show();
    }

    private void onCompleted() {
        isCompleted = true;
        // Shows the final position, then cancels the tick that showVideoProgressInfo() just
        // scheduled; the order matters or the timer would keep running.
        showVideoProgressInfo();
        stopUpdateTimer();
        btnPlay.setImageResource(R.drawable.module_ic_media_pause);
        loading.setVisibility(View.GONE);
    }


    private void onSeekCompleted() {
        inSeek = false;
    }


    private void close() {
        videoDestroy();
        if (mMainView != null) {
            // The view is removed and the reference cleared so a later open() builds a new one.
            removeViewFromCurWindow(mMainView);
            mMainView = null;
        }
        if (fastVideoPlayer != null) {
            // Leaves full screen (when it is in it) before releasing all FastVideoPlayer instances,
            // so the player is back in normal mode when released.
            if (fastVideoPlayer.screen == FastVideoPlayer.SCREEN_FULLSCREEN) {
                fastVideoPlayer.gotoScreenNormal();
            }
            FastVideoPlayer.releaseAllVideos();
        }
        handler.removeMessages(100);
        if (homeKeyReceiver != null) {
            getContext().unregisterReceiver(homeKeyReceiver);
            homeKeyReceiver = null;
        }
        if (videoBroadcastReceiver != null) {
            getContext().unregisterReceiver(videoBroadcastReceiver);
            videoBroadcastReceiver = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because it changes views; a fullScreen code restores the small,
     * page-positioned layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBus event) {
        if (event.getCodeType().equals("fullScreen")){
            smallScreen();
        }

    }


    private static class MySeekCompleteListener implements MediaPlayer.MediaPlayerSeekCompleteListener {
        /**
         * The player keeps these listeners, so a weak reference avoids keeping the module alive;
         * once it is collected, callbacks are ignored.
         */
        private final WeakReference<UIScrollVideo> activityWeakReference;

        public MySeekCompleteListener(UIScrollVideo activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekCompleted() {
            UIScrollVideo activity = activityWeakReference.get();
            if (activity != null) {
                activity.onSeekCompleted();
            }
        }
    }

    private static class MyCompletedListener implements MediaPlayer.MediaPlayerCompletedListener {

        private final WeakReference<UIScrollVideo> activityWeakReference;

        public MyCompletedListener(UIScrollVideo activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompleted() {
            UIScrollVideo activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompleted();
            }
        }
    }

    private static class MyErrorListener implements MediaPlayer.MediaPlayerErrorListener {
        private final WeakReference<UIScrollVideo> activityWeakReference;

        public MyErrorListener(UIScrollVideo activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(int code, String message) {
            UIScrollVideo activity = activityWeakReference.get();
            if (activity != null) {
                activity.onError(code, message);
            }
        }
    }

    private static class MyFrameInfoListener implements MediaPlayer.MediaPlayerFrameInfoListener {
        private final WeakReference<UIScrollVideo> activityWeakReference;

        public MyFrameInfoListener(UIScrollVideo activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onFrameInfoListener() {
            UIScrollVideo activity = activityWeakReference.get();
            if (activity != null) {
                activity.onFrameInfoListener();
            }
        }
    }

    private static class MyPrepareListener implements MediaPlayer.MediaPlayerPreparedListener {
        private final WeakReference<UIScrollVideo> activityWeakReference;

        public MyPrepareListener(UIScrollVideo activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            UIScrollVideo activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }


    /**
     * true switches to full screen, false back to the page layout.
     */
    private void toggleOrientation(boolean isLand) {
        if (isLand) {
            fullScreen();
        } else {
            smallScreen();
        }
    }
    /**
     * Re-inserts the same view with full-screen parameters and pads the top bar by the status bar
     * height so its controls sit below it.
     */
    private void fullScreen() {
        if (mMainView != null) {
            removeViewFromCurWindow(mMainView);
            addChildViews();
            insertViewToCurWindow(mMainView, mainLayoutFull());
            topBar.setPadding(0, CommonUtil.getStatusBarHeight(mContext), 0, 0);
            back.setVisibility(View.VISIBLE);
            fullscreen.setVisibility(View.GONE);
            fullscreen.setImageResource(com.alilibrary.R.drawable.ic_vod_fullscreen);
        }
    }
    /**
     * Reverses fullScreen(): same parent view, page-defined size and position, no top padding,
     * back button hidden and full-screen button shown.
     */
    private void smallScreen() {
        if (mMainView != null) {
            removeViewFromCurWindow(mMainView);

            addChildViews();
            String fixedOn = mJsParamsUtil.fixedOn(mModuleContext);
            boolean fixed = mJsParamsUtil.fixed(mModuleContext);
            insertViewToCurWindow(mMainView, mainLayout(), fixedOn, fixed, true);
            if (topBar != null) {
                topBar.setPadding(0, 0, 0, 0);
            }
            if (back != null) {
                back.setVisibility(View.GONE);
            }
            if (fullscreen != null) {
                fullscreen.setVisibility(View.VISIBLE);
                fullscreen.setImageResource(com.alilibrary.R.drawable.ic_vod_fullscreen);
            }
        }
    }
    private class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            stop();
        }
    }

    /**
     * Pauses playback whenever the videoBroadcastReceiver action registered in init() is
     * broadcast.
     */
    public class VideoBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            pause();
        }
    }
}
