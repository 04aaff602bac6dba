/*
 * Shows a vertical, one-page-at-a-time feed of videos built from a JSON array in the launching
 * intent, and routes each page's buttons to server calls for follow, like, comment and share. When
 * a scroll settles, the code reports watch time for the page being left, restarts playback if the
 * page changed, refreshes the new page's counts, fetches the next feed page at the end, and
 * broadcasts a page change. Playback progress arrives through a non-exported broadcast receiver
 * that updates currentTime; the scroll listener, the receiver and onDestroy send that value as
 * viewing time for currentPosition. One overlay panel holds either an article's top-level comments
 * or one comment with its replies, and isComment records which, so back, cancel, post and like all
 * branch on it. Like taps update the UI at once and send the request after a shared 1.5 s
 * debounce.
 */
package com.welvorio.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.welvorio.MyApplication;
import com.welvorio.R;
import com.welvorio.voice.BackgroundTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the single handler for video-page taps, comment-row taps and plain view clicks,
 * so every interaction ends up in one of the callbacks below.
 */
public class VideoActivity extends AppCompatActivity  implements VideoAdapter.RecyclerItemClickListener, View.OnClickListener, VideoCommentAdapter.RecyclerItemClickListener{


    private ImageView iv_back;
    private LinearLayoutManager layoutManager;
    private LinearLayout ll_share,ll_wx,ll_pyq,ll_qq,ll_kj,ll_comment;
    private TextView cancel;
    private BackgroundTextView tv_bg;
    private View view_bg;
    private ImageView iv_cancel;
    private PagerSnapHelper snapHelper;
    private TextView tv_comment,addComment;
    private EditText et_comment;
    /**
     * currentPosition is the index of the page on screen: the page the feed opens on (item), then
     * the page that last settled. currentTime
     * is the latest videoTime extra from the progress broadcast, and it is sent as a string
     * wherever watch time is reported.
     */
    private int currentPosition,currentTime;
    /**
     * This is true once the top-level comment list has loaded and false once a reply list has
     * loaded. It starts false, so before any comments load, cancel and back follow the reply
     * branch.
     */
    private boolean isComment;
    /**
     * timerSupport and timerTask hold the latest pending like request, and supportKey names its
     * item (type and position), so a new tap on the same item cancels it while a pending request
     * for another item still goes out. timer only runs the one-off reward task.
     */
    private Timer timerSupport, timer;
    private TimerTask timerTask;
    private String supportKey;
    private VideoAdapter videoAdapter;
    private VideoCommentAdapter videoCommentAdapter;
    private VideoInfo videoInfo;
    /**
     * All except the defaults are replaced from the intent extras in initParam. A cursor of "0"
     * means the feed has no further pages (see getBannerListByCid).
     */
    private String id = "",uid = "",url = "", jobToken = "", token = "", cursor = "";
    /**
     * item is the index of the article the feed opens on. positionComment is the index of the
     * article whose comments are in the overlay, and it is reused when posting and when returning
     * from a reply view.
     */
    private int item = 0,positionComment = 0;
    /**
     * This list object is passed to VideoAdapter once and is only changed in place, so the adapter
     * always sees additions and field updates made here.
     */
    private final List<VideoInfo> videoInfoList = new ArrayList<VideoInfo>();      // 帖子集合
    /**
     * This list either holds top-level comments (adapterType "1") or holds a root comment ("2") at
     * index 0 followed by its replies ("3"), depending on the last comment request that answered.
     */
    private final List<Comment> list = new ArrayList<Comment>();         // 评论集合

