/*
 * Builds the concrete binding for activity_create_chat_group by finding nine views and handing
 * them to the abstract base, keeping the root RelativeLayout for itself. sViewsWithIds assigns
 * each view id a slot in the array that mapBindings returns, and the constructor reads those slots
 * back by index. No variables or observable fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only manage mDirtyFlags.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public class ActivityCreateChatGroupBindingImpl extends ActivityCreateChatGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 go to the ids because slot 0 is the root. For example, groupName is slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.selected_list_view, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.groupName, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.groupLiset, 6);
        sViewsWithIds.put(R.id.friend_list, 7);
        sViewsWithIds.put(R.id.sidebar, 8);
        sViewsWithIds.put(R.id.floating_header, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateChatGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCreateChatGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means onFieldChange has nothing to observe, and it always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.veltera.im.view.ViewItemLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.veltera.im.view.SidebarTemp) bindings[8]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so the first executeBindings pass happens after
        // construction.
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
        // Clearing the flag under the lock makes hasPendingBindings return false afterward. There
        // is no view update to perform.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
