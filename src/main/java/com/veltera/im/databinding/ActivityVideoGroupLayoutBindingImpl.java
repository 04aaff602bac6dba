/*
 * Maps the video group layout's views into the parent's fields and binds no data. Only the root
 * RelativeLayout at slot 0 is found by its tag. The other ten views are found by id through
 * sViewsWithIds. Because the layout has no variables, the dirty flag only records whether a pass
 * is still pending.
 */
package com.veltera.im.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public class ActivityVideoGroupLayoutBindingImpl extends ActivityVideoGroupLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1..10, so mapBindings receives an 11-slot array.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.group_list, 2);
        sViewsWithIds.put(R.id.group_layout, 3);
        sViewsWithIds.put(R.id.answer_status, 4);
        sViewsWithIds.put(R.id.group_mute_img, 5);
        sViewsWithIds.put(R.id.group_speaker_img, 6);
        sViewsWithIds.put(R.id.group_camera_img, 7);
        sViewsWithIds.put(R.id.group_disconnect_img, 8);
        sViewsWithIds.put(R.id.receiveContainer, 9);
        sViewsWithIds.put(R.id.imageView, 10);
    }

    public ActivityVideoGroupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVideoGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so nothing is registered for change tracking and
        // onFieldChange always returns false. groupVideoLayout is the root, taken from
        // bindings[0].
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (TitleBar) bindings[1]
            );
        // The root is the only tagged view, so it is the only tag cleared.
        this.groupVideoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough. It keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so a pass only clears the flag.
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
