/*
 * Binds the chat input layout. Two static tables assign every view with an id, and each of the two
 * included layouts, a slot in the bindings array that mapBindings fills from the inflated tree.
 * The private constructor then hands those slots to the base class as typed views. The included
 * bindings pane1 and pane2 are watched as local fields 0 and 1. A whole-binding change in either
 * sets its bit in mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass straight through to both panes after handling this binding's own
 * flags.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;
import com.veltera.im.R;

public class ChatEdittextLayoutBindingImpl extends ChatEdittextLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 17 slots. Slot 0 is the root, slots 1 and 2 are the containers of the
        // includes, slots 3 and 4 hold the included bindings, and slots 5 to 16 come from
        // sViewsWithIds. The same count 17 must be passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The container in slot 1 holds an include of sub_panel_content, and its binding lands in
        // slot 3, which the constructor passes on as pane1.
        sIncludes.setIncludes(1, 
            new String[] {"sub_panel_content"},
            new int[] {3},
            new int[] {R.layout.sub_panel_content});
        // The container in slot 2 holds an include of merge_panel_content, and its binding lands
        // in slot 4, which becomes pane2.
        sIncludes.setIncludes(2, 
            new String[] {"merge_panel_content"},
            new int[] {4},
            new int[] {R.layout.merge_panel_content});
        // These views are located by resource id and each maps to a fixed slot that the
        // constructor reads back; for example, R.id.sendText goes to slot 15 and is cast to
        // TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_layout, 5);
        sViewsWithIds.put(R.id.edit_type_layout, 6);
        sViewsWithIds.put(R.id.edit_yuyin, 7);
        sViewsWithIds.put(R.id.edit_input_layout, 8);
        sViewsWithIds.put(R.id.edit_text_input, 9);
        sViewsWithIds.put(R.id.voice_text, 10);
        sViewsWithIds.put(R.id.emotion_message_layout, 11);
        sViewsWithIds.put(R.id.edit_emotion, 12);
        sViewsWithIds.put(R.id.edit_jianpan2, 13);
        sViewsWithIds.put(R.id.other_message, 14);
        sViewsWithIds.put(R.id.sendText, 15);
        sViewsWithIds.put(R.id.pane_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Walks root once through mapBindings to fill the 17-slot array, then delegates to the private
     * constructor that consumes it.
     */
    public ChatEdittextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ChatEdittextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, covering pane1 and pane2 and matching the two cases in
        // onFieldChange. Each cast must match the view type actually found at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (com.veltera.im.view.MsgEditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (com.veltera.im.databinding.SubPanelContentBinding) bindings[3]
            , (com.veltera.im.databinding.MergePanelContentBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.veltera.im.view.AudioRecorderButton) bindings[10]
            );
        // The root and the two include containers were found by their tags during mapping, so
        // their tags are cleared once they are captured.
        this.emotionPanelLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherPane2Layout.setTag(null);
        // Registers each included binding with this one as its container, which lets
        // executeBindingsOn below drive their rebinds.
        setContainedBinding(this.pane1);
        setContainedBinding(this.pane2);
        setRootTag(root);
        // Starts with work pending so the first binding pass also runs both panes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set here. Any nonzero value makes hasPendingBindings report true,
                // and executeBindings clears every bit regardless of which ones are set.
                mDirtyFlags = 0x8L;
        }
        // Each pane is invalidated as well, so a full refresh reaches the included layouts and not
        // just this binding's own flags.
        pane1.invalidateAll();
        pane2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then each pane in turn; any pending pane
            // makes the whole layout pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pane1.hasPendingBindings()) {
            return true;
        }
        if (pane2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only editType is accepted, and any other id returns false so a caller can tell the
        // variable does not belong here. A value that is not an Integer throws ClassCastException
        // on the cast.
        if (BR.editType == variableId) {
            setEditType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditType(@Nullable java.lang.Integer EditType) {
        // Only stores the value; no dirty flag is set and no rebind is requested.
        this.mEditType = EditType;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is pushed into both panes so that they observe with the same lifecycle as
        // this layout.
        super.setLifecycleOwner(lifecycleOwner);
        pane1.setLifecycleOwner(lifecycleOwner);
        pane2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is pane1 and 1 is pane2, in the order fixed by the count passed to super;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePane1((com.veltera.im.databinding.SubPanelContentBinding) object, fieldId);
            case 1 :
                return onChangePane2((com.veltera.im.databinding.MergePanelContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePane1(com.veltera.im.databinding.SubPanelContentBinding Pane1, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) marks pane1 with bit 0x1 and returns true; any
            // other field id returns false and requests nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePane2(com.veltera.im.databinding.MergePanelContentBinding Pane2, int fieldId) {
        switch (fieldId) {
            // Mirrors onChangePane1 with bit 0x2 for pane2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the panes run, so a change that arrives
            // during this pass sets a fresh bit and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(pane1);
        executeBindingsOn(pane2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pane1
        flag 1 (0x2L): pane2
        flag 2 (0x4L): editType
        flag 3 (0x8L): null
    flag mapping end*/
}
