/*
 * A generic data-binding adapter on top of BaseDiffAdapter, where subclasses supply a layout per
 * view type and fill each binding through onBindItem. onCreateViewHolder inflates and binds the
 * layout, and onBindViewHolder fetches that same binding back from the item view. It then passes
 * the binding, with the matching element of mList, to the subclass. refreshData and loadMoreData
 * both forward non-null lists to addData and drop null ones.
 */
package com.veltera.im.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class TestRecyclerAdapter<T, B extends ViewDataBinding> extends BaseDiffAdapter {
    protected List<T> mList;
    protected Context mContext;

    public TestRecyclerAdapter(Activity activity, Class aClass) {
        super(activity, aClass);
    }

    public List<T> getmList() {
        return mList;
    }

    protected abstract int getLayoutResId(int viewType);

    protected abstract void onBindItem(B binding, T data, int position);

    @Override
    public int getItemCount() {
        // A null mList counts as empty, so an adapter with no data shows no rows.
        return null == mList ? 0 : mList.size();
    }

    public void refreshData(List<T> list) {
        if (null != list) {
            addData(list);
        }
    }

    public void loadMoreData(List<T> list) {
        if (null != list) {
            addData(list);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DataBindingUtil.bind attaches the binding to the inflated root, which is what lets
        // getBinding find it again in onBindViewHolder.
        ViewDataBinding binding = DataBindingUtil.bind(inflater(getLayoutResId(viewType)));
        return new RecyclerHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = mList.get(position);
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The cast is unchecked, so B must match the binding class generated for the layout that
        // getLayoutResId returns.
        onBindItem((B) binding, item, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }
}
