/*
 * Shows a group's members as avatar tiles with names. Two reserved ids stand for action tiles
 * instead of users: -1 shows a delete icon and 0 an add icon, both without a name. Taps on any
 * tile, member or action, reach the ItemClickListener with the bean and position, so the listener
 * gets the same id to tell them apart.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemChatGroupUserListBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.utils.GlideLoader;

public class ChatGroupUserListAdapter extends BaseRecyclerAdapter<GroupInfoEntity.DataBean.UserListBean, ItemChatGroupUserListBinding> {

    private ItemClickListener mItemClickListener;

    public ChatGroupUserListAdapter(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_chat_group_user_list;
    }

    @Override
    protected void onBindItem(final ItemChatGroupUserListBinding binding, final GroupInfoEntity.DataBean.UserListBean user, final int position) {
        binding.groupUserName.setText(user.getName());
        // Reset to visible on every bind, because a recycled view may still be hidden from an
        // action tile it showed before.
        binding.groupUserName.setVisibility(View.VISIBLE);
        if (user.getId() == -1) {
            binding.groupUserName.setVisibility(View.GONE);
            GlideLoader.LoderDrawable(mContext, R.drawable.ic_group_user_detele, binding.ivGroupUserImage);
        } else if (user.getId() == 0) {
            binding.groupUserName.setVisibility(View.GONE);
            GlideLoader.LoderDrawable(mContext, R.drawable.ic_group_user_add, binding.ivGroupUserImage);
        } else {
            // Real members with any other id get a circular avatar loaded from their icon.
            GlideLoader.LoderCircleAvatar(mContext, user.getIcon(), binding.ivGroupUserImage);
        }
        binding.imTvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(user, position);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
