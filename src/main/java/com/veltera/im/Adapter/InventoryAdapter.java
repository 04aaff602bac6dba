/*
 * Binds each UserInfo into its row through data binding. Every row's click goes to this adapter's
 * onClick, which passes the adapter, the view and the Integer stored in the view's tag to the held
 * OnItemClickListener.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemInventroyBinding;

import java.util.List;

public class InventoryAdapter extends BaseRecyclerAdapter<UserInfo, ItemInventroyBinding> implements View.OnClickListener {
    public InventoryAdapter(Context context) {
        super(context);
    }

    public InventoryAdapter(Context context, List<UserInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_inventroy;
    }

    @Override
    protected void onBindItem(ItemInventroyBinding binding, UserInfo data, int position) {
        binding.setUserinfo(data);
        // One listener, the adapter itself, serves every row, so the row is identified only
        // through its view.
        binding.getRoot().setTag(position);
        binding.getRoot().setOnClickListener(this);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }



    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // The position comes from the view's tag, which must hold an Integer for the cast and
            // unboxing to succeed.
            mListener.onItemClick(this, view, (Integer) view.getTag());
        }
    }
}