    /**
     * This is a single TimerTask instance, and a TimerTask can be scheduled only once. So
     * postReceiveTime, which schedules it, must succeed at most once per activity, and it is only
     * called from initView. The task runs on the Timer's background thread.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // jobToken is read when the task fires, so it holds the value from the most recent
            // articleDetailsByAid response, which may belong to a later page than the opening one.
            postReceiveAwards (jobToken);   // 领取奖励
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // initParam must run first because initView needs the filled videoInfoList and the item
        // index to build the adapter and scroll to the opening page.
        initParam();   //初始化参数
        initView();
        currentTimeBroadcastReceiver();    //接收视频播放进度
    }

    /**
     * Rebuilds videoInfoList from the avdStr JSON array and sets item to the index whose aid
     * equals avdId. For example, if avdId is "7" and the aids are ["3","7","9"], item becomes 1.
     * If nothing matches, item stays 0. If a JSONException occurs partway through, the entries
     * parsed before it are kept.
     */
    private void initParam() {
        videoInfoList.clear();
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");        //获取id
        uid = bundle.getString("uid");        //获取uid
        url =bundle.getString("url");       //获取网址
        token =bundle.getString("token");       //获取token
        cursor =bundle.getString("cursor");    //获取分页

        String avdId = bundle.getString("avdId");    //文章id
        String avdStr = bundle.getString("avdStr");    //文章集合
        videoInfoList.clear();
        try {
            JSONArray jsonArray = new JSONArray(avdStr);
            for(int i = 0; i < jsonArray.length() ; i ++){
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // There is no break, so when several entries share the aid, the last one decides
                // item.
                if (jsonObject.optString("aid").equals(avdId)) {
                    item = i;
                }
                // The Characteristic is read from the same JSON object as the article, so its id,
                // status, ctime and similar fields come from the article's own keys.
                VideoInfo.Characteristic characteristic = new VideoInfo.Characteristic(jsonObject.optString("id"), jsonObject.optString("explain"), jsonObject.optString("icon"),
                        jsonObject.optString("status"), jsonObject.optString("sortValue"), jsonObject.optString("ctime"), jsonObject.optString("utime"));
                VideoInfo videoInfo = new VideoInfo(jsonObject.optString("uid"), jsonObject.optString("aid"), jsonObject.optString("cover"),
                        jsonObject.optString("title"), jsonObject.optString("articleType"), jsonObject.optString("status"), jsonObject.optString("videoUrl"), jsonObject.optString("userName"),
                        jsonObject.optString("watermark"), jsonObject.optString("share"), jsonObject.optString("commentNum"), characteristic, jsonObject.optBoolean("favorite"),
                        jsonObject.optBoolean("support"), jsonObject.optBoolean("browse"), jsonObject.optString("ctime"),
                        jsonObject.optString("sort"), jsonObject.optString("lastUpdateTime"), jsonObject.optBoolean("show"));
                videoInfoList.add(videoInfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ll_share = findViewById(R.id.ll_share);
        ll_wx = findViewById(R.id.ll_wx);
        ll_pyq = findViewById(R.id.ll_pyq);
        ll_qq = findViewById(R.id.ll_qq);
        ll_kj = findViewById(R.id.ll_qq_kj);
        cancel = findViewById(R.id.cancel);
        tv_bg = findViewById(R.id.tv_bg);
        view_bg = findViewById(R.id.view_bg);
        iv_cancel = findViewById(R.id.iv_cancel);
        tv_comment = findViewById(R.id.tv_comment);       //评论标题
        RecyclerView rv_comment = findViewById(R.id.rv_comment);     //评论
        ll_comment = findViewById(R.id.ll_comment);       //评论,包含）添加评论
        addComment = findViewById(R.id.addComment);          //添加评论
        et_comment = findViewById(R.id.et_comment);         //输入框

        // The snap helper makes each fling settle on exactly one page, and its findSnapView is
        // later used to work out which page is showing.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);         //一页一页滑动
        videoAdapter = new VideoAdapter(this, videoInfoList);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Called before setAdapter: the layout manager keeps the pending position and applies it
        // at the first layout, so the feed opens on the chosen article.
        currentPosition = item;
        recyclerView.scrollToPosition(item);              //定位文章位置
        recyclerView.setAdapter(videoAdapter);

        // All per-page work is done only when scrolling reaches the idle state, so a drag across
        // several pages triggers one round of requests for the page it finally lands on.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // currentPosition still holds the page being left at this point, so the watch
                    // time is credited to that page before the index is updated below.
                    addLookVideoTimes(uid,videoInfoList.get(currentPosition).getAid(),String.valueOf(currentTime));                //添加视频浏览时长
                    View view = snapHelper.findSnapView(layoutManager);
                    final int position = recyclerView.getChildAdapterPosition(view);
                    // Only a real page change stops every player and starts the new page's player.
                    // Settling back on the same page leaves its playback running.
                    if (currentPosition != position){
                        VideoPlayer.releaseAllVideos();
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        if (viewHolder instanceof VideoAdapter.VideoViewHolder) {
                            ((VideoAdapter.VideoViewHolder) viewHolder).mp_video.startVideo();
                        }
                    }
                    if (videoInfoList.size() > position){
                        // true selects the partial refresh in articleDetailsByAid, which avoids
                        // rebinding every page while the user is watching.
                        articleDetailsByAid(position,videoInfoList.get(position).getAid(),true);
                    }
                    // This only loads more when position is the last index (see
                    // getBannerListByCid).
                    getBannerListByCid(position);            //文章分页获取
                    // The index is updated after the calls above, so the next idle event or
                    // progress report is credited to this page.
                    currentPosition = position;                   //记录上一个条目
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The broadcast is sent on every idle state, including when the settle
                    // returned to the same page.
                    intent.setAction("voiceBroadcastReceiver");        //页面执行切换后发送广播
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy){}
        });

        videoCommentAdapter = new VideoCommentAdapter(this, list);
        rv_comment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_comment.setAdapter(videoCommentAdapter);
        addListener();           //监听
        // Opening on the last item of a list longer than three triggers a page fetch right away.
        getBannerListByCid(item);      // 文章分页获取
        if (videoInfoList.size() > item) {
            // Passing false requests a full notifyDataSetChanged, because the adapter has just
            // been attached and every page needs binding.
            articleDetailsByAid(item,videoInfoList.get(item).getAid(),false);        // 根据文章ID获去文章信息（点赞/评论/关注数量）
            // The reward timer is started only for the article the feed opened on, not for pages
            // reached later by scrolling.
            postReceiveTime(videoInfoList.get(item).getAid());
        }
    }

