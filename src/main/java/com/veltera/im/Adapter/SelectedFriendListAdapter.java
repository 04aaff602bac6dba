/*
 * Shows the friends already chosen as a row of avatars, each loaded with GlideLoader at size 100
 * from the UserInfo icon. A click on an item's layout reports the UserInfo and its position to an
 * optional OnSelectedItemClickListener. When no listener is set, clicks are ignored.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemSelectedFeiendListBinding;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

/**
 * 已选好友列表适配器
 */
public class SelectedFriendListAdapter extends BaseRecyclerAdapter<UserInfo, ItemSelectedFeiendListBinding> {
    private OnSelectedItemClickListener mItemClickListener;

    /**
     * Callback for taps on a selected friend; the item passed is the bound UserInfo, typed as
     * Object.
     */
    public interface OnSelectedItemClickListener {
        void onSelectedItemClick(Object item, int position);
    }


    public void setOnItemClickListener(OnSelectedItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    public SelectedFriendListAdapter(Context context, List<UserInfo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_selected_feiend_list;
    }

    @Override
    protected void onBindItem(ItemSelectedFeiendListBinding binding, final UserInfo data, final int position) {
        GlideLoader.LoderAvatar(mContext, data.getIcon(), binding.ivFriendIcon,100);
        binding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onSelectedItemClick(data, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts straight from mList, so the list given to the constructor must not be null.
        return mList.size();
    }
}
