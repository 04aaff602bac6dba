/*
 * Builds the group-info binding by mapping every tagged view in the inflated tree to a fixed slot
 * in one array. The static table assigns slots 1 to 17 by view id, and slot 0 is the root
 * LinearLayout. The private constructor hands those slots to the parent in its parameter order,
 * stores the root and registers this binding on it. invalidateAll then schedules a rebind that
 * only resets the dirty flags, since nothing in this layout is driven by variables.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.R;

public class ActivityChatGroupInfoBindingImpl extends ActivityChatGroupInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is filled once, when the class loads, and is shared by every instance; each
        // id's number is its index in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.view_layout, 2);
        sViewsWithIds.put(R.id.groupUserList, 3);
        sViewsWithIds.put(R.id.userList_layout, 4);
        sViewsWithIds.put(R.id.menu_item_red_hint, 5);
        sViewsWithIds.put(R.id.groupName, 6);
        sViewsWithIds.put(R.id.groupCode, 7);
        sViewsWithIds.put(R.id.groupaAnnoun, 8);
        sViewsWithIds.put(R.id.userName, 9);
        sViewsWithIds.put(R.id.groupManager, 10);
        sViewsWithIds.put(R.id.groupMakeOver, 11);
        sViewsWithIds.put(R.id.chat_shield, 12);
        sViewsWithIds.put(R.id.chat_destroy, 13);
        sViewsWithIds.put(R.id.chat_screen, 14);
        sViewsWithIds.put(R.id.deleteChat, 15);
        sViewsWithIds.put(R.id.complaint, 16);
        sViewsWithIds.put(R.id.exit_group, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is 17 mapped ids plus the root at index 0, so the array length covers slot 17 for
        // exit_group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChatGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to suit the alphabetical parameters: chat_destroy sits at 13 and
        // is passed first, exit_group at 17 goes sixth and view_layout at 2 goes last.
        super(bindingComponent, root, 0
            , (com.veltera.im.view.ViewItemLayout) bindings[13]
            , (com.veltera.im.view.ViewItemLayout) bindings[14]
            , (com.veltera.im.view.ViewItemLayout) bindings[12]
            , (com.veltera.im.view.ViewItemLayout) bindings[16]
            , (com.veltera.im.view.ViewItemLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.veltera.im.view.ViewItemLayout) bindings[7]
            , (com.veltera.im.view.ViewItemLayout) bindings[11]
            , (com.veltera.im.view.ViewItemLayout) bindings[10]
            , (com.veltera.im.view.ViewItemLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.veltera.im.view.ViewItemLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.veltera.im.view.ViewItemLayout) bindings[9]
            , (android.widget.ScrollView) bindings[2]
            );
        // The root is the only view kept here alone, because the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Setting the tag to null removes the layout marker left from inflation, so setRootTag can
        // then link the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must come last, after every view is stored, because it may lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag value 1 marks a full rebind; the field starts as all ones when the
                // object is built, so this call narrows it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true only between invalidateAll and the next executeBindings, since
        // nothing else sets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is discarded for every variableId, and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the entire rebind; no view property is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
