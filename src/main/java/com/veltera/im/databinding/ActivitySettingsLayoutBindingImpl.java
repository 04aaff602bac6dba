/*
 * Concrete binding for R.layout.activity_settings_layout. Its constructor maps the inflated tree
 * into a ten-slot array, passes the slots to the parent's view fields, tags the root and queues a
 * first rebind. The UserInfo variable arrives through setUserinfo or setVariable; bits in
 * mDirtyFlags, read and written under the instance lock, record pending work, and executeBindings
 * resets them.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;

public class ActivitySettingsLayoutBindingImpl extends ActivitySettingsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null, so only the id table is used: slot 0 is the root ConstraintLayout and
        // slots 1 to 9 are the views with the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltera.im.R.id.titlebar, 1);
        sViewsWithIds.put(com.veltera.im.R.id.menu_layout, 2);
        sViewsWithIds.put(com.veltera.im.R.id.systemNotice, 3);
        sViewsWithIds.put(com.veltera.im.R.id.add_friend_settings, 4);
        sViewsWithIds.put(com.veltera.im.R.id.clear_cache, 5);
        sViewsWithIds.put(com.veltera.im.R.id.about, 6);
        sViewsWithIds.put(com.veltera.im.R.id.version, 7);
        sViewsWithIds.put(com.veltera.im.R.id.switch_user, 8);
        sViewsWithIds.put(com.veltera.im.R.id.out_login, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the UserInfo; casts pull slots by the
        // table, e.g. R.id.titlebar maps to 1, so bindings[1] becomes titlebar.
        super(bindingComponent, root, 1
            , (com.veltera.im.view.MenuItemLayout) bindings[6]
            , (com.veltera.im.view.ViewItemLayout) bindings[4]
            , (com.veltera.im.view.MenuItemLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.veltera.im.view.MenuItemLayout) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (com.veltera.im.view.MenuItemLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the whole-layout bit 0x2 and queues the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.userinfo is accepted; any other id leaves the binding unchanged and returns
        // false, telling the caller the variable is not part of this layout.
        if (BR.userinfo == variableId) {
            setUserinfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.veltera.baseim.model.UserInfo Userinfo) {
        this.mUserinfo = Userinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserinfo(com.veltera.baseim.model.UserInfo Userinfo, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass here only clears the flags; no view is written from mUserinfo.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Userinfo
        flag 1 (0x2L): null
    flag mapping end*/
}
