/*
 * Maps the views of the HongBao details screen onto the fields of ActivityHongBaoDetailsBinding
 * and runs a bind cycle that has no variables or expressions. The constructor has mapBindings find
 * the root and thirteen views that have ids, hands them to the superclass, tags the root and marks
 * the binding dirty. mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the object's lock.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHongBaoDetailsBindingImpl extends ActivityHongBaoDetailsBinding  {

    /**
     * The layout has no include tags, so mapBindings gets no included-layout table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * fill slots 1 to 13.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltera.im.R.id.Relative_temp, 1);
        sViewsWithIds.put(com.veltera.im.R.id.hongbao_top_img, 2);
        sViewsWithIds.put(com.veltera.im.R.id.titlebar, 3);
        sViewsWithIds.put(com.veltera.im.R.id.text_layout, 4);
        sViewsWithIds.put(com.veltera.im.R.id.sender_avatar_img, 5);
        sViewsWithIds.put(com.veltera.im.R.id.hongbao_sender_tv, 6);
        sViewsWithIds.put(com.veltera.im.R.id.ping, 7);
        sViewsWithIds.put(com.veltera.im.R.id.content, 8);
        sViewsWithIds.put(com.veltera.im.R.id.getMoney_layout, 9);
        sViewsWithIds.put(com.veltera.im.R.id.getMoney, 10);
        sViewsWithIds.put(com.veltera.im.R.id.receive_list_layout, 11);
        sViewsWithIds.put(com.veltera.im.R.id.hongbao_status_description, 12);
        sViewsWithIds.put(com.veltera.im.R.id.receive_list_rl, 13);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHongBaoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root at index 0 plus the thirteen id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHongBaoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Each cast picks a slot by the numbers in
        // sViewsWithIds (for example, bindings[3] is the titlebar view), so this order must match
        // the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit 0x1 and schedules the first binding pass. This replaces the
        // all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still waiting to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is all that marks the pass done, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
