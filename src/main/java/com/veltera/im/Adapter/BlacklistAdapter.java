/*
 * Lists blocked users with a delete action on each row. Two lookups map an initial letter to a
 * list position and back. Each row binds its UserInfo to the layout and shows the remark view
 * instead of the name when a remark is set. Delete taps are forwarded to DelOnItemClickListener
 * with the view, position and user.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemBlacklistListBinding;

import java.util.List;

public class BlacklistAdapter extends BaseRecyclerAdapter<UserInfo, ItemBlacklistListBinding> implements View.OnClickListener {

    public interface DelOnItemClickListener {
        void onItemClick(View view, int position, UserInfo userInfo);
    }

    private InventoryAdapter.OnItemClickListener mListener;

    private DelOnItemClickListener delOnItemClickListener;

    public BlacklistAdapter(Context context) {
        super(context);
    }

    public BlacklistAdapter(Context context, List<UserInfo> userbeans) {
        super(context, userbeans);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_blacklist_list;
    }

    public DelOnItemClickListener getDelOnItemClickListener() {
        return delOnItemClickListener;
    }

    public void setDelOnItemClickListener(DelOnItemClickListener delOnItemClickListener) {
        this.delOnItemClickListener = delOnItemClickListener;
    }

    @Override
    protected void onBindItem(final ItemBlacklistListBinding binding, final UserInfo userInfo, final int position) {

        binding.setUserinfo(userInfo);

        // Any non-empty remark, even one made only of spaces, hides the name; getRemark must not
        // return null here.
        if (!userInfo.getRemark().equals("")) {
            binding.tvName.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvRemark.setVisibility(View.GONE);
        }


        binding.tvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A missing listener makes delete taps do nothing rather than fail.
                if (delOnItemClickListener != null) {
                    delOnItemClickListener.onItemClick(v, position, userInfo);
                }
            }
        });

        binding.getRoot().setOnClickListener(this);
    }

    /**
     * Scans in order for the first user whose pingin starts with the given letter, upper-cased
     * before comparing, so section 66 ('B') matches "bai" at the first such index. It returns -1
     * when nothing matches or the list is empty. An empty pingin makes substring throw.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mList.get(i).getPingin().substring(0, 1).toUpperCase();
            if (sortStr.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the raw first character of pingin as its char code, not upper-cased, so "bai" gives
     * 98.
     */
    public int getSectionForPosition(int position) {
        return mList.get(position).getPingin().charAt(0);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int data);

    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

}
