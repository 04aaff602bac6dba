/*
 * Binds custom emotion entries into square cells whose side is one fifth of the screen width. An
 * entry whose url is "add" shows an add icon, and tapping its cell opens ImMediaActivity with
 * "number" set to 1. The delete flag decides whether every cell shows its select toggle. Selection
 * lives in each bean's status, so it survives rebinding. A toggle tap flips that status, redraws
 * the list and reports the bean and position to the ItemClickListener.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baselibrary.utils.CommonUtil;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.ImMediaActivity;
import com.veltera.im.databinding.ItemCustomEmotionListBinding;
import com.veltera.im.model.EmotionEntity;
import com.veltera.im.utils.GlideLoader;

public class EmotionAdapter extends BaseRecyclerAdapter<EmotionEntity.DataBean, ItemCustomEmotionListBinding> {


    private static final String TAG = "EmotionAdapter";
    private ItemClickListener mItemClickListener;
    /**
     * Shared by every row. setDelete does not refresh the list, so a change only shows on rows
     * bound afterwards.
     */
    private boolean delete = false;
    private Context mContext;
    public EmotionAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setDelete(boolean b) {
        Log.e(TAG, "setDelete: " + b);
        delete = b;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_custom_emotion_list;
    }

    @Override
    protected void onBindItem(final ItemCustomEmotionListBinding binding, final EmotionEntity.DataBean dataBean, final int position) {

        // Both sides use the same value. For example, a 1080 px wide screen gives 216 x 216 px
        // cells.
        binding.container.setLayoutParams(new RelativeLayout.LayoutParams(CommonUtil.getScreenWidth(mContext) / 5, CommonUtil.getScreenWidth(mContext) / 5));
        binding.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // The literal "add" marks the placeholder entry. getUrl must not return null, or equals
        // throws.
        if (dataBean.getUrl().equals("add")) {
            GlideLoader.LoderDrawable(mContext, R.drawable.ic_group_user_add, binding.icon);
        } else {
            GlideLoader.LoderCustomEmotionImage(mContext, dataBean.getUrl(), binding.icon);
        }
        // Visibility is set in both branches because recycled views keep whatever the previous row
        // left.
        if (delete) {
            binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            binding.ivSelect.setVisibility(View.GONE);
        }

        // The toggle's selected state is read from the bean, so it is restored whenever the row
        // rebinds.
        if (dataBean.isStatus()) {
            binding.ivSelect.setSelected(true);
        } else {
            binding.ivSelect.setSelected(false);
        }

        binding.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status flips first, then notifyDataSetChanged rebinds every row so the
                // toggle redraws from the bean. The position passed on is the one captured at bind
                // time.
                dataBean.setStatus(!dataBean.isStatus());
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.onButtonClick(dataBean, position);
                }

            }
        });

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the placeholder entry reacts to a cell tap; taps on ordinary emotion cells
                // do nothing.
                if (dataBean.getUrl().equals("add")) {
                    Intent mIntent = new Intent(mContext, ImMediaActivity.class);
                    mIntent.putExtra("number", 1);
                    mContext.startActivity(mIntent);
                }
            }
        });

    }
}
