/*
 * Binds group chats to rows showing an icon and a name, and forwards row taps with the group and
 * position to an ItemClickListener. The root view's tag remembers the icon last loaded into that
 * recycled row. The image is reloaded only when the tag is missing, empty, or differs from the
 * group's icon, which avoids a reload when the same group is bound again.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemChatGroupListBinding;
import com.veltera.im.model.ChatGroupList;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class ChatGrouoListAdpter
        extends BaseRecyclerAdapter<ChatGroupList.DataBean, ItemChatGroupListBinding> {

    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public ChatGrouoListAdpter(Context context, List<ChatGroupList.DataBean> userbeans) {
        super(context, userbeans);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_chat_group_list;
    }

    @Override
    protected void onBindItem(final ItemChatGroupListBinding binding, final ChatGroupList.DataBean GroupList, final int position) {
        if (mList != null && mList.size() > 0) {
            // No tag means the view has not been bound before, so the icon is always loaded.
            if (binding.getRoot().getTag() == null) {
                GlideLoader.LoderAvatar(mContext, GroupList.getIcon(), binding.ivGroupChatImage, 100);
            } else {
                // Example: a row reused from a group with icon A and now bound to icon B reloads,
                // while binding the same group again keeps the image already shown.
                if (binding.getRoot().getTag().toString().isEmpty() || !binding.getRoot().getTag().equals(GroupList.getIcon())) {
                    GlideLoader.LoderAvatar(mContext, GroupList.getIcon(), binding.ivGroupChatImage, 100);
                }
            }
            binding.groupChatName.setText(GroupList.getName());
            binding.imTvLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing listener makes taps do nothing.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(GroupList, position);
                    }
                }
            });
        }
        // Set outside the guard so the tag always tracks the latest bound icon. A null icon leaves
        // the tag null and forces a load on the next bind.
        binding.getRoot().setTag(GroupList.getIcon());
    }
}
