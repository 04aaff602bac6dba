/*
 * Lists users grouped under initial-letter headers. Each row shows an avatar, the name, the app
 * name joined to the user's info, and a state button. A header is shown only on the first row of
 * each letter, found by comparing with the previous item in mList, so the list must already be
 * ordered by initial letter. The state button offers adding for users who are not friends, and is
 * disabled for existing friends and for the signed-in user. Row and button taps go to the
 * ItemClickListener set through setOnItemClickListener.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ItemPhoneContactListBinding;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class PhoneContactsAdpter extends BaseRecyclerAdapter<UserInfo, ItemPhoneContactListBinding> {
    private Context mContext;
    /**
     * Called without a null check by both tap handlers, so it must be set before any row can be
     * tapped.
     */
    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public PhoneContactsAdpter(Context context, List<UserInfo> userInfoList) {
        super(context, userInfoList);
        this.mContext = context;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_phone_contact_list;
    }

    @Override
    protected void onBindItem(ItemPhoneContactListBinding binding, final UserInfo item, final int position) {
        binding.setUserinfo(item);
        binding.header.setVisibility(View.GONE);
        binding.tvName.setText(item.getName());
        binding.tvRemark.setText(mContext.getResources().getString(R.string.app_name) + ":" + item.getInfo());
        GlideLoader.LoderAvatar(mContext, item.getIcon(), binding.ivAvatar, 100);

        String currentHeaderLetter = item.getInitialLetter();
        // Position 0 gets null, and since equals(null) is false the first row always shows a
        // header. With letters A, A, B, headers appear on rows 0 and 2.
        String preHeaderLeeter = getPreHeaderLeeter(position);

        if (currentHeaderLetter.equals(preHeaderLeeter)) {
            binding.header.setVisibility(View.GONE);
        } else {
            binding.header.setVisibility(View.VISIBLE);
            binding.header.setText(currentHeaderLetter);
        }

        //显示状态
        if (item.id.equals(ImApplication.userInfo.id)) {
            binding.tvState.setSelected(false);
            binding.tvState.setEnabled(false);
            binding.tvState.setText("");
        } else {
            // isFriends 0 shows a selected, enabled "add" button; 1 shows a disabled "added"
            // label.
            if (item.isFriends == 0) {
                binding.tvState.setSelected(true);
                binding.tvState.setEnabled(true);
                binding.tvState.setText("添加");
            } else if (item.isFriends == 1) {
                binding.tvState.setSelected(false);
                binding.tvState.setEnabled(false);
                binding.tvState.setText("已添加");
            }
        }
        binding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(item, position);
            }
        });
        binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onButtonClick(item, position);
            }
        });

    }

    /**
     * Returns the initial letter of the row above, or null for the first row.
     */
    private String getPreHeaderLeeter(int position) {
        if (position > 0) {
            return mList.get(position - 1).getInitialLetter();
        }
        return null;
    }
}