    private void addListener(){
        videoAdapter.setItemClickListener(this);
        videoCommentAdapter.setItemClickListener(this);
        ll_wx.setOnClickListener(this);
        ll_pyq.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_kj.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        cancel.setOnClickListener(this);
        tv_bg.setOnClickListener(this);
        view_bg.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        addComment.setOnClickListener(this);
    }

    /**
     * The receiver is registered as not exported, so only broadcasts from this app reach it.
     */
    private void currentTimeBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("currentTimeBroadcastReceiver");
        VideoActivity.CurrentTimeBroadcastReceiver currentTimeBroadcastReceiver = new VideoActivity.CurrentTimeBroadcastReceiver();
        ContextCompat.registerReceiver(this, currentTimeBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Reads playback progress from the broadcast. Every message updates currentTime, but a time
     * report goes out only at the end of a playback.
     */
    public class CurrentTimeBroadcastReceiver extends BroadcastReceiver {@Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("currentTimeBroadcastReceiver")) {
            int progress = intent.getIntExtra("progress", 0);       // 当前进度
            currentTime = intent.getIntExtra("videoTime", 0);
            // For example, progress 100 sends a report, while progress 99 only updates
            // currentTime. So each completed playback of the current page sends one report, in
            // addition to the reports from scroll and destroy.
            if (progress > 99){     //进度超过99表示播放完一次
                addLookVideoTimes(uid,videoInfoList.get(currentPosition).getAid(),String.valueOf(currentTime));                //添加视频浏览时长
            }
        }
    }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All players are released when the activity pauses. Nothing in this class restarts
        // playback on resume; it restarts only when a scroll settles on a different page.
        VideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_wx:
                // The share codes 1 to 4 tell which share button was tapped. videoInfo is the
                // entry stored by the last onShareClick, and the share panel is hidden after
                // handing it over.
                MyApplication.webPageActivity.setVideoAid(1,videoInfo);
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.ll_pyq:
                MyApplication.webPageActivity.setVideoAid(2,videoInfo);
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.ll_qq:
                MyApplication.webPageActivity.setVideoAid(3,videoInfo);
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.ll_qq_kj:
                MyApplication.webPageActivity.setVideoAid(4,videoInfo);
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.iv_back:                // 返回
                finish();
                break;
            case R.id.cancel:
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.iv_cancel:
                // In the top-level view the panel closes. In a reply view the top-level comments
                // of positionComment are reloaded instead, and getPagerWebCommentInfo sets
                // isComment back to true when they arrive.
                if (isComment){
                    closeKeyBord();        // 隐藏键盘
                    tv_bg.setVisibility(View.GONE);
                    view_bg.setVisibility(View.GONE);
                    iv_cancel.setVisibility(View.GONE);
                    tv_comment.setVisibility(View.GONE);
                    ll_comment.setVisibility(View.GONE);
                }else {               // 评论子评论返回文章评论
                    getPagerWebCommentInfo(videoInfoList.get(positionComment).getAid());
                }
                break;
            case R.id.addComment:          // 添加评论
                // Only a fully empty input is rejected; text made only of spaces is still posted.
                if (et_comment.getText().toString().equals("")){
                    Toast.makeText(this,"请输入发布内容",Toast.LENGTH_LONG).show();
                }else {
                    // 添加评论
                    if (isComment){
                        if (videoInfoList.size() > positionComment) {
                            // A top-level comment is sent with type "2" and the article's aid as
                            // its target.
                            addComment(et_comment.getText().toString(), "2", videoInfoList.get(positionComment).getAid());
                        }
                    }else {               // 添加子评论
                        if (videoInfoList.size() > 0) {
                            // A reply is sent with type "1" and targets list.get(0), which in a
                            // reply view is the root comment that getCommentDetailsInfo placed
                            // first.
                            addComment(et_comment.getText().toString(), "1", list.get(0).getId());
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Hides the soft keyboard using the decor view's window token, so it works no matter which
     * view currently has focus.
     */
    public void closeKeyBord() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);     // 隐藏键盘
        }
    }

