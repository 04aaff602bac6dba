/*
 * Fills each user row with the entry's name and its icon, loaded through GlideLoader.
 */
package com.veltera.im.Adapter;

import android.content.Context;

import com.veltera.im.R;
import com.veltera.im.databinding.ItemUserListBinding;
import com.veltera.im.model.UserListEntity;
import com.veltera.im.utils.GlideLoader;

public class UserListAdapter extends BaseRecyclerAdapter<UserListEntity.DataBean, ItemUserListBinding> {
    /**
     * Holds the context passed to the constructor, for the GlideLoader calls in onBindItem.
     */
    private Context mContext;

    public UserListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_user_list;
    }

    @Override
    protected void onBindItem(ItemUserListBinding binding, UserListEntity.DataBean data, int position) {
        binding.userName.setText(data.getName());
        GlideLoader.LoderAvatar(mContext, data.getIcon(), binding.userIcon);
    }
}
