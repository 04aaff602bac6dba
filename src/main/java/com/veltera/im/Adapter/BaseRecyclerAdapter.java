/*
 * Common base for the list adapters here. It inflates a data-binding layout chosen by the subclass
 * and wraps its root in a plain holder. On bind it looks the binding up again from the item view
 * and passes it, with the item and position, to the subclass's onBindItem. The backing list is the
 * caller's own object, not a copy; it may be replaced or appended to, and each change calls
 * notifyDataSetChanged.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {
    protected Context mContext;
    protected List<T> mList;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    public List<T> getmList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with the context-only constructor shows
        // nothing until refreshData supplies a list.
        return mList == null ? 0 : mList.size();
    }

    public void refreshData(List<T> list) {
        // A null argument is ignored and the old rows stay.
        if (list != null) {
            this.mList = list;
            notifyDataSetChanged();
        }
    }

    public void loadMoreData(List<T> list) {
        if (list != null) {
            // Appends into the current list object, which the caller also holds. This needs a list
            // from refreshData or the two-argument constructor first, since mList is otherwise
            // null.
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil ties the binding to the root view, which lets
        // onBindViewHolder find it later with getBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(viewType), parent, false);
        return new RecyclerHolder(binding.getRoot());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: B must be the binding class of the layout returned by getLayoutResId.
        onBindItem((B) DataBindingUtil.getBinding(holder.itemView), mList.get(position), position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The default implementation falls through to the two-argument onBindViewHolder, so
        // payloads never give a partial rebind and every bind redraws the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    protected abstract int getLayoutResId(int viewType);

    protected abstract void onBindItem(B binding, final T data, final int position);

    static class RecyclerHolder extends RecyclerView.ViewHolder {

        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }
}
