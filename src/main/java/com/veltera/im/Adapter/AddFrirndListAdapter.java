/*
 * Shows incoming friend requests in a list. Each row loads the requester's avatar, title and info.
 * Its status button becomes an enabled accept control or a disabled label, depending on the
 * request's status. Row taps go to an AdapterEvents callback and button taps to an
 * ItemClickListener. The caller sets both through the setters before rows are bound or tapped.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemAddFrirndListLayoutBinding;
import com.veltera.im.model.AddFrirndQequest;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class AddFrirndListAdapter extends BaseRecyclerAdapter<AddFrirndQequest.DataBean, ItemAddFrirndListLayoutBinding> {

    /**
     * Holds the same context the base class receives; the avatar loader uses this copy.
     */
    private Context mContext;
    private ItemClickListener mItemClickListener;

    private AdapterEvents mEvents;

    public AddFrirndListAdapter(Context context, List<AddFrirndQequest.DataBean> userbeans) {
        super(context, userbeans);
        this.mContext = context;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_add_frirnd_list_layout;
    }

    @Override
    protected void onBindItem(final ItemAddFrirndListLayoutBinding binding, final AddFrirndQequest.DataBean data, final int position) {
        if (mList != null && mList.size() > 0) {
            GlideLoader.LoderAvatar(mContext, data.getExtStr(), binding.avatar, 100);
            binding.name.setText(data.getTitle());
            binding.info.setText(data.getInfo());

            // Checked at bind time: if setEvents is called after rows are bound, those rows get no
            // row-click listener until they are bound again.
            if (mEvents != null) {
                binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the item again by the captured position, so the callback gets
                        // whatever the list holds at that index when the tap happens.
                        mEvents.Click(mList.get(position));
                    }
                });
            }

            binding.addStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so setOnItemClickListener must come before any
                    // button can be tapped.
                    mItemClickListener.onButtonClick(data, position);
                }
            });

            // Status 1 gives a selected, enabled button reading "accept"; 2 and 3 disable it with
            // "added" or "rejected". Any other status leaves the button as the recycled view last
            // had it. For example, a row reused from status 2 and then bound with status 5 stays
            // disabled and reads "added".
            if (data.getStatus() == 1) {
                binding.addStatus.setSelected(true);
                binding.addStatus.setEnabled(true);
                binding.addStatus.setText("接受");
            }

            if (data.getStatus() == 2) {
                binding.addStatus.setSelected(false);
                binding.addStatus.setEnabled(false);
                binding.addStatus.setText("已添加");
            }


            if (data.getStatus() == 3) {
                binding.addStatus.setSelected(false);
                binding.addStatus.setEnabled(false);
                binding.addStatus.setText("已拒绝");
            }

            // Also hands the bean to the layout's addfrirnd variable, for expressions the layout
            // binds itself.
            binding.setAddfrirnd(data);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setEvents(AdapterEvents events) {
        this.mEvents = events;
    }
}