    @Override
    public void onShareClick(View view ,int position){
        // The tapped page's entry is stored so that a later share-button click in onClick knows
        // which article to share. The same tap then toggles the share panel open or closed.
        videoInfo = videoInfoList.get(position);
        if (ll_share.getVisibility() == View.GONE){
            ll_share.setVisibility(View.VISIBLE);
        }else {
            ll_share.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFollowClick(View view ,int position){
        // The article author's uid is passed as fansId and the signed-in user's id as focusId, in
        // that order.
        addUser(position, videoInfoList.get(position).getUid(), MyApplication.getInstance().getWebUserInfo().id);
    }

    /**
     * The like is applied to the local model first and sent later by the debounce. For example,
     * praiseNum "5" with support true becomes "4" and support becomes false, while "0" stays "0".
     * Without a like, "5" becomes "6". Integer.parseInt requires praiseNum to be numeric.
     */
    @Override
    public void onGiveClick(View view,int position) {
        if (videoInfoList.get(position).isSupport()){      // 是否点过赞
            if (videoInfoList.size() > position) {
                int num = Integer.parseInt(videoInfoList.get(position).getPraiseNum());
                if (num > 0) {            // 点赞数量大于零
                    num = num - 1;
                }
                videoInfoList.get(position).setPraiseNum(String.valueOf(num));   // 点赞数量
                videoInfoList.get(position).setSupport(false);
                videoAdapter.setRenovate(false);
                // The R.id.iv_give payload lets the adapter rebind only the like views of that
                // page instead of the whole item.
                videoAdapter.notifyItemChanged(position,R.id.iv_give);           // 局部刷新
            }
            // Type "2" marks an article like. Comment likes use "1" for top-level comments and "5"
            // for replies.
            setDeleteSupport(position,"2");      // 1.5s延时取消点赞文章
        }else {
            if (videoInfoList.size() > position) {
                int num = Integer.parseInt(videoInfoList.get(position).getPraiseNum()) + 1;
                videoInfoList.get(position).setPraiseNum(String.valueOf(num));   // 点赞数量
                videoInfoList.get(position).setSupport(true);
                videoAdapter.setRenovate(false);
                videoAdapter.notifyItemChanged(position,R.id.iv_give);
            }
            setSupport(position,"2");             //1.5s延时点赞文章
        }
    }

    /**
     * Debounces like requests. A pending task for the same item is cancelled and its Timer is
     * discarded, then a new Timer fires the request after 1500 ms on its own thread. If the user
     * likes and then unlikes an item within 1.5 s, only the unlike request is sent. The ids are
     * read when scheduled, from videoInfoList for type "2" and from the comment list otherwise.
     */
    private void setSupport (int position, String type){
        boolean sameItem = (type + position).equals(supportKey);
        if (sameItem && null != timerTask) {
            timerTask.cancel();
        }
        timerTask = null;
        // 停止计时器
        if (sameItem && null != timerSupport) {
            timerSupport.cancel();
        }
        timerSupport = null;
        supportKey = type + position;
        final String supportUid = "2".equals(type) ? videoInfoList.get(position).getUid() : list.get(position).getUid();
        final String supportId = "2".equals(type) ? videoInfoList.get(position).getAid() : list.get(position).getId();
        timerTask = new TimerTask() {
            @Override
            public void run() {          // 1.5s延时点赞
                addSupport(supportUid,type,supportId);
            }
        };
        // 延时执行
        timerSupport = new Timer();
        timerSupport.schedule(timerTask, 1500);
    }

    /**
     * This mirrors setSupport and shares the same timer slot, so a pending like and a pending
     * unlike of one item replace each other, and only the last tap on it within 1500 ms reaches
     * the server through deleteSupport.
     */
    private void setDeleteSupport (int position, String type){
        boolean sameItem = (type + position).equals(supportKey);
        if (sameItem && null != timerTask) {
            timerTask.cancel();
        }
        timerTask = null;
        // 停止计时器
        if (sameItem && null != timerSupport) {
            timerSupport.cancel();
        }
        timerSupport = null;
        supportKey = type + position;
        final String supportUid = "2".equals(type) ? videoInfoList.get(position).getUid() : list.get(position).getUid();
        final String supportId = "2".equals(type) ? videoInfoList.get(position).getAid() : list.get(position).getId();
        timerTask = new TimerTask() {
            @Override
            public void run() {          // 1.5s延时取消点赞
                deleteSupport(supportUid,type,supportId);
            }
        };
        // 延时执行
        timerSupport = new Timer();
        timerSupport.schedule(timerTask, 1500);
    }

    @Override
    public void onCommentClick(View view,int position){
        // positionComment is set before the request, so posting and returning from replies refer
        // to this article even before the comments arrive.
        positionComment = position;
        tv_bg.setVisibility(View.VISIBLE);
        view_bg.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.VISIBLE);
        tv_comment.setVisibility(View.VISIBLE);
        ll_comment.setVisibility(View.VISIBLE);
        // The panel is shown empty or with stale rows until the response replaces the list and
        // sets isComment.
        getPagerWebCommentInfo(videoInfoList.get(position).getAid());
    }

    @Override
    public void onCommentGiveClick(View view,int position) {
        // The comment's count changes right away and a payload refresh redraws only its like view.
        // The like type sent after the debounce depends on isComment: "1" for a top-level comment,
        // "5" for a reply.
        if (list.get(position).isSupport()){      // 是否点过赞
            if (list.size() > position) {
                int num = Integer.parseInt(list.get(position).getSupportNum()) - 1;
                list.get(position).setSupportNum(String.valueOf(num));   // 点赞数量
                list.get(position).setSupport(false);
                videoCommentAdapter.notifyItemChanged(position,R.id.tv_give);           // 局部刷新
            }
            if (isComment){
                setDeleteSupport(position,"1");      // 1.5s延时取消点赞评论
            }else {
                setDeleteSupport(position,"5");      // 1.5s延时取消点赞子评论
            }
        }else {
            int num = Integer.parseInt(list.get(position).getSupportNum()) + 1;
            list.get(position).setSupportNum(String.valueOf(num));   // 点赞数量
            list.get(position).setSupport(true);
            videoCommentAdapter.notifyItemChanged(position,R.id.tv_give);
            if (isComment){
                setSupport(position,"1");             //1.5s延时点赞评论
            }else {
                setSupport(position,"5");             //1.5s延时点赞子评论
            }
        }
    }

    @Override
    public void onCommentCommentClick(View view,int position){
        // The comment's position is passed as well as its id, because the response handler takes
        // that row from the list to use as the root of the reply view.
        getCommentDetailsInfo(position, list.get(position).getId());
    }

    @Override
    public void onCommentDeleteClick(View view,int position){
        // The delete is offered only when the signed-in user's id equals the comment's uid, and
        // this check is done locally before any request.
        if (MyApplication.getInstance().getWebUserInfo().id.equals(list.get(position).getUid())){
            deleteComment(position, list.get(position).getId());
        }else {
            Toast.makeText(this,"你没有权限删除这条评论",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the next feed page only when the list has more than three items and position is the
     * last index. For example, with 10 items, position 9 fetches and position 8 does nothing. A
     * list of three or fewer never pages. A cursor of "0" shows a no-more-data toast instead.
     */
    private void getBannerListByCid(final int position){
        if (videoInfoList.size() > 3){
            if (position >= videoInfoList.size() - 1 ){                  // 查看更多
                if (!cursor.equals("0")){
                    SendRequest.getBannerListByCid(url,token, id,cursor,"", new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int id) { }
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                                // nextCursor replaces the cursor before the items are parsed, so
                                // the next fetch continues from where the server left off. A
                                // returned "0" stops further fetching.
                                cursor = jsonObject.optString("nextCursor");
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                for(int i = 0; i < jsonArray.length() ; i ++){
                                    JSONObject data = jsonArray.optJSONObject(i);
                                    VideoInfo.Characteristic characteristic = new VideoInfo.Characteristic(data.optString("id"), data.optString("explain"), data.optString("icon"),
                                            data.optString("status"), data.optString("sortValue"), data.optString("ctime"), data.optString("utime"));
                                    VideoInfo videoInfo = new VideoInfo(data.optString("uid"), data.optString("aid"), data.optString("cover"),
                                            data.optString("title"), data.optString("articleType"), data.optString("status"), data.optString("videoUrl"), data.optString("userName"),
                                            data.optString("watermark"), data.optString("share"), data.optString("commentNum"), characteristic, data.optBoolean("favorite"),
                                            data.optBoolean("support"), data.optBoolean("browse"), data.optString("ctime"),
                                            data.optString("sort"), data.optString("lastUpdateTime"), data.optBoolean("show"));
                                    videoInfoList.add(videoInfo);
                                }
                                // New pages are appended and the whole adapter is refreshed, so
                                // the indices of existing items do not change.
                                videoAdapter.notifyDataSetChanged();
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else {
                    Toast.makeText(this, "暂无更多数据" ,Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // 根据文章ID获去文章信息（点赞/评论/关注数量）
    private void articleDetailsByAid(final int position,String id,final boolean bool){
        // Fetches the article's follow, support, praise and comment state and overwrites the entry
        // at position. It also overwrites the shared jobToken on every call. Passing bool true
        // gives a payload refresh of that page only, while false refreshes everything. The size
        // check keeps a late response from writing past the end of the list.
        SendRequest.articleDetailsByAid(id,token, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) { }
            @Override
            public void onResponse(String response, int id) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    // getJSONObject throws when "data" is missing, and the catch below then leaves
                    // the entry and jobToken unchanged.
                    JSONObject data = jsonObject.getJSONObject("data");
                    boolean follow = data.optBoolean("follow");           // 用户是否关注
                    boolean support = data.optBoolean("support");         // 用户是否点赞
                    String praiseNum = data.optString("praiseNum");        // 点赞数量
                    String commentNum = data.optString("commentNum");      // 评论数量
                    jobToken = data.optString("jobToken");
                    if (videoInfoList.size() > position) {
                        videoInfoList.get(position).setFollow(follow);
                        videoInfoList.get(position).setSupport(support);
                        videoInfoList.get(position).setPraiseNum(praiseNum);
                        videoInfoList.get(position).setCommentNum(commentNum);
                        if (bool){          // 局部刷新
                            videoAdapter.notifyItemChanged(position,R.id.tv_follow);           // 局部刷新
                        }else {
                            videoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 关注用户
    private void addUser(final int position,String fansId, String focusId){
        // Only a response with success true marks the page as followed and redraws it. A failure
        // or an error callback changes nothing on screen.
        SendRequest.addUser(fansId, focusId, token, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {}

            @Override
            public void onResponse(String response, int id) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    boolean bool = jsonObject.optBoolean("success");
                    if (bool){
                        if (videoInfoList.size() > position){
                            videoInfoList.get(position).setFollow(true);
                            videoAdapter.setRenovate(false);
                            videoAdapter.notifyItemChanged(position,R.id.tv_follow);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 点赞
    private void addSupport(String uid,String type,String typeId){
        // The response is ignored, and the count and state already changed in the UI are not
        // rolled back if the request fails.
        SendRequest.addSupport(uid,type,typeId,token, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    // 取消点赞
    private void deleteSupport(String uid,String type,String typeId){
        // Like addSupport, the result is discarded, so the local unlike stays in place whatever
        // the server answers.
        SendRequest.deleteSupport(uid,type,typeId,token, new StringCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    //获取文章评论
    private void getPagerWebCommentInfo(String id){
        // On any response, the list is cleared and isComment is set to true before parsing, so a
        // malformed body leaves an empty top-level view. Each row is tagged with adapterType "1"
        // so the adapter draws it as a top-level comment.
        SendRequest.getPagerWebCommentInfo(id,token, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response, int id) {
                list.clear();
                isComment = true;
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    for (int i = 0; i < jsonArray.length() ; i ++){
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        Comment comment = new Comment();
                        comment.setAdapterType("1");
                        comment.setId(jsonObject1.optString("id"));
                        comment.setUid(jsonObject1.optString("uid"));
                        comment.setReplyUid(jsonObject1.optString("replyUid"));
                        comment.setType(jsonObject1.optString("type"));
                        comment.setTypeId(jsonObject1.optString("typeId"));
                        comment.setCommentId(jsonObject1.optString("commentId"));
                        comment.setContent(jsonObject1.optString("content"));
                        comment.setSupportNum(jsonObject1.optString("supportNum"));
                        comment.setCommentNum(jsonObject1.optString("commentNum"));
                        comment.setCtime(jsonObject1.optString("ctime"));
                        comment.setUtime(jsonObject1.optString("utime"));
                        comment.setCommentUserIcon(jsonObject1.optString("commentUserIcon"));
                        comment.setCommentUserName(jsonObject1.optString("commentUserName"));
                        comment.setSupport(jsonObject1.optBoolean("support"));
                        list.add(comment);
                    }
                    videoCommentAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //获取评论详情
    private void getCommentDetailsInfo(int position,String id){
        // When the response arrives, the comment at position is taken from the current list,
        // re-tagged "2" and kept as the only element, and then the replies tagged "3" are
        // appended. position must still point to the same row when the response comes back.
        SendRequest.getCommentDetailsInfo(id,token, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response, int id) {
                isComment = false;
                Comment comment0 = list.get(position);
                comment0.setAdapterType("2");    // 根评论adapterType
                list.clear();
                list.add(comment0);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    JSONArray jsonArray = jsonObject1.optJSONArray("commentWebInfos");
                    for (int i = 0; i < jsonArray.length() ; i ++){
                        jsonObject1 = jsonArray.optJSONObject(i);
                        Comment comment = new Comment();
                        comment.setAdapterType("3");     //子评论adapterType
                        comment.setId(jsonObject1.optString("id"));
                        comment.setUid(jsonObject1.optString("uid"));
                        comment.setReplyUid(jsonObject1.optString("replyUid"));
                        comment.setType(jsonObject1.optString("type"));
                        comment.setTypeId(jsonObject1.optString("typeId"));
                        comment.setCommentId(jsonObject1.optString("commentId"));
                        comment.setContent(jsonObject1.optString("content"));
                        comment.setSupportNum(jsonObject1.optString("supportNum"));
                        comment.setCommentNum(jsonObject1.optString("commentNum"));
                        comment.setCtime(jsonObject1.optString("ctime"));
                        comment.setUtime(jsonObject1.optString("utime"));
                        comment.setCommentUserIcon(jsonObject1.optString("commentUserIcon"));
                        comment.setCommentUserName(jsonObject1.optString("commentUserName"));
                        comment.setSupport(jsonObject1.optBoolean("support"));
                        list.add(comment);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The refresh runs outside the try block, so the root comment is still shown when
                // parsing the replies fails.
                videoCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    //添加评论
    private void addComment(final String content, final String type, String typeId){
        // On success, a Comment is built from the returned data and inserted with a single-row
        // insert notification: at index 0, or at 1 below the root comment in a reply view. The
        // author icon and name come from the local user info, not from the response.
        SendRequest.addComment(content, type, typeId, token, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    boolean bool = jsonObject.optBoolean("success");
                    if (bool){
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        Comment comment = new Comment();
                        // Type "2" is a top-level comment, so the article's comment count is
                        // raised by one (for example "12" becomes "13") and only that page is
                        // redrawn. Replies are tagged "3" and do not change the count.
                        if (type.equals("2")){
                            comment.setAdapterType("1");
                            //动态评论数量增加
                            int  num = Integer.parseInt(videoInfoList.get(positionComment).getCommentNum()) + 1;
                            videoInfoList.get(positionComment).setCommentNum(String.valueOf(num));
                            videoAdapter.notifyItemChanged(positionComment,R.id.tv_follow);
                        }else {
                            comment.setAdapterType("3");
                        }
                        comment.setId(jsonObject1.optString("id"));
                        comment.setUid(jsonObject1.optString("uid"));
                        comment.setReplyUid(jsonObject1.optString("replyUid"));
                        comment.setType(jsonObject1.optString("type"));
                        comment.setTypeId(jsonObject1.optString("typeId"));
                        comment.setCommentId(jsonObject1.optString("commentId"));
                        comment.setContent(jsonObject1.optString("content"));
                        comment.setSupportNum(jsonObject1.optString("supportNum"));
                        comment.setCommentNum(jsonObject1.optString("commentNum"));
                        comment.setCtime(jsonObject1.optString("ctime"));
                        comment.setUtime(jsonObject1.optString("utime"));
                        comment.setCommentUserIcon(MyApplication.getInstance().getWebUserInfo().icon);
                        comment.setCommentUserName(MyApplication.getInstance().getWebUserInfo().name);
                        comment.setSupport(jsonObject1.optBoolean("support"));
                        list.add(type.equals("2") ? 0 : 1,comment);
                        videoCommentAdapter.notifyItemInserted(type.equals("2") ? 0 : 1);
                        Toast.makeText(VideoActivity.this,"发表成功",Toast.LENGTH_LONG).show();
                        // The input is cleared only after a successful post, so on failure the
                        // text stays for another try.
                        et_comment.setText("");
                    }else {
                        Toast.makeText(VideoActivity.this,"发表失败",Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //删除评论
    private void deleteComment(final int position,String id){
        // The comment id string is converted with Integer.valueOf before sending, so it must be
        // numeric.
        SendRequest.deleteComment(Integer.valueOf(id), token, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    boolean bool = jsonObject.optBoolean("success");
                    if (bool){
                        // The row is removed only if position is still within the list when the
                        // success response arrives.
                        if (list.size() > position){
                            list.remove(position);
                            videoCommentAdapter.notifyItemRemoved(position);
                            Toast.makeText(VideoActivity.this,"删除成功",Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sends the viewing time for one article. No token is passed, and the result is only logged.
     */
    private void addLookVideoTimes(String uid,String aid,String time){
        SendRequest.addLookVideoTimes(uid,aid,time,new StringCallback(){
            @Override
            public void onError(okhttp3.Call call, Exception e, int id){
                Log.e("responseonError",e.toString());
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("response",response);
            }
        });
    }

    /**
     * Reads the wait from data.time in seconds and multiplies it by 1000 for Timer. For example,
     * "30" schedules the reward task after 30000 ms on a new Timer.
     */
    private void postReceiveTime(String aid){
        SendRequest.postReceiveTime(token, aid,new StringCallback(){
            @Override
            public void onError(okhttp3.Call call, Exception e, int id){
                Log.e("responseonError",e.toString());
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("response",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int postponeTime = Integer.parseInt(jsonObject.getJSONObject("data").getString("time"))*1000;
                    timer = new Timer();
                    timer.schedule(task, postponeTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called from the reward task on the timer thread, with the jobToken captured at that moment.
     * The reply is only logged.
     */
    private void postReceiveAwards(String jobToken){
        SendRequest.postReceiveAwards(token, jobToken,new StringCallback(){
            @Override
            public void onError(okhttp3.Call call, Exception e, int id){
                Log.e("responseonError",e.toString());
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("response",response);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Back while the comment overlay is visible either closes it or returns from
                // replies to the top-level list, the same as iv_cancel, without reaching the
                // superclass handler.
                if (tv_bg.getVisibility() == View.VISIBLE) {
                    if (isComment) {
                        tv_bg.setVisibility(View.GONE);
                        view_bg.setVisibility(View.GONE);
                        iv_cancel.setVisibility(View.GONE);
                        tv_comment.setVisibility(View.GONE);
                        ll_comment.setVisibility(View.GONE);
                    }else {               // 评论子评论返回文章评论
                        getPagerWebCommentInfo(videoInfoList.get(positionComment).getAid());
                    }
                    return false;
                }else{
                    return super.onKeyDown(keyCode, event);
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The reward timer and task are cancelled before teardown, so the award request cannot fire
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (null != timer) {
            timer.cancel();  // 定时器取消
            timer = null;
        }
        if (task != null) {
            task.cancel();  // 定时器取消
            this.task = null;
        }
        super.onDestroy();
        // A final report credits the current page with the last received currentTime when the
        // activity is destroyed.
        addLookVideoTimes(uid,videoInfoList.get(currentPosition).getAid(),String.valueOf(currentTime));                //添加视频浏览时长
    }
}
