/*
 * Shows a comment thread in one RecyclerView using three row kinds: comment, landlord and reply
 * rows, chosen per item from Comment.getAdapterType(). getItemViewType maps the strings "1", "2"
 * and "3" to view types. onCreateViewHolder then inflates the matching layout and gives the new
 * holder whichever listener is set at that moment, and the full bind fills avatar, name, content,
 * like count, time and like icon. A bind with payloads refreshes only the like count and icon.
 * Holders report like, reply and delete taps back through RecyclerItemClickListener with their
 * position, so the caller can change the list and notify the adapter.
 */
package com.welvorio.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welvorio.R;

import java.util.List;

/**
 * 视频详情 评论 adapter
 */
public class VideoCommentAdapter extends RecyclerView.Adapter<BaseRecViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Stored by reference from the constructor, so changes the caller makes to this list are seen
     * by the adapter and must be followed by a notify call; click positions index into it.
     */
    private final List<Comment> list;
    private final Context context;
    /**
     * Read only in onCreateViewHolder, so it must be set before holders are created; holders
     * already created keep the value they were given.
     */
    private RecyclerItemClickListener recyclerItemClickListener;

    public VideoCommentAdapter(Context context, List<Comment> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {

        // A switch on a String calls hashCode on it, so getAdapterType must not return null; any
        // value other than "1", "2" or "3" falls to the base method, which returns 0.
        String type = list.get(position).getAdapterType();
        switch (type){
            case "1": return 1;
            case "2": return 2;
            case "3": return 3;
            default: return super.getItemViewType(position);
        }

    }

    @Override
    public BaseRecViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == 1) {
            View view = inflater.inflate(R.layout.item_video_comment, viewGroup, false);
            return new CommentViewHolder(view, recyclerItemClickListener);
        } else if (type == 2) {
            View view = inflater.inflate(R.layout.item_video_landlord, viewGroup, false);
            return new LandlordViewHolder(view, recyclerItemClickListener);
        } else if (type == 3) {
            View view = inflater.inflate(R.layout.item_video_reply, viewGroup, false);
            return new ReplyViewHolder(view, recyclerItemClickListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseRecViewHolder viewHolder, int i) {

        if (viewHolder instanceof CommentViewHolder) {
            // Loads the avatar cropped to a circle, showing ic_app_steel both when the URL is null
            // (fallback) and when loading fails (error), and caches both the source and the
            // transformed image on disk.
            Glide.with(context)
                    .load(list.get(i).getCommentUserIcon())
                    .error(R.drawable.ic_app_steel)
                    .fallback(R.drawable.ic_app_steel)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))   //圆形
                    .into(((CommentViewHolder) viewHolder).iv_head);

            ((CommentViewHolder) viewHolder).tv_name.setText(list.get(i).getCommentUserName());
            ((CommentViewHolder) viewHolder).tv_content.setText(list.get(i).getContent());
            ((CommentViewHolder) viewHolder).tv_give.setText(list.get(i).getSupportNum());
            ((CommentViewHolder) viewHolder).tv_time.setText(list.get(i).getUtime());
            ((CommentViewHolder) viewHolder).tv_comment.setText(list.get(i).getCommentNum()+" 回复");

            // The icon is video_dz_r when isSupport() is true and video_dz otherwise; the payload
            // bind below uses the same pair, so a partial refresh shows the same icon as a full
            // bind.
            if (list.get(i).isSupport()) {
                ((CommentViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz_r));
            } else {
                ((CommentViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz));
            }

        } else if (viewHolder instanceof LandlordViewHolder) {

            // The landlord row binds the same fields as a comment row except the reply count,
            // since its layout has no tv_comment.
            Glide.with(context)
                    .load(list.get(i).getCommentUserIcon())
                    .error(R.drawable.ic_app_steel)
                    .fallback(R.drawable.ic_app_steel)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))   //圆形
                    .into(((LandlordViewHolder) viewHolder).iv_head);

            ((LandlordViewHolder) viewHolder).tv_name.setText(list.get(i).getCommentUserName());
            ((LandlordViewHolder) viewHolder).tv_content.setText(list.get(i).getContent());
            ((LandlordViewHolder) viewHolder).tv_give.setText(list.get(i).getSupportNum());
            ((LandlordViewHolder) viewHolder).tv_time.setText(list.get(i).getUtime());

            if (list.get(i).isSupport()) {
                ((LandlordViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz_r));
            } else {
                ((LandlordViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz));
            }
        } else if (viewHolder instanceof ReplyViewHolder) {

            // Reply rows bind exactly like landlord rows; they differ only in layout and in which
            // taps they report.
            Glide.with(context)
                    .load(list.get(i).getCommentUserIcon())
                    .error(R.drawable.ic_app_steel)
                    .fallback(R.drawable.ic_app_steel)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))   //圆形
                    .into(((ReplyViewHolder) viewHolder).iv_head);

            ((ReplyViewHolder) viewHolder).tv_name.setText(list.get(i).getCommentUserName());
            ((ReplyViewHolder) viewHolder).tv_content.setText(list.get(i).getContent());
            ((ReplyViewHolder) viewHolder).tv_give.setText(list.get(i).getSupportNum());
            ((ReplyViewHolder) viewHolder).tv_time.setText(list.get(i).getUtime());

            if (list.get(i).isSupport()) {
                ((ReplyViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz_r));
            } else {
                ((ReplyViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz));
            }
        }

    }

    /**
     * Partial bind for notifyItemChanged with a payload: only the like count and icon are reset,
     * so the avatar is not reloaded and the other texts are not rebound. With no payload it falls
     * through to super, which calls the full two-argument bind.
     */
    @Override
    public void onBindViewHolder(BaseRecViewHolder viewHolder, int position, List<Object> payloads) {

        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
        } else {
            if (viewHolder instanceof CommentViewHolder) {
                ((CommentViewHolder) viewHolder).tv_give.setText(list.get(position).getSupportNum());
                if (list.get(position).isSupport()) {
                    ((CommentViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz_r));
                } else {
                    ((CommentViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz));
                }
            } else if (viewHolder instanceof LandlordViewHolder) {
                ((LandlordViewHolder) viewHolder).tv_give.setText(list.get(position).getSupportNum());
                if (list.get(position).isSupport()) {
                    ((LandlordViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz_r));
                } else {
                    ((LandlordViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz));
                }
            } else if (viewHolder instanceof ReplyViewHolder) {
                ((ReplyViewHolder) viewHolder).tv_give.setText(list.get(position).getSupportNum());
                if (list.get(position).isSupport()) {
                    ((ReplyViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz_r));
                } else {
                    ((ReplyViewHolder) viewHolder).iv_give.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_dz));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the count changes as soon as the caller edits it.
        return list.size();
    }

    /*************************** 点击事件 **********************************************************/

    public void setItemClickListener(RecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    /**
     * Callbacks receive the clicked view and the holder's position. Comment rows can fire all
     * three methods, landlord rows only the like callback, and reply rows the like and delete
     * callbacks.
     */
    public interface RecyclerItemClickListener {

        void onCommentCommentClick(View v, int position); //回复点击事件
        void onCommentGiveClick(View v, int position); //点赞点击事件
        void onCommentDeleteClick(View v, int position); //删除点击事件
    }

    /*****************************   ViewHolder    ******************************************************/

    /**
     * 普通评论 ViewHolder
     */
    static class CommentViewHolder extends BaseRecViewHolder {

        /**
         * Looked up once in the constructor and reused for every later bind of this holder.
         */
        private final TextView tv_name, tv_content, tv_give, tv_time, tv_comment;
        private final ImageView iv_head;
        private final ImageView iv_give;
        private final RecyclerItemClickListener recyclerItemClickListener;

        /**
         * Registers the holder as click listener on the like icon, the reply count and the delete
         * text; tv_delete is not kept in a field because binding never changes it.
         */
        CommentViewHolder(View itemView, RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            this.recyclerItemClickListener = recyclerItemClickListener;
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_give = itemView.findViewById(R.id.iv_give);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_give = itemView.findViewById(R.id.tv_give);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_comment = itemView.findViewById(R.id.tv_comment);

            ImageView iv_give = itemView.findViewById(R.id.iv_give);
            TextView tv_delete = itemView.findViewById(R.id.tv_delete);

            iv_give.setOnClickListener(this);
            tv_comment.setOnClickListener(this);
            tv_delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Base handling runs first; the listener is then called only for the three ids
            // registered in the constructor, with getPosition so the caller can find the Comment
            // in its list.
            super.onClick(v);
            if (recyclerItemClickListener != null) {
                switch (v.getId()) {

                    case R.id.iv_give:
                        recyclerItemClickListener.onCommentGiveClick(v, getPosition());
                        break;
                    case R.id.tv_delete:
                        recyclerItemClickListener.onCommentDeleteClick(v, getPosition());
                        break;
                    case R.id.tv_comment:
                        recyclerItemClickListener.onCommentCommentClick(v, getPosition());
                        break;

                }
            }
        }

    }

    /**
     * 楼主 回复 ViewHolder
     */
    static class LandlordViewHolder extends BaseRecViewHolder {

        private final TextView tv_name, tv_content, tv_give, tv_time;
        private final ImageView iv_head;
        private final ImageView iv_give;
        private final RecyclerItemClickListener recyclerItemClickListener;

        /**
         * Only the like icon is wired up on this row, so landlord rows report like taps and
         * nothing else.
         */
        LandlordViewHolder(View itemView, RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            this.recyclerItemClickListener = recyclerItemClickListener;
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_give = itemView.findViewById(R.id.tv_give);
            tv_time = itemView.findViewById(R.id.tv_time);

            iv_give = itemView.findViewById(R.id.iv_give);
            iv_give.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // With no listener set, a tap reaches only the base handler.
            if (recyclerItemClickListener != null) {
                switch (v.getId()) {

                    case R.id.iv_give:
                        recyclerItemClickListener.onCommentGiveClick(v, getPosition());
                        break;

                }
            }
        }
    }

    /**
     * 回复 ViewHolder
     */
    static class ReplyViewHolder extends BaseRecViewHolder {

        private final TextView tv_name, tv_content, tv_give, tv_time;
        private final ImageView iv_head;
        private final ImageView iv_give;
        private final RecyclerItemClickListener recyclerItemClickListener;

        /**
         * Wires like and delete taps only; reply rows offer no reply action.
         */
        ReplyViewHolder(View itemView, RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            this.recyclerItemClickListener = recyclerItemClickListener;
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_give = itemView.findViewById(R.id.tv_give);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_give = itemView.findViewById(R.id.iv_give);

            TextView tv_delete = itemView.findViewById(R.id.tv_delete);

            iv_give.setOnClickListener(this);
            tv_delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Same dispatch as the comment row, without the reply case.
            if (recyclerItemClickListener != null) {
                switch (v.getId()) {

                    case R.id.iv_give:
                        recyclerItemClickListener.onCommentGiveClick(v, getPosition());
                        break;
                    case R.id.tv_delete:
                        recyclerItemClickListener.onCommentDeleteClick(v, getPosition());
                        break;

                }
            }
        }


    }

}
