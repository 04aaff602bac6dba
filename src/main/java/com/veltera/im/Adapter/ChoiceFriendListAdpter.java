/*
 * Lists friends for picking. A letter header appears on the first row of each initial-letter run,
 * each row has a toggle mark, and the remark replaces the name when one is set. Each row's check
 * value drives its state: 3 shows clickableLayout with the mark off, 2 shows the mark on, and any
 * other value the mark off. Tapping a row flips the mark, writes 1 or 2 back into the UserInfo so
 * the choice survives rebinding, then calls the ItemClickListener. setCheck(false) hides both
 * marks, and setivStateRight("type_exit") swaps the left mark for the right one and hides headers.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemChoiceFriendListBinding;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class ChoiceFriendListAdpter extends BaseRecyclerAdapter<UserInfo, ItemChoiceFriendListBinding> {

    /**
     * When false, both marks are hidden on bind; tapping a row still toggles the stored check
     * value.
     */
    private boolean check = true;

    private ItemClickListener mItemClickListener;

    private Context mContext;

    /**
     * Null until setivStateRight receives "type_exit"; that is the only value ever stored.
     */
    private String mType;

    public ChoiceFriendListAdpter(Context context, List<UserInfo> userbeans) {
        super(context, userbeans);
        this.mContext = context;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_choice_friend_list;
    }

    @Override
    protected void onBindItem(final ItemChoiceFriendListBinding binding, final UserInfo userInfo, final int position) {
        binding.setUserinfo(userInfo);
        binding.header.setVisibility(View.GONE);
        binding.tvName.setText(userInfo.getName());
        GlideLoader.LoderAvatar(mContext, userInfo.getIcon(), binding.ivAvatar, 100);

        String initialLetter = userInfo.getInitialLetter();
        // Null for the first row, so the first row always shows its header. For letters A, A, B,
        // headers appear on rows 0 and 2. getInitialLetter must not return null.
        String preHeaderLeeter = getPreHeaderLeeter(position);

        // Hides the header here, but the letter check just below can show it again; the type_exit
        // block at the end is what finally keeps it hidden.
        if (null != mType && mType.equals("type_exit")) {
            binding.ivState.setVisibility(View.GONE);
            binding.ivStateRight.setVisibility(View.VISIBLE);
            binding.header.setVisibility(View.GONE);
        }

        if (initialLetter.equals(preHeaderLeeter)) {
            binding.header.setVisibility(View.GONE);
        } else {
            binding.header.setVisibility(View.VISIBLE);
            binding.header.setText(initialLetter);
        }


        if (CommonUtil.isBlank(userInfo.getRemark())) {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvName.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.VISIBLE);
        }


        // Values other than 2 and 3 clear the selection of both marks.
        if (userInfo.getCheck() == 3) {
            binding.ivState.setSelected(false);
            binding.ivStateRight.setSelected(false);
            binding.clickableLayout.setVisibility(View.VISIBLE);
        } else {
            if (userInfo.getCheck() == 2) {
                binding.ivState.setSelected(true);
                binding.ivStateRight.setSelected(true);
                binding.clickableLayout.setVisibility(View.GONE);
            } else {
                binding.ivState.setSelected(false);
                binding.ivStateRight.setSelected(false);
                binding.clickableLayout.setVisibility(View.GONE);
            }

        }


        binding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark's current view state, not the stored check, decides the new value. So a
                // row bound with check 3, shown unselected, becomes 2 on its first tap.
                if (binding.ivState.isSelected()) {
                    binding.ivState.setSelected(false);
                    binding.ivStateRight.setSelected(false);
                    userInfo.setCheck(1);
                } else {
                    binding.ivState.setSelected(true);
                    binding.ivStateRight.setSelected(true);
                    userInfo.setCheck(2);
                }
                // Called without a null check, so setOnItemClickListener must be called before any
                // row is tapped.
                mItemClickListener.onItemClick(userInfo, position);
            }
        });


        // Runs last so that it overrides the mark and header visibility set earlier in this
        // method.
        if (check) {
            binding.ivState.setVisibility(View.VISIBLE);
            if (null != mType && mType.equals("type_exit")) {
                binding.ivState.setVisibility(View.GONE);
                binding.ivStateRight.setVisibility(View.VISIBLE);
                binding.header.setVisibility(View.GONE);
            }
        } else {
            binding.ivState.setVisibility(View.GONE);
            binding.ivStateRight.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the previous row's letter, or null for the first row.
     */
    private String getPreHeaderLeeter(int position) {
        if (position > 0) {
            return mList.get(position - 1).getInitialLetter();
        } else {
            return null;
        }
    }

    public void setivStateRight(String type) {
        // Any other type leaves mType unchanged, and a null type throws.
        if (type.equals("type_exit")) {
            mType = "type_exit";
        }
    }
}
