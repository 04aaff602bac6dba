/*
 * Adapter for a full-screen vertical feed of Article videos, one page per item. Video URLs go
 * through a lazily created local caching proxy before reaching each item's FastVideoPlayer. Clicks
 * on share, follow, like, comment and back are sent, with the item's position, to a
 * RecyclerItemClickListener. That listener is passed to each holder when the holder is created.
 * Rebinding with a payload refreshes only the counts and the follow and like states, and leaves
 * the player alone.
 */
package com.welvorio.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.misarex.network.resp.Article;
import com.welvorio.R;
import com.welvorio.voice.BackgroundTextView;
import com.veltera.baseim.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class FastVideoAdapter extends RecyclerView.Adapter<FastVideoAdapter.VideoViewHolder> {
    /**
     * The caller's list is kept by reference, not copied; any change to it must be followed by the
     * matching notify call.
     */
    private final List<Article> list;
    private final LayoutInflater layoutInflater;
    private final Context context;
    /**
     * Copied into each holder at creation, so call setItemClickListener before the first layout;
     * holders built earlier keep the old value, possibly null.
     */
    private RecyclerItemClickListener recyclerItemClickListener;
    /**
     * When true, each newly bound item starts playback once preloading is done; when false, items
     * only preload.
     */
    private boolean renovate = true;

    private HttpProxyCacheServer proxy;

    /**
     * Builds the proxy on first call and reuses it for every item after that.
     */
    public HttpProxyCacheServer getProxy() {
        return proxy == null ? (proxy = newProxy()) : proxy;
    }

    /**
     * The cache holds at most 20 files; beyond that the cache server evicts older ones.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheFilesCount(20)
                .build();
    }

    public FastVideoAdapter(Context context, List<Article> videos) {
        list = videos;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View videoItemView = layoutInflater.inflate(R.layout.item_fast_video, parent, false);
        return new VideoViewHolder(videoItemView, this.recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Article video = list.get(position);
        // -1 equals MATCH_PARENT, so each item fills the RecyclerView and only one video shows per
        // screen.
        holder.itemView.getLayoutParams().height = -1;
        // A non-empty URL is rewritten to the proxy's local URL, so the player reads through the
        // file cache.
        if (!StringUtil.isEmpty(video.getVideoUrl())) {
            String proxyUrl = getProxy().getProxyUrl(video.getVideoUrl());
            holder.mp_video.setUp(proxyUrl, video.getTitle(), 0);
        } else {
            holder.mp_video.setUp("", video.getTitle(), 0);
            // An item without a URL stops every Jzvd player, so audio from a previous page does
            // not keep playing.
            FastVideoPlayer.releaseAllVideos();
        }
        holder.mp_video.titleTextView.setVisibility(View.GONE);
        // Preloading is always started; playback only follows when renovate is true.
        holder.mp_video.startPreloading();
        if (renovate) {
            holder.mp_video.startVideoAfterPreloading();
        }
        Glide.with(context).load(video.getCoverUrl())
                .into(holder.mp_video.thumbImageView);
        holder.mp_video.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Texture and thumbnail both get a 45 dp bottom margin so they end above the item's bottom
        // strip; at density 3 that is 135 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mp_video.textureViewContainer.getLayoutParams();
        layoutParams.bottomMargin = dp2px(context, 45);
        holder.mp_video.textureViewContainer.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.mp_video.thumbImageView.getLayoutParams();
        layoutParams2.bottomMargin = dp2px(context, 45);
        holder.mp_video.thumbImageView.setLayoutParams(layoutParams2);

        holder.tvPraiseNum.setText(video.getRandomPariseNum());
        // Only a string of exactly 13 digits is treated as a millisecond timestamp and formatted;
        // a 10-digit seconds value or any other text shows an empty time.
        if (!StringUtil.isEmpty(video.getCreateTime()) && video.getCreateTime().matches("^\\d{13}$")) {
            holder.tv_time.setText(DateUtil.doFormatDate(new Date(Long.valueOf(video.getCreateTime())), "yyyy-MM-dd HH:mm"));
        } else {
            holder.tv_time.setText("");
        }
        holder.commentNum.setText(video.getCommentNum());
        holder.tv_name.setText(video.getUserName());
        holder.tv_title.setText(video.getTitle());
        // Follow button stays visible unless isFollow is exactly 1; INVISIBLE keeps its layout
        // space.
        if (video.getIsFollow() == null || video.getIsFollow() != 1)
        {   //0 =： 未关注  1：已关注
            holder.tv_follow.setVisibility(View.VISIBLE);
        } else {
            holder.tv_follow.setVisibility(View.INVISIBLE);
        }
        // Only isPraise == 1 shows the red like icon; null or any other value shows the default
        // icon.
        if (video.getIsPraise() != null && video.getIsPraise() == 1)
        {
            //0：未点赞 1：点赞
            holder.iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz_r));
        } else {
            holder.iv_give.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_dz_video));
        }
    }


    /**
     * Affects only items bound after the call; already bound players are not started or stopped.
     */
    public void setRenovate(boolean renovate) {
        this.renovate = renovate;
    }


    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // The base implementation forwards to the two-argument onBindViewHolder for a full
            // rebind.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.tvPraiseNum.setText(list.get(position).getRandomPariseNum());
            holder.commentNum.setText(list.get(position).getCommentNum());
            Article video = list.get(position);
            if (video.getIsFollow() == null || video.getIsFollow() != 1) {  //0 =： 未关注  1：已关注
                holder.tv_follow.setVisibility(View.VISIBLE);
            } else {
                holder.tv_follow.setVisibility(View.INVISIBLE);
            }
            if (video.getIsPraise() != null && video.getIsPraise() == 1) {
                //0：未点赞 1：点赞
                holder.iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz_r));
            } else {
                holder.iv_give.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_dz_video));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Must be called before holders are created for the listener to reach them.
     */
    void setItemClickListener(RecyclerItemClickListener listener) {
        this.recyclerItemClickListener = listener;
    }

    /**
     * Unlike AppUtils.dp2px this has no fallback, so the context must be non-null; the rounding is
     * the same.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Looks up the item's views once and routes taps on five of them to the adapter's listener.
     */
    static class VideoViewHolder extends BaseRecViewHolder {
        View rootView;
        TextView tv_name;
        TextView tv_time;
        TextView tv_title;
        FastVideoPlayer mp_video;
        ImageView iv_share;
        BackgroundTextView tv_follow;
        ImageView iv_give;
        ImageView iv_comment;
        ImageView iv_back;
        TextView tvPraiseNum;
        TextView commentNum;
        RecyclerItemClickListener recyclerItemClickListener;

        VideoViewHolder(View itemView, RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            rootView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            mp_video = itemView.findViewById(R.id.mp_video);
            iv_share = itemView.findViewById(R.id.iv_share);
            tv_follow = itemView.findViewById(R.id.tv_follow);
            iv_give = itemView.findViewById(R.id.iv_give);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            tvPraiseNum = itemView.findViewById(R.id.praiseNum);
            commentNum = itemView.findViewById(R.id.commentNum);
            iv_back = itemView.findViewById(R.id.iv_back);
            this.recyclerItemClickListener = recyclerItemClickListener;
            // The holder itself listens on all five controls; onClick tells them apart by view id.
            iv_share.setOnClickListener(this);
            iv_back.setOnClickListener(this);
            tv_follow.setOnClickListener(this);
            iv_give.setOnClickListener(this);
            iv_comment.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // With no listener set, taps are ignored; otherwise each control maps to one callback
            // with the holder's current position.
            if (recyclerItemClickListener != null)
                switch (v.getId()) {
                    case R.id.iv_share:
                        recyclerItemClickListener.onShareClick(v, getPosition());
                        break;
                    case R.id.tv_follow:
                        recyclerItemClickListener.onFollowClick(v, getPosition());
                        break;
                    case R.id.iv_give:
                        recyclerItemClickListener.onGiveClick(v, getPosition());
                        break;
                    case R.id.iv_comment:
                        recyclerItemClickListener.onCommentClick(v, getPosition());
                        break;
                    case R.id.iv_back:
                        recyclerItemClickListener.onBackClick(v, getPosition());
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Callbacks for the five item controls, each given the tapped view and the adapter position.
     */
    public interface RecyclerItemClickListener {
        void onBackClick(View view, int position);//返回

        void onFollowClick(View view, int position);//关注

        void onGiveClick(View view, int position);//赞

        void onCommentClick(View view, int position);//评论

        void onShareClick(View view, int position);//分享
    }
}
