/*
 * RecyclerView adapter whose addData replaces its items and dispatches only the differences,
 * comparing items by BaseDiffBeanInter id and content where they implement it, else by equals.
 */
package com.veltera.im.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltera.baseim.model.BaseDiffBeanInter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDiffAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Activity mActivity;
    /** the class of the items */
    protected Class itemClass;
    /**
     * Replaced as a whole by addData and never changed in place, so the diff's old list is exactly
     * what the adapter last showed.
     */
    protected List<T> mDatas = new ArrayList<>();

    public BaseDiffAdapter(Activity activity, Class itemClass) {
        this.mActivity = activity;
        this.itemClass = itemClass;
    }

    protected View inflater(@LayoutRes int layoutId) {
        // With no parent given, the root view's layout_* attributes are not applied and the
        // RecyclerView supplies default layout params.
        return LayoutInflater.from(mActivity).inflate(layoutId, null);
    }

    protected void addData(List<T> list) {
        final List<T> oldList = mDatas;
        // A copy, so later changes to the caller's list cannot alter mDatas or the items the diff
        // compares.
        final List<T> newList = new ArrayList<>(list);
        // The diff runs synchronously on the calling thread, and its cost grows with both list
        // sizes.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);
                if (oldItem instanceof BaseDiffBeanInter && newItem instanceof BaseDiffBeanInter) {
                    // The old id is turned into text and compared with the new id object; a null
                    // old id becomes "null" and matches only a new id equal to that string.
                    return String.valueOf(((BaseDiffBeanInter) oldItem).getDiffId())
                            .equals(((BaseDiffBeanInter) newItem).getDiffId());
                }
                // Plain items are the same item only when equals says so; null against null counts
                // as the same.
                return oldItem == newItem || (oldItem != null && oldItem.equals(newItem));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);
                if (oldItem instanceof BaseDiffBeanInter && newItem instanceof BaseDiffBeanInter) {
                    return String.valueOf(((BaseDiffBeanInter) oldItem).getDiffContent())
                            .equals(((BaseDiffBeanInter) newItem).getDiffContent());
                }
                // DiffUtil asks this only for pairs areItemsTheSame matched, so for plain items
                // equals has already held and such items never get change notifications, only
                // inserts, removes and moves.
                return oldItem.equals(newItem);
            }
        });
        // Swapped before dispatch so getItemCount and any bind during the notify calls already see
        // the new list.
        mDatas = newList;
        result.dispatchUpdatesTo(this);
    }
}
