/*
 * Binds plugin entries into list rows. Each row shows the entry's icon, loaded through GlideLoader
 * at size 100, and its name. An update label and a progress bar appear only when the entry is
 * flagged for update. A tap on a row's container is passed to the listener stored by
 * setOnItemClickListener, so that listener should be set before rows can be clicked.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemPluginListBinding;
import com.veltera.im.model.PluginsEntity;
import com.veltera.im.utils.GlideLoader;

public class PluginListAdapter extends BaseRecyclerAdapter<PluginsEntity.DataBean, ItemPluginListBinding> {

    /**
     * Receives row taps along with the bound entry and its position; it is read only when a click
     * happens, not at bind time.
     */
    private ItemClickListener mItemClickListener;

    public PluginListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_plugin_list;
    }

    @Override
    protected void onBindItem(ItemPluginListBinding binding, PluginsEntity.DataBean data, int position) {
        GlideLoader.LoderAvatar(mContext, data.getIcon(), binding.icon, 100);
        binding.title.setText(data.getName());
        //是否需要更新
        if (data.isUpdate()) {
            binding.tvUpdata.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.VISIBLE);
            // Progress is set only in the update branch, so a hidden bar keeps its last value when
            // the row is reused.
            binding.progress.setProgress(data.getProgress());
        }else {
            binding.tvUpdata.setVisibility(View.GONE);
            binding.progress.setVisibility(View.GONE);
        }
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(data, position);
            }
        });
    }


    //点击事件提供
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
