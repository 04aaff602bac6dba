/*
 * Concrete binding for activity_friend_chat_setting that looks up its six named views once, by
 * view id, and hands them to the base class; it has no variables or expressions to evaluate. The
 * constructor runs mapBindings over the root, casts each array slot to its field type, links the
 * root back to this binding and calls invalidateAll, which sets a dirty bit and requests a rebind.
 * executeBindings only clears mDirtyFlags, so hasPendingBindings reports true from construction
 * until that first pass runs.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public class ActivityFriendChatSettingBindingImpl extends ActivityFriendChatSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root
        // LinearLayout, so ids start at 1 and mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.chat_shield, 2);
        sViewsWithIds.put(R.id.chat_destroy, 3);
        sViewsWithIds.put(R.id.chat_screen, 4);
        sViewsWithIds.put(R.id.deleteChat, 5);
        sViewsWithIds.put(R.id.complaint, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFriendChatSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFriendChatSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the numbers set in sViewsWithIds. For example, chat_destroy is put at
        // 3, so bindings[3] becomes chatDestroy; changing one side without the other swaps views
        // or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.veltera.im.view.ViewItemLayout) bindings[3]
            , (com.veltera.im.view.ViewItemLayout) bindings[4]
            , (com.veltera.im.view.ViewItemLayout) bindings[2]
            , (com.veltera.im.view.ViewItemLayout) bindings[6]
            , (com.veltera.im.view.ViewItemLayout) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the root carried for lookup; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so nothing is observed, and returning false
        // means no field change ever schedules a rebind.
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
