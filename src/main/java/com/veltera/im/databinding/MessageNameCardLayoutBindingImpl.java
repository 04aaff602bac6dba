/*
 * Concrete binding for the name card layout. The static map assigns four view ids to slots 1 to 4,
 * and mapBindings fills a five-slot array from the view tree, with slot 0 cast to the root
 * nameCardLayout. After the superclass stores the views, the constructor tags the root and
 * schedules a first rebind. There are no variables or observed fields, so rebinding only resets
 * the dirty flag.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.R;

public class MessageNameCardLayoutBindingImpl extends MessageNameCardLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here index the bindings array; slot 0 is not listed and becomes
        // nameCardLayout.
        sViewsWithIds.put(R.id.name_card_avatar_layout, 1);
        sViewsWithIds.put(R.id.name_card_avatar_img, 2);
        sViewsWithIds.put(R.id.name_card_name_tv, 3);
        sViewsWithIds.put(R.id.card_id_tv, 4);
    }

    public MessageNameCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the highest mapped index is 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageNameCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. bindings[4] (card_id_tv) becomes
        // cardIdTv, bindings[2] the avatar image, bindings[1] the avatar layout, bindings[0]
        // nameCardLayout and bindings[3] the name TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root view's tag before setRootTag links this binding to root.
        this.nameCardLayout.setTag(null);
        setRootTag(root);
        // Requested last, after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 only, overwriting the all-ones start value.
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
        // Accepts any id, storing nothing.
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
            // Clearing the flag is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
