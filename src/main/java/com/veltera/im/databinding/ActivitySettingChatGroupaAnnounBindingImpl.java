/*
 * Concrete binding for R.layout.activity_setting_chat_groupa_announ. Its constructor walks the
 * inflated tree once through mapBindings, using the static include and id tables to fill a
 * ten-slot array, then passes the slots to the parent's fields and registers the included top-bar
 * binding as a child. A 64-bit dirty mask, guarded by the instance lock, records what needs
 * rebinding: invalidateAll and onFieldChange set bits, hasPendingBindings reads them, and
 * executeBindings clears them before running the child's bindings.
 */
package com.veltera.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingChatGroupaAnnounBindingImpl extends ActivitySettingChatGroupaAnnounBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 the included top bar declared under slot 0, and
        // 2 to 9 the views with the ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"personal_top_bar_layout"},
            new int[] {1},
            new int[] {com.veltera.im.R.layout.personal_top_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.veltera.im.R.id.content, 2);
        sViewsWithIds.put(com.veltera.im.R.id.container, 3);
        sViewsWithIds.put(com.veltera.im.R.id.userIcon, 4);
        sViewsWithIds.put(com.veltera.im.R.id.userName, 5);
        sViewsWithIds.put(com.veltera.im.R.id.time, 6);
        sViewsWithIds.put(com.veltera.im.R.id.txt_container, 7);
        sViewsWithIds.put(com.veltera.im.R.id.announ, 8);
        sViewsWithIds.put(com.veltera.im.R.id.hintView, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingChatGroupaAnnounBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingChatGroupaAnnounBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 is the single observed field, the top-bar binding at local id 0; each
        // cast takes the slot from the table, e.g. R.id.announ maps to 8, so bindings[8] becomes
        // announ.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.veltera.im.databinding.PersonalTopBarLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Queues the first rebind, so the child binding is executed once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout; marking the child dirty before
                // requestRebind lets a single pass cover both.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.veltera.im.databinding.PersonalTopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.veltera.im.databinding.PersonalTopBarLayoutBinding TopBar, int fieldId) {
        // Only a whole-object change of the include (BR._all) sets bit 0x1 and returns true; any
        // other field id marks nothing.
        if (fieldId == com.veltera.im.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change marked while it executes stays
            // set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
