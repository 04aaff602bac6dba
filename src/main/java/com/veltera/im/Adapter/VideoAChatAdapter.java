/*
 * Lays out participants in a group video call, binding each UserInfo to its row and placing that
 * user's video view into the row's container. Video views live in the static viewHashMap, keyed by
 * numeric user id and shared across adapter instances. They are attached only after an RtcEngine
 * has been supplied through setRtcEngine. setSurfaceViewVideoStatus updates a user's link flag and
 * starts a payload refresh, which re-runs the full bind for that row.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemVideoGroupLayoutBinding;

import io.agora.rtc.RtcEngine;

import java.util.HashMap;
import java.util.List;

/**
 * 视频聊天
 */
public class VideoAChatAdapter extends BaseRecyclerAdapter<UserInfo, ItemVideoGroupLayoutBinding> {
    private String TAG = "VideoAChatAdapter";
    /**
     * Maps a user id to the view showing that user's video; a row gets a view only if its id is
     * present here.
     */
    public static volatile HashMap<Integer, View> viewHashMap = new HashMap<>();

    private RtcEngine mRtcEngine;
    private int videoW;
    private int videoH;

    public VideoAChatAdapter(Context context, List<UserInfo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_video_group_layout;
    }

    @Override
    protected void onBindItem(ItemVideoGroupLayoutBinding binding, UserInfo item, int position) {
        binding.setUser(item);
        if (mRtcEngine != null) {
            // getId must hold a decimal integer string, or Integer.valueOf throws
            // NumberFormatException.
            Integer uid = Integer.valueOf(item.getId());
            // The check for the view already in the container keeps it from being added again
            // when the row is rebound.
            if (viewHashMap.containsKey(uid) && binding.videoLayout.getChildAt(0) != viewHashMap.get(uid)) {
                Log.i(TAG, "设置uid=" + uid + "----的摄像头" + viewHashMap.get(uid).toString());
                Log.i(TAG, "onBindItem: isLink="+item.isLink());
                binding.videoLayout.removeAllViews();
                binding.videoLayout.bringToFront();
                if (viewHashMap.get(uid).getParent() instanceof ViewGroup) {
                    ((ViewGroup) viewHashMap.get(uid).getParent()).removeView(viewHashMap.get(uid));
                }
                binding.videoLayout.addView(viewHashMap.get(uid));

            }
        }
    }

    /**
     * 异步刷新自己列表对应的uid 视频开启关闭状态
     * @param uid
     * @param status
     */
    public void setSurfaceViewVideoStatus(int uid, String status) {
        for (int i = 0; i < mList.size(); i++) {
            UserInfo userInfo = mList.get(i);
            if (userInfo.getId().equals("" + uid)) {
                // Status "0" sets link to true and "1" sets it to false. Any other status leaves
                // the flag unchanged, but the row is still refreshed.
                if (status.equals("0")) {
                    userInfo.setLink(true);
                } else if (status.equals("1")) {
                    userInfo.setLink(false);
                } else if (status.equals("2")) {
                } else if (status.equals("3")) {
                }
                mList.set(i, userInfo);
                // The empty-string payload makes the payload list non-empty, so the override below
                // rebinds the row through onBindViewHolder(holder, position).
                notifyItemChanged(i, "");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public void setRtcEngine(RtcEngine rtcEngine) {
        mRtcEngine = rtcEngine;
    }
}
