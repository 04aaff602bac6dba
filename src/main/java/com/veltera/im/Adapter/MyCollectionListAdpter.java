/*
 * Binds each collected chat message to a row showing the sender's nickname, the time elapsed since
 * it was saved, and one content pane picked by content type: text with expressions, voice
 * duration, picture, video thumbnail with a play icon, or location with its text. Rows come from
 * the base adapter's mList. changedData removes one entry by matching its time string and redraws
 * the whole list. Taps and long presses pass the item and its position to the listener set through
 * setOnClickListener, which may stay null.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import com.veltera.baseim.model.ChatMessage;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemMyCollectionTypeListBinding;
import com.veltera.im.utils.GlideLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 收藏列表数据适配
 */
public class MyCollectionListAdpter extends BaseRecyclerAdapter<ChatMessage, ItemMyCollectionTypeListBinding> {

    private static final String TAG = "MyCollectionListAdpter";
    private Context mContext;
    /**
     * Receives row taps and long presses; it is null until setOnClickListener is called, which is
     * why both handlers check it.
     */
    private OnClickListener onClickListener;

    public MyCollectionListAdpter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 当item被删除时刷新列表
     */
    public void changedData(ChatMessage cm) {

        // Entries are matched only by their time string, so the first message with an equal time
        // is removed. Breaking right after remove keeps the for-each iterator from stepping over a
        // list it has just changed. If nothing matches, the list is left as is but still
        // refreshed.
        for (ChatMessage chatMessage : mList) {
            if (chatMessage.getTime().equals(cm.getTime())) {
                mList.remove(chatMessage);
                break;
            }
        }
        // A full refresh is used because the index of the removed entry is not kept.
        notifyDataSetChanged();

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_my_collection_type_list;
    }

    @Override
    protected void onBindItem(ItemMyCollectionTypeListBinding binding, ChatMessage item, int position) {
        if (mList != null && mList.size() > 0) {
            final ChatMessage chatMessage = item;
            final int p = position;
            Log.e(TAG, "onBindItem: " + item.getContentType());
            Log.e(TAG, "onBindItem: " + item.getContent());
            binding.initiatorName.setText(item.getNickname());  //发起者昵称
            // The current moment is written in the same "yyyy-MM-dd HH:mm:ss" pattern, and
            // CommonUtil.getDuration turns it and the item's time string into the elapsed-time
            // text shown.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String newData = df.format(new Date());
            String dateDiff = CommonUtil.getDuration(mContext, item.getTime(), newData);
            binding.collectionTime.setText(dateDiff);   //格式化后的日期

            // Rows are recycled, so every optional pane is hidden and the text cleared first. Each
            // branch below then shows only what its type needs; otherwise a reused row would keep
            // the previous item's views. An unknown type leaves all optional panes hidden.
            binding.voiceLayout.setVisibility(View.GONE);   //语音时长
            binding.imTvLayout.setVisibility(View.GONE);    //图片展示，文本展示
            binding.imageLayout.setVisibility(View.GONE);   //图片时间布局
            binding.ivPlay.setVisibility(View.GONE);        //视频播放键
            binding.ivLocation.setVisibility(View.GONE);    //定位图标
            binding.contentText.setText("");        //文本信息
            if (item.getContentType().equals("txt")) {
                SpannableString ss = null;
                if (item.getContentType().equals("txt")) {
                    // The text is converted through getExpressionString into a SpannableString
                    // before it is shown.
                    ss = CommonUtil.getExpressionString(mContext, item.getContent());
                }
                binding.imTvLayout.setVisibility(View.VISIBLE);
                binding.imageLayout.setVisibility(View.GONE);
                binding.contentText.setText(ss);
            } else if (item.getContentType().equals("audio")) {
                binding.voiceLayout.setVisibility(View.VISIBLE);
                // extra holds the duration in seconds as decimal text. The fraction is dropped and
                // the value is scaled to milliseconds for stringForTime, e.g. "12.8" gives 12 and
                // then 12000.
                int timer = Double.valueOf(item.getExtra()).intValue();
                timer = timer * 1000;
                binding.tvVoiceDuration.setText(
                        "[" + CommonUtil.stringForTime(timer) + "]");
            } else if (item.getContentType().equals("pic")) {
                binding.imTvLayout.setVisibility(View.VISIBLE);
                binding.imageLayout.setVisibility(View.VISIBLE);
                // Picture, video and location rows all load the item's url into the same ivImage
                // view, and differ only in the extra icons and text they show.
                GlideLoader.LoderAvatar(mContext, item.getUrl(), binding.ivImage);

            } else if (item.getContentType().equals("video")) {
                binding.imTvLayout.setVisibility(View.VISIBLE);
                binding.imageLayout.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.VISIBLE);
                GlideLoader.LoderAvatar(mContext, item.getUrl(), binding.ivImage);
            } else if (item.getContentType().equals("location")) {
                binding.imTvLayout.setVisibility(View.VISIBLE);
                binding.imageLayout.setVisibility(View.VISIBLE);
                binding.ivLocation.setVisibility(View.VISIBLE);
                binding.contentText.setText(item.getContent());
                GlideLoader.LoderAvatar(mContext, item.getUrl(), binding.ivImage);
            }

            // The listeners capture the item and the position from bind time. notifyDataSetChanged
            // after a removal rebinds every row, so p stays current.
            binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onClick(chatMessage, p);

                    }
                }
            });
            binding.viewLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onLongClick(chatMessage, p);
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
