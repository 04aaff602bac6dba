/*
 * Shows voice call participants as avatars, loaded through GlideLoader, with a shadow over anyone
 * whose link flag is false. setUpDataAnswerStatus sets that flag for the matching user id and
 * requests a payload refresh. The payload overload turns that refresh into a full rebind of the
 * row.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemVoiceChatLayoutBinding;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

/**
 * 语音聊天
 */
public class VoiceChatListAdapter extends BaseRecyclerAdapter<UserInfo, ItemVoiceChatLayoutBinding> {

    public VoiceChatListAdapter(Context context) {
        super(context);
    }

    public VoiceChatListAdapter(Context context, List<UserInfo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_voice_chat_layout;
    }

    @Override
    protected void onBindItem(ItemVoiceChatLayoutBinding binding, UserInfo item, int position) {
        GlideLoader.LoderAvatar(mContext, item.getIcon(), binding.userAvatar, 0);
        // Both branches set visibility, so a reused row never keeps the shadow state of the user
        // it showed before.
        if (item.link) {
            binding.userAvatarShadow.setVisibility(View.GONE);
        } else {
            binding.userAvatarShadow.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 接受后设置 刷新聊天状态
     *
     * @param uid
     * @param link
     */
    public void setUpDataAnswerStatus(int uid, boolean link) {
        // Returns early on a null or empty list. Otherwise it updates every user whose id string
        // equals the uid's decimal text, for example "7" for 7.
        if (mList == null || mList.size() == 0) {
            return;
        }
        for (UserInfo userInfo : mList) {
            if (userInfo.getId().equals("" + uid)) {
                // indexOf returns the first element equal to userInfo, so the index that gets
                // notified depends on how UserInfo defines equals.
                int indexOf = mList.indexOf(userInfo);
                userInfo.setLink(link);
                mList.set(indexOf, userInfo);
                notifyItemChanged(indexOf, "");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            // A non-empty payload, such as the empty string sent by setUpDataAnswerStatus, rebinds
            // the whole row so the shadow matches the new link flag.
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
