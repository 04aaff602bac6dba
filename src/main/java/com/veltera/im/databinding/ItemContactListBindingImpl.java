/*
 * Concrete binding for item_contact_list. mapBindings fills a 8-slot array (the root at 0, the
 * tagged views from 1, then the views found through sViewsWithIds) and the constructor hands the
 * typed slots to the base class. executeBindings writes the variables into their views when their
 * dirty bits are set.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;
import com.veltera.im.R;

/**
 * The contact row binds one UserInfo. On each rebind it writes that user's name into tvName and
 * remark into tvRemark when the userinfo bit or the invalidate-all bit is set.
 */
public class ItemContactListBindingImpl extends ItemContactListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found only by id to its slot in the bindings array. Slots 1 and 2 are not
        // listed because tvName and tvRemark carry expressions and are located through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.view_layout, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.add_status, 6);
        sViewsWithIds.put(R.id.division, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 is one more than the highest slot, 7 (division).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, so onFieldChange has no
        // cases. The casts must follow the base constructor's parameter order, not slot order: for
        // example, slot 6 comes first as addStatus.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found the root, tvName and tvRemark through their tags, so those tags are
        // cleared once the views are in hand.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing them. Bit 1 (0x2) is invalidate-all,
                // and the 0x3 mask in executeBindings treats it like a userinfo change, so the
                // first rebind fills both text views.
                mDirtyFlags = 0x2L;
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
        if (BR.userinfo == variableId) {
            setUserinfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            // Any id other than BR.userinfo returns false, so a generic caller learns this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.veltera.baseim.model.UserInfo Userinfo) {
        // The field is written before the dirty bit, so the rebind it schedules reads the new
        // value.
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userinfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setUserinfo that
            // arrives while the views are being written sets a fresh bit and schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltera.baseim.model.UserInfo userinfo = mUserinfo;
        java.lang.String userinfoName = null;
        java.lang.String userinfoRemark = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null userinfo gives a null name and remark. So setUserinfo(null) sets flags
                // 0x1, passes the 0x3 mask and empties both text views.
                userinfoName = (userinfo != null) ? userinfo.getName() : null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                userinfoRemark = (userinfo != null) ? userinfo.getRemark() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userinfoName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, userinfoRemark);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
