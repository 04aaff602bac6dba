/*
 * Fills in the blacklist binding by finding its views in one pass through the inflated tree. The
 * static table gives each view id a slot in the bindings array, and slot 0 holds the root
 * LinearLayout. The constructor passes each slot to the parent constructor, tags the root and
 * marks the binding dirty. A later executeBindings only clears that mark, because no variables or
 * expressions are bound.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.R;

public class ActivityBlacklistLayoutBindingImpl extends ActivityBlacklistLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 6, so mapBindings is asked for 7 entries, with index 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.Friend_List, 4);
        sViewsWithIds.put(R.id.sidebar, 5);
        sViewsWithIds.put(R.id.floating_header, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBlacklistLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBlacklistLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields is passed, and the slots are read out of order to match the
        // parent's alphabetical parameters, for example bindings[4] becomes FriendList.
        super(bindingComponent, root, 0
            , (com.veltera.im.view.SlideRecyclerView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.veltera.im.view.SidebarTemp) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker the inflater left on it before the
        // binding tag is set.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on root, so a later bind on the same view finds it.
        setRootTag(root);
        // The dirty field starts at all ones once the parent constructor returns; this call sets
        // it to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the dirty field consistent with concurrent hasPendingBindings and
        // executeBindings calls.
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

    /**
     * No variable is stored; every id is dropped and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no view work to do, so clearing the flags is the whole rebind and
        // hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
