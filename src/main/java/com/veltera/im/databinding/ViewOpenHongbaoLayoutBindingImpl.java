/*
 * Connects the view_open_hongbao_layout layout to its abstract binding. mapBindings gathers the
 * views into a twelve-slot array keyed by sViewsWithIds, and the private constructor casts eleven
 * of them into the superclass while keeping slot 0, the RelativeLayout root, in mboundView0. With
 * no variables, the rebind cycle just sets the dirty flag in invalidateAll and clears it in
 * executeBindings under the object's lock.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public class ViewOpenHongbaoLayoutBindingImpl extends ViewOpenHongbaoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 11, and slot 0 is reserved for the root, which gives the twelve
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.hongbao_status_img, 1);
        sViewsWithIds.put(R.id.exclusive_lyaout, 2);
        sViewsWithIds.put(R.id.exclusive_send_name, 3);
        sViewsWithIds.put(R.id.exclusive_sender_avatar_img, 4);
        sViewsWithIds.put(R.id.status_layout, 5);
        sViewsWithIds.put(R.id.hongbao_sender_avatar_img, 6);
        sViewsWithIds.put(R.id.hongbao_sender_tv, 7);
        sViewsWithIds.put(R.id.hongbao_status, 8);
        sViewsWithIds.put(R.id.hongbao_zhufu, 9);
        sViewsWithIds.put(R.id.hongbao_details, 10);
        sViewsWithIds.put(R.id.shut_img, 11);
    }
    /**
     * The root has no public field in the superclass, so this binding keeps its own typed
     * reference to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewOpenHongbaoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewOpenHongbaoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's name-sorted parameter order, not slot order. For
        // example, hongbao_status_img is slot 1 but is passed eighth, as hongbaoStatusImg. Every
        // index here must stay consistent with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's mapping tag is cleared after use, and setRootTag records this binding on the
        // root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit is enough, because nothing observable is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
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
            // There are no expressions to apply, so only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
