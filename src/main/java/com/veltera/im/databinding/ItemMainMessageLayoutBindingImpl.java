/*
 * Concrete binding for item_main_message_layout. mapBindings fills a 13-slot array (the root at 0,
 * then the views found through sViewsWithIds) and the constructor hands the typed slots to the
 * base class. Setting a variable only stores it and marks the binding dirty.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;
import com.veltera.im.R;

/**
 * The main message row stores a ChatMessage variable. Its twelve views are reached only through
 * the typed fields, because executeBindings writes nothing into them.
 */
public class ItemMainMessageLayoutBindingImpl extends ItemMainMessageLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is mapped by id, slots 1 to 12. mapBindings needs no binding tags for them,
        // which is why the constructor clears only the root's tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_layout, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.remarks, 4);
        sViewsWithIds.put(R.id.sendtime, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.draft, 7);
        sViewsWithIds.put(R.id.chat_hint, 8);
        sViewsWithIds.put(R.id.mes, 9);
        sViewsWithIds.put(R.id.no_msg_tip, 10);
        sViewsWithIds.put(R.id.unread_count, 11);
        sViewsWithIds.put(R.id.unread_count1, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMainMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root at 0 plus the twelve views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMainMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 2 (avatar)
        // comes first and slot 1 (view_layout) last. Swapping two TextView slots would still cast
        // cleanly and would wire the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks invalidate-all; bit 0 (0x1) is the chatMessage bit that
                // setChatMessage ORs in. Either bit keeps hasPendingBindings true until the next
                // rebind.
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
        // Only BR.chatMessage is accepted; any other id makes the method return false.
        if (BR.chatMessage == variableId) {
            setChatMessage((com.veltera.baseim.model.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatMessage(@Nullable com.veltera.baseim.model.ChatMessage ChatMessage) {
        // The value is stored before the dirty bit is set. notifyPropertyChanged then tells
        // property listeners, and requestRebind schedules executeBindings.
        this.mChatMessage = ChatMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatMessage);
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
        // No expression reads chatMessage, so a rebind only zeroes the flags. hasPendingBindings
        // then reports false until the next set or invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatMessage
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
