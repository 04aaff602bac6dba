/*
 * Binds a list of VideoInfo items into full-height RecyclerView pages. Each page holds a
 * VideoPlayer whose source URL is rewritten through a lazily created HttpProxyCacheServer, so
 * playback goes through a local cache. onCreateViewHolder inflates item_video and hands the holder
 * the click listener set at that moment; the holder forwards share, follow, like and comment taps
 * with its position. A full bind sets up the player, cover, counters and follow/like state. A bind
 * with payloads refreshes only counters and follow/like state, leaving the player untouched, and
 * the renovate flag decides whether each full bind starts playback at once.
 */
package com.welvorio.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.welvorio.R;
import com.welvorio.voice.BackgroundTextView;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final LayoutInflater layoutInflater;

    private final Context context;
    private final List<VideoInfo> list;
    /**
     * Read only in onCreateViewHolder and copied into each holder, so it must be set through
     * setItemClickListener before the RecyclerView creates holders; holders made earlier keep
     * whatever value was set then, possibly null.
     */
    private RecyclerItemClickListener recyclerItemClickListener;


    /**
     * Created on first use by getProxy and then shared by every bind, so all items use one cache
     * server.
     */
    private HttpProxyCacheServer proxy;
    /**
     * When true, every full bind calls startVideo on the player it has just set up; setRenovate
     * changes this for later binds only, not for pages already bound.
     */
    private boolean renovate = true;

    /**
     * Lazily builds the proxy on the first call and returns the same instance afterwards, so every
     * page shares one cache and its file limit.
     */
    public HttpProxyCacheServer getProxy() {
        HttpProxyCacheServer proxy = this.proxy;
        if (proxy == null) {
            proxy = newProxy();
            this.proxy = proxy;
        }
        return proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // The cache keeps at most 20 video files; beyond that the library trims the cache.
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheFilesCount(20)
                .build();
    }

    //构造方法，传入数据
    public VideoAdapter(Context context, List<VideoInfo> list) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 自定义View Holder对象
     */
    static class VideoViewHolder extends BaseRecViewHolder {
        TextView praiseNum;
        TextView commentNum;
        RecyclerItemClickListener recyclerItemClickListener;
        VideoPlayer mp_video;
        TextView tv_title;
        TextView tv_name;
        ImageView iv_share;
        ImageView iv_comment;
        ImageView iv_give;
        BackgroundTextView tv_follow;
        LinearLayout ll_content;
        View rootView;

        /**
         * Looks up every child view once and registers the holder itself as click listener on the
         * four action views and ll_content; the item_video layout must contain all these ids, or
         * the setOnClickListener calls throw a NullPointerException.
         */
        VideoViewHolder(View itemView, RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            rootView = itemView;
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_title = itemView.findViewById(R.id.tv_title);
            mp_video = itemView.findViewById(R.id.mp_video);
            iv_share = itemView.findViewById(R.id.iv_share);
            tv_follow = itemView.findViewById(R.id.tv_follow);
            iv_give = itemView.findViewById(R.id.iv_give);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            praiseNum = itemView.findViewById(R.id.praiseNum);
            commentNum = itemView.findViewById(R.id.commentNum);

            this.recyclerItemClickListener = recyclerItemClickListener;
            iv_share.setOnClickListener(this);
            tv_follow.setOnClickListener(this);
            iv_give.setOnClickListener(this);
            iv_comment.setOnClickListener(this);
            ll_content.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (recyclerItemClickListener != null) {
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

                }
            }
        }
    }

    //创建新View，被LayoutManager所调用
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_video, viewGroup, false);
        return new VideoViewHolder(view, recyclerItemClickListener);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(VideoViewHolder viewHolder, int position) {
        VideoInfo videoInfo = list.get(position);

        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so each item is as tall as the RecyclerView
        // and shows one video per page.
        viewHolder.itemView.getLayoutParams().height = -1;

        // The player receives the proxy URL rather than the remote one, so the video data is
        // fetched through the local cache server.
        viewHolder.mp_video.setUp(getProxy().getProxyUrl(videoInfo.getVideoUrl()), videoInfo.getTitle(), 0);
        // The title is passed to setUp, but the player's own title view is hidden; the title is
        // shown in tv_title instead.
        viewHolder.mp_video.titleTextView.setVisibility(View.GONE);
        if (renovate) {
            viewHolder.mp_video.startVideo();
        }
        Glide.with(context).load(videoInfo.getCover()).into(viewHolder.mp_video.thumbImageView);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mp_video.textureViewContainer.getLayoutParams();
        // Leaves 70 dp below the video surface; for example, at density 3.0 dp2px returns 210 px.
        layoutParams.bottomMargin = dp2px(context, 70);
        viewHolder.mp_video.textureViewContainer.setLayoutParams(layoutParams);

        viewHolder.praiseNum.setText(videoInfo.getPraiseNum());
        viewHolder.commentNum.setText(videoInfo.getCommentNum());
        viewHolder.tv_name.setText(videoInfo.getUserName());
        viewHolder.tv_title.setText(videoInfo.getTitle());
        // INVISIBLE rather than GONE keeps the follow button's space, so the row does not shift
        // when the follow state changes.
        if (videoInfo.isFollow()) {
            viewHolder.tv_follow.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_follow.setVisibility(View.VISIBLE);
        }
        if (videoInfo.isSupport()) {
            viewHolder.iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz_r));
        } else {
            viewHolder.iv_give.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_dz_video));
        }


    }

    public void setRenovate(boolean renovate) {
        this.renovate = renovate;
    }

    /**
     * Partial bind: RecyclerView passes in the payloads given to notifyItemChanged. Empty payloads
     * fall through to super, which calls the full bind above. Any payload refreshes only counters,
     * follow visibility and the like icon, so the player keeps playing where it is.
     */
    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position, List<Object> payloads) {

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.praiseNum.setText(list.get(position).getPraiseNum());
            holder.commentNum.setText(list.get(position).getCommentNum());
            if (list.get(position).isFollow()) {
                holder.tv_follow.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_follow.setVisibility(View.VISIBLE);
            }
            if (list.get(position).isSupport()) {
                holder.iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz_r));
            } else {
                holder.iv_give.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_dz_video));
            }
        }

    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    void setItemClickListener(RecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
    }


    //自定义的item点击监听器接口
    public interface RecyclerItemClickListener {

        void onShareClick(View v, int position); //分享点击事件
        void onCommentClick(View v, int position); //评论点击事件
        void onFollowClick(View v, int position); //关注点击事件
        void onGiveClick(View v, int position); //点赞点击事件
    }

    /**
     * Converts dp to pixels with the screen density and rounds to the nearest pixel by adding 0.5
     * before the cast truncates; 70 dp at density 2.75 gives 192.5 + 0.5 = 193.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
