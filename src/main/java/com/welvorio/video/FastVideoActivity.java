/*
 * Shows a full-screen vertical feed of video articles that snaps one item per page, plays the
 * snapped video and fetches further pages from the server as the user nears the end, with a
 * comment panel laid over it. initParam seeds the feed and start index from intent extras; the
 * feed's scroll listener then drives playback switching and paging through getBannerListByCid,
 * sharing currentPosition, pageNum, total and loadMoreData. The panel reuses one list and adapter
 * for two modes chosen by isComment, which each fetch callback sets: a video's top-level comments,
 * or the replies under one comment. Likes change local state at once and reach the server only
 * after a 1.5-second debounce timer.
 */
package com.welvorio.video;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.aliyun.vod.common.utils.StringUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.media.utils.LogUtil;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.misarex.network.resp.Article;
import com.misarex.network.resp.ArticleVo;
import com.welvorio.MyApplication;
import com.welvorio.R;
import com.welvorio.voice.BackgroundTextView;
import com.veltera.baseim.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FastVideoActivity extends AppCompatActivity implements FastVideoAdapter.RecyclerItemClickListener,
        View.OnClickListener, VideoCommentAdapter.RecyclerItemClickListener {
    /**
     * Fires postReceiveAwards with jobToken when the timer started in postReceiveTime expires. A
     * TimerTask instance can be scheduled only once, and onDestroy cancels it and sets it to null.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            //时间到了以后执行
            postReceiveAwards(jobToken);
        }
    };
    private View view_bg;
    private BackgroundTextView tv_bg;
    private ImageView iv_cancel;
    private TextView tv_comment;
    private LinearLayout ll_comment;
    private EditText et_comment;
    private TextView addComment;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    private String id = "";
    private String uid;
    /**
     * Token handed to postReceiveAwards when task runs.
     */
    private String jobToken = "";
    private Timer timer;
    private String url;
    private String token;
    /**
     * Number of the next feed page to request from url; initParam advances it past the page
     * already shown and each successful fetch adds one.
     */
    private Integer pageNum;
    /**
     * Feed page size, 10 when the extras give none or give zero or less.
     */
    private Integer pageSize;
    /**
     * Total article count reported by the server; it stays null until the first page arrives, and
     * while null getBannerListByCid skips its end-of-data check.
     */
    private Integer total;
    private String cursor;
    /**
     * True once a top-level comment list has loaded, false once a reply list has loaded; the
     * cancel button, back key, posting and comment paging all branch on it.
     */
    private boolean isComment;
    /**
     * Rows of the comment panel in both modes; in reply mode index 0 holds the comment whose
     * replies are shown.
     */
    private final List<Comment> list = new ArrayList<>();
    private VideoCommentAdapter videoCommentAdapter;
    private FastVideoAdapter videoAdapter;
    /**
     * Adapter position of the video on screen: item when the feed opens, then updated each time
     * the feed settles.
     */
    private int currentPosition;//RecyclerView当前位置
    /**
     * Created on first use by getProxy.
     */
    private HttpProxyCacheServer proxy;
    private ImageView iv_back;
    private final List<Article> videoInfoList = new ArrayList<>();
    /**
     * Index in videoInfoList of the article whose id matches the avdId extra; it stays 0 if none
     * matches.
     */
    private int item = 0;
    private LinearLayout ll_wx, ll_qq, ll_pyq, ll_share;
    private LinearLayout ll_kj;
    private TextView cancel;
    /**
     * Article chosen by the last onShareClick; the share buttons in onClick hand it on.
     */
    private Article videoInfo;
    /**
     * Together with timerTask, holds the latest pending like or unlike request, and supportKey
     * names its item (type and position); scheduling a new one for the same item cancels the old
     * one first, while one for another item still goes out.
     */
    private Timer timerSupport;
    private TimerTask timerTask;
    private String supportKey;
    /**
     * Comment panel paging: page number, page size, server total, and the id of the comment whose
     * replies are shown in reply mode.
     */
    private Integer commentPageNum = 0;
    private Integer commentPageSize = 10;
    private Integer commentTotal = 0;
    private Long commentComentId = 0L;
    /**
     * Set while a feed page request is in flight so repeated scroll settles don't start another;
     * both callbacks clear it.
     */
    private volatile boolean loadMoreData = false;
    /**
     * Feed position whose comment panel was opened by onCommentClick; used to post top-level
     * comments and bump that video's comment count.
     */
    private int positionComment = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // initParam must run first: initView builds the feed adapter over videoInfoList and
        // scrolls to item, and both are filled here.
        initParam();
        initView();
    }

    private void initParam() {
        videoInfoList.clear();
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        uid = bundle.getString("uid");
        // pageNum arrives as a string extra and pageSize as an int extra. getInt returns 0 for a
        // missing key, so the pageSize fallback below is reached through the <= 0 test, not the
        // null test.
        pageNum = bundle.getString("pageNum") == null ? 0 : Integer.valueOf(bundle.getString("pageNum"));
        pageSize = bundle.getInt("pageSize");
        if (pageSize == null || pageSize <= 0) {
            pageSize = 10;
        }
        if (pageNum == null) {
            pageNum = 0;
        }
        // The extras name the page already loaded, so the next request asks for the one after it;
        // with no pageNum extra the value goes 0 → 1 and the first fetch asks for page 1.
        pageNum++;
        url = bundle.getString("url");
        token = bundle.getString("token");
        cursor = bundle.getString("cursor");
        String avdId = bundle.getString("avdId");
        String avdStr = bundle.getString("avdStr");
        videoInfoList.clear();
        // avdStr is a JSON array of the articles already loaded. The loop compares each id's
        // string form with avdId and keeps the last match, so duplicate ids resolve to the later
        // index.
        List<Article> arts = JSON.parseArray(avdStr, Article.class);
        for (int i = 0, len = arts.size(); i < len; i++) {
            if (arts.get(i).getId().toString().equals(avdId)) {
                item =  i;
            }
        }
        videoInfoList.addAll(arts);
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.GONE);
        tv_bg = findViewById(R.id.tv_bg);
        ll_wx = findViewById(R.id.ll_wx);
        ll_qq = findViewById(R.id.ll_qq);
        ll_pyq = findViewById(R.id.ll_pyq);
        cancel = findViewById(R.id.cancel);
        ll_kj = findViewById(R.id.ll_qq_kj);
        view_bg = findViewById(R.id.view_bg);
        ll_share = findViewById(R.id.ll_share);
        iv_cancel = findViewById(R.id.iv_cancel);
        tv_comment = findViewById(R.id.tv_comment);
        ll_comment = findViewById(R.id.ll_comment);
        addComment = findViewById(R.id.addComment);
        et_comment = findViewById(R.id.et_comment);
        RecyclerView rv_comment = findViewById(R.id.rv_comment);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        snapHelper = new PagerSnapHelper();
        //绑定RecyclerView，实际上是给RecyclerView设置的OnFlingListener(内部通过自己的的RecyclerView引用)
        snapHelper.attachToRecyclerView(recyclerView);
        videoAdapter = new FastVideoAdapter(this, videoInfoList);
        // One item per screen in a vertical list; together with the PagerSnapHelper this pages
        // like a swipe feed.
        layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Called before setAdapter: the layout manager keeps the pending position and applies it
        // at the first layout once the adapter is set, so the feed opens on item.
        currentPosition = item;
        recyclerView.scrollToPosition(item);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only settled scrolls count. findSnapView returns the view the snap helper
                // centred, and its adapter position is the page now on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int childCount = layoutManager.getChildCount();
                    View findSnapView = snapHelper.findSnapView(layoutManager);
                    int pos = recyclerView.getChildAdapterPosition(findSnapView);
                    // Playback changes only when the page changes: every player is released first
                    // so at most one video plays, then the snapped holder's player starts if it is
                    // a video holder.
                    if (currentPosition!=pos) {
                        VideoPlayer.releaseAllVideos();
                        RecyclerView.ViewHolder vh =
                                recyclerView.getChildViewHolder(findSnapView);
                        if (vh instanceof FastVideoAdapter.VideoViewHolder){
                            FastVideoAdapter.VideoViewHolder vvh =
                                    (FastVideoAdapter.VideoViewHolder) vh;
                            vvh. mp_video.startVideoAfterPreloading();
                        }
                    }

                    // Runs on every settle, even on the same page, so reaching the last items
                    // always gets a chance to fetch the next page.
                    getBannerListByCid(pos);
                    currentPosition = pos;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
        videoCommentAdapter = new VideoCommentAdapter(this, list);
        // A local manager for the comment list that hides the feed field of the same name; the
        // listener below reads this local one, so findLastVisibleItemPosition measures the comment
        // list.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_comment.setLayoutManager(layoutManager);
        rv_comment.setAdapter(videoCommentAdapter);
        rv_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem =
                            layoutManager.findLastVisibleItemPosition();
                    // Loads another comment page while the server total isn't reached. Example: 10
                    // rows loaded, total 25, last visible row 7: 10 < 25 and 10 > 3, so
                    // commentPageNum becomes 2 and the fetch for the current mode runs.
                    if (list.size() < commentTotal && list.size() > (lastVisibleItem - 4)) {
                        commentPageNum++;
                        if (isComment) {
                            getPagerWebCommentInfo(2L,
                                    videoInfoList.get(currentPosition).getId(),
                                    commentPageNum, commentPageSize);
                        } else {
                            // Passes no header comment, so the reply page is appended without
                            // adding the header row again.
                            getCommentDetailsInfo(1L, commentComentId,
                                    commentPageNum,
                                    commentPageSize, null);
                        }
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });
        addListener();
        // Checks the opening position too, so a start near the end of the preloaded list fetches
        // the next page at once.
        getBannerListByCid(item);
    }

    public HttpProxyCacheServer getProxy() {
        // Builds the cache proxy on first call and reuses it after that.
        return proxy == null ? (proxy = newProxy()) : proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // The cache server keeps at most 20 cached files.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheFilesCount(20)
                .build();
    }

    private void addListener() {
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

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player so no video keeps playing while the activity is in the background.
        VideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each share option hands MyApplication.webPageActivity a numeric channel code with
            // the article from onShareClick, then hides the share panel.
            case R.id.cancel:
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.ll_wx:
                MyApplication.webPageActivity.setVideoAid(1, videoInfo);
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.ll_pyq:
                MyApplication.webPageActivity.setVideoAid(2, videoInfo);
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.ll_qq:
                MyApplication.webPageActivity.setVideoAid(3, videoInfo);
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.ll_qq_kj:
                MyApplication.webPageActivity.setVideoAid(4, videoInfo);
                ll_share.setVisibility(View.GONE);
                break;
            // In top-level mode this closes the panel and keyboard; in reply mode it goes back to
            // page 1 of the top-level list for currentPosition.
            case R.id.iv_cancel:
                if (isComment) {
                    closeKeyBord();
                    tv_bg.setVisibility(View.GONE);
                    view_bg.setVisibility(View.GONE);
                    iv_cancel.setVisibility(View.GONE);
                    tv_comment.setVisibility(View.GONE);
                    ll_comment.setVisibility(View.GONE);
                } else {
                    list.clear();
                    videoCommentAdapter.notifyDataSetChanged();
                    commentPageNum = 1;
                    getPagerWebCommentInfo(2L,
                            videoInfoList.get(currentPosition).getId(),
                            commentPageNum, commentPageSize);
                }
                break;
            case R.id.addComment:
                // Empty input is rejected with a toast before any request is sent.
                if (et_comment.getText().toString().equals("")) {
                    Toast.makeText(FastVideoActivity.this, "请输入发布内容",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (isComment) {
                    if (videoInfoList.size() > positionComment) {
                        // A top-level comment sends 0 for both reply ids, comment type 2 and the
                        // id of the video at positionComment; the size check skips posting if that
                        // position is gone.
                        addComment(0L, 0L, 2L,
                                videoInfoList.get(positionComment).getId(),
                                et_comment.getText().toString());
                    }
                } else {
                    // In reply mode list.get(0) is the header comment added by
                    // getCommentDetailsInfo, so its uid and id become the reply target and type
                    // id; this needs the list to be non-empty.
                    addComment(Long.valueOf(list.get(0).getUid()),
                            Long.valueOf(list.get(0).getId()), 1L,
                            Long.valueOf(list.get(0).getId()),
                            et_comment.getText().toString());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * 关闭键盘事件
     */
    public void closeKeyBord() {
        // Hides the soft keyboard through the decor view's window token; the null check covers a
        // missing service.
        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onShareClick(View view, int position) {
        // Remembers which article the share buttons should use, then toggles the share panel.
        videoInfo = videoInfoList.get(position);
        if (ll_share.getVisibility() == View.GONE) {
            ll_share.setVisibility(View.VISIBLE);
        } else {
            ll_share.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackClick(View view, int position) {
        finish();
    }

    @Override
    public void onFollowClick(View view, int position) {
        // Sends the article's userId as the first argument and the signed-in user's id as the
        // second.
        addUser(position, String.valueOf(videoInfoList.get(position).getUserId()),
                MyApplication.getInstance().getWebUserInfo().id);
    }

    @Override
    public void onGiveClick(View view, int position) {
        // Updates the like locally before any request. Example: praised with praiseNum "5" becomes
        // "4" and isPraise 0; not praised "5" becomes "6" and isPraise 1. The decrement stops at
        // 0, and praiseNum must be a numeric string for parseInt.
        if (null != videoInfoList.get(position) && videoInfoList.get(position).getIsPraise() == 1) {
            if (videoInfoList.size() > position) {
                int count = Integer.parseInt(videoInfoList.get(position).getPraiseNum());
                if (count > 0) {
                    count--;
                }
                videoInfoList.get(position).setPraiseNum(String.valueOf(count));
                videoInfoList.get(position).setIsPraise(0);
                videoAdapter.setRenovate(false);
                // The payload R.id.iv_give lets the adapter rebind just that part of the item
                // instead of the whole row.
                videoAdapter.notifyItemChanged(position, R.id.iv_give);
            }
            // An unlike schedules the debounced delete with type "2", a like the add below.
            setDeleteSupport(position, "2");
        } else {
            if (videoInfoList.size() > position) {
                int count = Integer.parseInt(videoInfoList.get(position).getPraiseNum());
                count++;
                videoInfoList.get(position).setPraiseNum(String.valueOf(count));
                videoInfoList.get(position).setIsPraise(1);
                videoAdapter.setRenovate(false);
                videoAdapter.notifyItemChanged(position, R.id.iv_give);
            }
            setSupport(position, "2");
        }
    }

    /**
     * Cancels a pending task for the same item and its timer before scheduling a new one, so taps
     * on one item within 1.5 seconds send only the last request. The ids are read when scheduled,
     * from videoInfoList for type "2" and from list otherwise, and the task sends them on the
     * Timer's background thread.
     */
    private void setSupport(int position, String type) {
        boolean sameItem = (type + position).equals(supportKey);
        if (sameItem && timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;
        if (sameItem && timerSupport != null) {
            timerSupport.cancel();
        }
        timerSupport = null;
        supportKey = type + position;

        final String supportUid = "2".equals(type)
                ? String.valueOf(videoInfoList.get(position).getUserId())
                : list.get(position).getUid();
        final String supportId = "2".equals(type)
                ? String.valueOf(videoInfoList.get(position).getId())
                : list.get(position).getId();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                //时间到了以后执行点赞
                addSupport(supportUid, type, supportId);
            }
        };
        timerSupport = new Timer();
        timerSupport.schedule(timerTask, 1500);
    }

    /**
     * Same debounce as setSupport, sharing the same timer fields, but it calls deleteSupport; a
     * like and an unlike of one item within 1.5 seconds therefore cancel each other's pending
     * request.
     */
    private void setDeleteSupport(int position, String type) {
        boolean sameItem = (type + position).equals(supportKey);
        if (sameItem && timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;
        if (sameItem && timerSupport != null) {
            timerSupport.cancel();
        }
        timerSupport = null;
        supportKey = type + position;

        final String supportUid = "2".equals(type)
                ? String.valueOf(videoInfoList.get(position).getUserId())
                : list.get(position).getUid();
        final String supportId = "2".equals(type)
                ? String.valueOf(videoInfoList.get(position).getId())
                : list.get(position).getId();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                //时间到了以后执行
                deleteSupport(supportUid, type, supportId);
            }
        };
        timerSupport = new Timer();
        timerSupport.schedule(timerTask, 1500);
    }

    @Override
    public void onCommentClick(View view, int position) {
        // Opens the panel for this video and clears the old rows before the fetch so rows from
        // another video or a reply view don't mix in.
        positionComment = position;
        tv_bg.setVisibility(View.VISIBLE);
        view_bg.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.VISIBLE);
        tv_comment.setVisibility(View.VISIBLE);
        ll_comment.setVisibility(View.VISIBLE);
        list.clear();
        videoCommentAdapter.notifyDataSetChanged();
        commentPageNum = 1;
        getPagerWebCommentInfo(2L, videoInfoList.get(position).getId(), commentPageNum, commentPageSize);
    }

    @Override
    public void onCommentGiveClick(View view, int position) {
        // Toggles the comment's like locally, as onGiveClick does for videos; the debounced
        // request uses type "1" in top-level mode and "5" in reply mode.
        if (list.get(position).isSupport()) {
            if (list.size() > position) {
                int count = Integer.parseInt(list.get(position).getSupportNum());
                count--;
                list.get(position).setSupportNum(String.valueOf(count));
                list.get(position).setSupport(false);
                videoCommentAdapter.notifyItemChanged(position, R.id.tv_give);
            }
            if (isComment) {
                setDeleteSupport(position, "1");
            } else {
                setDeleteSupport(position, "5");
            }
        } else {
            int count = Integer.parseInt(list.get(position).getSupportNum());
            count++;
            list.get(position).setSupportNum(String.valueOf(count));
            list.get(position).setSupport(true);
            videoCommentAdapter.notifyItemChanged(position, R.id.tv_give);
            if (isComment) {
                setSupport(position, "1");
            } else {
                setSupport(position, "5");
            }
        }
    }

    @Override
    public void onCommentCommentClick(View view, int position) {
        // Switches to reply mode: paging and total are reset so the scroll listener can't page
        // with the old total while the first reply page is loading.
        commentPageNum = 1;
        commentTotal = 0;
        Comment comment = list.get(position);
        commentComentId = Long.valueOf(comment.getId());
        list.clear();
        videoCommentAdapter.notifyDataSetChanged();
        // The tapped comment is passed so the response can put it back at the top as a header row.
        getCommentDetailsInfo(1L, commentComentId, commentPageNum, commentPageSize, comment);
    }

    @Override
    public void onCommentDeleteClick(View view, int position) {
        // Only the signed-in user's own comments can be deleted; the ids are compared as strings,
        // otherwise a toast is shown.
        if (MyApplication.getInstance().getWebUserInfo().id.equals(list.get(position).getUid())) {
            deleteComment(position, Integer.valueOf(list.get(position).getId()));
        } else {
            Toast.makeText(FastVideoActivity.this, "你没有权限删除这条评论",
                    Toast.LENGTH_LONG).show();
        }
    }

    private void getBannerListByCid(int index) {
        // Stops once the next page would start at or past the end. Example: pageSize 10, total 30:
        // pageNum 3 starts at 20, below 30, so it fetches; pageNum 4 starts at 30, so it toasts and
        // returns.
        if (total != null && ((pageNum - 1) * pageSize) >= total) {
            Toast.makeText(FastVideoActivity.this, "暂无更多数据",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Prefetches only near the end: with 10 articles, index 8 or 9 triggers a request, and the
        // flag blocks another until this one ends.
        if (index >= videoInfoList.size() - 2 && !loadMoreData) {
            loadMoreData = true;
            SendRequest.getArticleList(url, token,
                    pageNum,
                    pageSize, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadMoreData = false;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ArticleVo articleVo =
                                    JSON.parseObject(response, ArticleVo.class);
                            // Only a response with code 200 advances pageNum and stores total; on
                            // any other result pageNum stays, so the same page is asked for on the
                            // next settle.
                            if (articleVo != null && articleVo.getCode() != null
                                    && articleVo.getCode().equals(200)) {
                                pageNum++;
                                total = articleVo.getTotal();
                                List<Article> list = articleVo.getRows();
                                videoInfoList.addAll(list);
                                videoAdapter.notifyDataSetChanged();
                            }
                            // Cleared whatever the response held, so a failed parse of the code
                            // doesn't block paging for good.
                            loadMoreData = false;
                        }
                    });
        }
    }

    /**
     * 关注操作
     *
     * @param position 编号
     * @param fansId
     * @param focusId
     */
    private void addUser(int position, @NonNull String fansId,
                         @NonNull String focusId) {
        SendRequest.addUser(fansId, focusId, token
                , new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.optBoolean("success");
                            int code = jsonObject.optInt("code");
                            // On code 200 the article is marked followed and just its follow view
                            // is rebound; the size check keeps the index in range.
                            if (code == 200 && videoInfoList.size() > position) {
                                videoInfoList.get(position).setIsFollow(1);
                                videoAdapter.notifyItemChanged(position, R.id.tv_follow);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 点赞
     *
     * @param uid
     * @param type
     * @param typeId
     */
    private void addSupport(@NonNull String uid, @NonNull String type,
                            @NonNull String typeId) {
        // The server result is ignored: the count and flag were already changed locally.
        SendRequest.addSupport(uid, type, typeId, token
                , new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    private void deleteSupport(@NonNull String uid, @NonNull String type,
                               @NonNull String typeId) {
        // As in addSupport, the response is ignored and local state is not rolled back.
        SendRequest.deleteSupport(uid, type, typeId, token
                , new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    /**
     * 获取评论数据
     */
    private void getPagerWebCommentInfo(@NonNull Long type, @NonNull Long id,
                                        @NonNull Integer pageNum,
                                        @NonNull Integer pageSize) {
        SendRequest.getCommentList(type, id, pageNum, pageSize, token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("resp", response);
                // Set on any response, before parsing, so the panel counts as top-level mode even
                // if the body can't be read.
                isComment = true;
                try {
                    // Size before this page is appended; rows are added after the existing ones.
                    int start = list.size();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.optJSONArray("rows");
                    // Server total of top-level comments; the comment scroll listener compares it
                    // with list.size().
                    commentTotal = jsonObject.optInt("total");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject recommendHomeBean = jsonArray.optJSONObject(i);
                        Comment comment = new Comment();
                        comment.setAdapterType("1");
                        comment.setId(recommendHomeBean.optString("id"));
                        comment.setUid(recommendHomeBean.optString("userId"));
                        comment.setReplyUid(recommendHomeBean.optString("replyUserid"));
                        comment.setCommentId(recommendHomeBean.optString("commentTypeId"));
                        comment.setContent(recommendHomeBean.optString("content"));
                        comment.setSupportNum(recommendHomeBean.optString("supportNum"));
                        comment.setCommentNum(recommendHomeBean.optString("commentNum"));
                        // Times in yyyy-MM-dd HH:mm:ss format are stored as epoch milliseconds in
                        // string form, and only when present and non-empty.
                        if (!StringUtils.isEmpty(recommendHomeBean.optString(
                                "createTime"))) {
                            comment.setCtime(
                                    String.valueOf(DateUtil.doFormatDate(recommendHomeBean.optString(
                                            "createTime"),
                                            "yyyy-MM-dd HH:mm:ss").getTime()));
                        }
                        if (!StringUtils.isEmpty(recommendHomeBean.optString(
                                "updateTime"))) {
                            comment.setUtime(String.valueOf(DateUtil.doFormatDate(recommendHomeBean.optString(
                                    "updateTime"),
                                    "yyyy-MM-dd HH:mm:ss").getTime()));
                        }
                        comment.setCommentUserIcon(recommendHomeBean.optString(
                                "commentUserIcon"));
                        comment.setCommentUserName(recommendHomeBean.optString(
                                "commentUserName"));
                        // The server's isPraise flag equal to 1 marks the comment as liked by the
                        // current user.
                        comment.setSupport(recommendHomeBean.optInt("isPraise") == 1);
                        list.add(comment);
                    }
                    videoCommentAdapter.notifyItemRangeInserted(start, list.size() - start);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取评论评论详情数据
     */
    private void getCommentDetailsInfo(@NonNull Long type, @NonNull Long id,
                                       @NonNull Integer pageNum,
                                       @NonNull Integer pageSize, Comment comment) {

        SendRequest.getCommentList(type, id, pageNum, pageSize, token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Set on any response, so the panel is in reply mode from here on.
                isComment = false;
                int start = list.size();
                // 被查看的一级评论显示在顶栏
                if (comment != null) {
                    comment.setAdapterType("2");
                    list.add(comment);
                }
                try {
                    //进行网络请求后的数据拷贝
                    JSONObject jsonObject = new JSONObject(response);
                    commentTotal = jsonObject.optInt("total");
                    JSONArray jsonArray = jsonObject.optJSONArray("rows");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject recommendHomeBean = jsonArray.optJSONObject(i);
                        Comment comment1 = new Comment();
                        comment1.setAdapterType("3");
                        comment1.setId(recommendHomeBean.optString("id"));
                        comment1.setUid(recommendHomeBean.optString("userId"));
                        comment1.setReplyUid(recommendHomeBean.optString("replyUserid"));
                        // Reply rows take their comment id from replyCommentId, while top-level
                        // rows use commentTypeId.
                        comment1.setCommentId(recommendHomeBean.optString("replyCommentId"));
                        comment1.setContent(recommendHomeBean.optString("content"));
                        comment1.setSupportNum(recommendHomeBean.optString("supportNum"));
                        comment1.setCommentNum(recommendHomeBean.optString("commentNum"));
                        if (!StringUtils.isEmpty(recommendHomeBean.optString(
                                "createTime"))) {
                            comment1.setCtime(
                                    String.valueOf(DateUtil.doFormatDate(recommendHomeBean.optString(
                                            "createTime"),
                                            "yyyy-MM-dd HH:mm:ss").getTime()));
                        }
                        if (!StringUtils.isEmpty(recommendHomeBean.optString("updateTime"))) {
                            comment1.setUtime(String.valueOf(DateUtil.doFormatDate(recommendHomeBean.optString(
                                    "updateTime"),
                                    "yyyy-MM-dd HH:mm:ss").getTime()));
                        }
                        comment1.setCommentUserIcon(recommendHomeBean.optString(
                                "commentUserIcon"));
                        comment1.setCommentUserName(recommendHomeBean.optString(
                                "commentUserName"));
                        // Replies read a boolean support field, unlike top-level rows, which read
                        // isPraise.
                        comment1.setSupport(recommendHomeBean.optBoolean("support"));
                        list.add(comment1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs outside the try, so the header row is still shown when the reply body can't
                // be parsed.
                videoCommentAdapter.notifyItemRangeInserted(start, list.size() - start);
            }
        });
    }

    /**
     * 添加评论
     */
    private void addComment(@NonNull Long replyUserid, @NonNull Long replyCommentId,
                            @NonNull Long commentType,
                            @NonNull Long commentTypeId, @NonNull String content) {
        SendRequest.addNewComment(replyUserid, replyCommentId, commentType,
                commentTypeId, content, token, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                JSONObject recommendHomeBean = jsonObject.optJSONObject("data");
                                Comment comment = new Comment();
                                // For comment type 2 the new comment is a top-level row, and the
                                // commentNum of the video at positionComment is bumped by one and
                                // rebound; other types make a reply row.
                                if (commentType.equals(2L)) {
                                    comment.setAdapterType("1");
                                    int count = Integer.parseInt(videoInfoList.get(positionComment).getCommentNum());
                                    count++;
                                    videoInfoList.get(positionComment).setCommentNum(String.valueOf(count));
                                    videoAdapter.notifyItemChanged(positionComment, R.id.tv_follow);
                                } else {
                                    comment.setAdapterType("3");
                                }
                                comment.setId(recommendHomeBean.optString("id"));
                                comment.setUid(recommendHomeBean.optString("userId"));
                                comment.setReplyUid(recommendHomeBean.optString("replyUserid"));
                                comment.setCommentId(recommendHomeBean.optString("commentTypeId"));
                                comment.setContent(recommendHomeBean.optString("content"));
                                comment.setSupportNum(recommendHomeBean.optString("supportNum"));
                                comment.setCommentNum(recommendHomeBean.optString("commentNum"));
                                if (!StringUtils.isEmpty(recommendHomeBean.optString(
                                        "createTime"))) {
                                    comment.setCtime(
                                            String.valueOf(DateUtil.doFormatDate(recommendHomeBean.optString(
                                                    "createTime"),
                                                    "yyyy-MM-dd HH:mm:ss").getTime()));
                                }
                                if (!StringUtils.isEmpty(recommendHomeBean.optString(
                                        "updateTime"))) {
                                    comment.setUtime(String.valueOf(DateUtil.doFormatDate(recommendHomeBean.optString(
                                            "updateTime"),
                                            "yyyy-MM-dd HH:mm:ss").getTime()));
                                }
                                // Icon and name come from the signed-in user, not from the
                                // response.
                                comment.setCommentUserIcon(
                                        MyApplication.getInstance().getWebUserInfo().icon);
                                comment.setCommentUserName(
                                        MyApplication.getInstance().getWebUserInfo().name);
                                // In top-level mode the new comment goes first; in reply mode it
                                // goes at index 1, just below the header.
                                if (isComment) {
                                    list.add(0, comment);
                                } else {
                                    list.add(1, comment);
                                }
                                videoCommentAdapter.notifyItemInserted(isComment ? 0 : 1);
                                Toast.makeText(FastVideoActivity.this, "发表成功",
                                        Toast.LENGTH_LONG).show();
                                // The input is cleared only after a successful post, so a failure
                                // keeps the typed text.
                                et_comment.setText("");
                            } else {
                                Toast.makeText(FastVideoActivity.this, "发表失败", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 删除评论
     *
     * @param position
     * @param id
     */
    private void deleteComment(int position, @NonNull Integer id) {
        SendRequest.deleteComment(id, token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id1) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // Removes the row only on code 200 and if the position is still in range.
                    if (code == 200 && list.size() > position) {
                        list.remove(position);
                        videoCommentAdapter.notifyItemRemoved(position);
                        Toast.makeText(FastVideoActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //视频播放接口增加服务
    private void addLookVideoTimes(@NonNull String mId, @NonNull String info, @NonNull String type) {
        // Both outcomes are only logged.
        SendRequest.addLookVideoTimes(mId, info, type, new StringCallback() {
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

    //视频播放接口，此处为请求拿取积分增加延时时间
    private void postReceiveTime(@NonNull String token) {
        // The parameter shadows the field: this.token is the user token the other calls send, and
        // the parameter goes second.
        SendRequest.postReceiveTime(this.token, token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("responseonError", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // The server gives a delay in seconds; for example "15" becomes 15000 ms
                    // before task runs postReceiveAwards.
                    int time = Integer.parseInt(jsonObject1.getString("time")) * 1000;
                    timer = new Timer();
                    timer.schedule(task, time);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //增加积分接口
    private void postReceiveAwards(@NonNull String token) {
        // As in postReceiveTime, this.token and the parameter are sent as two separate arguments;
        // the response is only logged.
        SendRequest.postReceiveAwards(this.token, token, new StringCallback() {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with the panel open does what iv_cancel does: it closes the panel in top-level
            // mode and returns to the top-level list in reply mode.
            if (tv_bg.getVisibility() == View.VISIBLE) {
                if (isComment) {
                    tv_bg.setVisibility(View.GONE);
                    view_bg.setVisibility(View.GONE);
                    iv_cancel.setVisibility(View.GONE);
                    tv_comment.setVisibility(View.GONE);
                    ll_comment.setVisibility(View.GONE);
                } else {
                    list.clear();
                    videoCommentAdapter.notifyDataSetChanged();
                    commentPageNum = 1;
                    getPagerWebCommentInfo(2L, videoInfoList.get(currentPosition).getId(),
                            commentPageNum, commentPageSize);
                }
                // super.onKeyDown is skipped on this path, so the default back handling doesn't
                // run for this press.
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancels the award timer and its task so no award request fires after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        super.onDestroy();
    }
}
