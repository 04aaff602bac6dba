/*
 * Concrete binding for the friend list fragment layout. One walk of the inflated tree fills an
 * 8-slot array, the constructor hands the typed slots to the base class, and the included header
 * is tracked as local field 0. The header's own changes set bit 0x1 in mDirtyFlags. Invalidation,
 * pending checks, lifecycle owner and execution all forward to the header binding. There are no
 * variables, so executeBindings only clears the flags and rebinds the header.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;
import com.veltera.im.R;

public class FragmentMainFriendListLayoutBindingImpl extends FragmentMainFriendListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 8 slots. Slot 0 is the root RelativeLayout, slot 1 is the LinearLayout
        // containing the include, slot 2 is the header binding, and slots 3 to 7 come from
        // sViewsWithIds. The public constructor must pass the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The LinearLayout in slot 1 includes item_contact_list_header, and its binding is placed
        // in slot 2 as header.
        sIncludes.setIncludes(1, 
            new String[] {"item_contact_list_header"},
            new int[] {2},
            new int[] {com.veltera.im.R.layout.item_contact_list_header});
        // Maps ids to slots; for example, R.id.Friend_List goes to slot 4, which the constructor
        // casts to RecyclerView and passes as FriendList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.Friend_List, 4);
        sViewsWithIds.put(R.id.FriendChatsum, 5);
        sViewsWithIds.put(R.id.sidebar, 6);
        sViewsWithIds.put(R.id.floating_header, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMainFriendListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once through mapBindings to fill the 8 slots, then delegates to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMainFriendListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering only header, which is case 0 in onFieldChange.
        // Each cast must match the view found at its slot.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.veltera.im.databinding.ItemContactListHeaderBinding) bindings[2]
            , (com.veltera.im.view.SidebarTemp) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        // Makes this binding the container of header so that executeBindingsOn below can drive its
        // rebind.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the include container are located by tag during mapping, so their tags are
        // cleared after capture.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything pending so the first pass also binds the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set here; any nonzero value counts as pending, and
                // executeBindings clears all bits.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included header is refreshed too.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then the header's; either one being
            // pending makes the whole layout pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; this accepts any id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner as this layout.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltera.im.databinding.ItemContactListHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltera.im.databinding.ItemContactListHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; other field ids
            // are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the header runs, so a change arriving mid-pass
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
