/*
 * Binds one row per received red packet share. Each row shows the formatted amount with "元"
 * appended, the avatar, the name and the receive time, plus a "best" badge only for the share
 * flagged as best.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.baselibrary.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemHongbaoReceiveListBinding;
import com.veltera.im.model.HongbaoReceive;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

public class HongbaoReceiveAdapter extends BaseRecyclerAdapter<HongbaoReceive, ItemHongbaoReceiveListBinding> {
    public HongbaoReceiveAdapter(Context context) {
        super(context);
    }

    public HongbaoReceiveAdapter(Context context, List<HongbaoReceive> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_hongbao_receive_list;
    }

    @Override
    protected void onBindItem(ItemHongbaoReceiveListBinding binding, HongbaoReceive data, int position) {
        // The amount passes through CommonUtil.setDouble before the unit suffix is appended.
        binding.amountTv.setText(CommonUtil.setDouble(data.getReceiveAmount()) + "元");
        GlideLoader.LoderAvatar(mContext, data.getAvatarURL(), binding.avatarImage, 100);
        binding.nameTv.setText(data.getName());
        binding.receiveTimeTv.setText(data.getReceiveTime());
        // Set in both branches because recycled rows would otherwise keep the badge from an
        // earlier binding.
        if (data.isBest()) {
            binding.best.setVisibility(View.VISIBLE);
        } else {
            binding.best.setVisibility(View.GONE);
        }

    }
}
