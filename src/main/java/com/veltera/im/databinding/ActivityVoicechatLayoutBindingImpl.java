/*
 * Concrete binding for the voice chat layout. Construction walks the inflated view tree once and
 * collects the thirteen views that carry ids, plus the root LinearLayout, into an array. It then
 * hands them to the abstract parent in field order. The layout declares no variables or observed
 * fields, so a rebind only clears the dirty flag, and the synchronized blocks keep
 * hasPendingBindings accurate between invalidateAll and executeBindings.
 */
package com.veltera.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public class ActivityVoicechatLayoutBindingImpl extends ActivityVoicechatLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and slot 0 is kept for the root. For
     * example, R.id.answer_status maps to 4, so bindings[4] becomes answerStatus in the super call
     * below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.userlis_rl, 2);
        sViewsWithIds.put(R.id.send_layout, 3);
        sViewsWithIds.put(R.id.answer_status, 4);
        sViewsWithIds.put(R.id.microphone_img, 5);
        sViewsWithIds.put(R.id.speaker_img, 6);
        sViewsWithIds.put(R.id.disconnect_img, 7);
        sViewsWithIds.put(R.id.receiveContainer, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.group_layout, 10);
        sViewsWithIds.put(R.id.group_mute_img, 11);
        sViewsWithIds.put(R.id.group_disconnect_img, 12);
        sViewsWithIds.put(R.id.group_speaker_img, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVoicechatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, slots 0 to 13: one more than the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVoicechatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Slot 0 always holds the root, which the super call does not take, so it is kept here
        // instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup on that view returns this instance
        // rather than mapping the views again.
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first binding pass is scheduled
        // from the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables, so overwriting the flag
                // rather than OR-ing into it loses nothing.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because nothing observable is registered; the parent was given zero local
     * fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
