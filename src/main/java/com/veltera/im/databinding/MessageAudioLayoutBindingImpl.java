/*
 * Concrete binding for the audio message layout. The static block maps eleven view ids to slots 1
 * to 11 of the bindings array. The public constructor has mapBindings fill that array from the
 * inflated view tree. The private constructor then casts each slot to its widget type for the
 * superclass and schedules a first rebind. The layout declares no variables and observes no
 * fields, so a rebind does nothing except clear the dirty flag.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.R;

public class MessageAudioLayoutBindingImpl extends MessageAudioLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include entries to resolve for this tree.
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array. Slot 0 is not listed; it
        // is cast to the root LinearLayout in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.audio_layout_superior, 1);
        sViewsWithIds.put(R.id.left_audioState, 2);
        sViewsWithIds.put(R.id.audio_layout, 3);
        sViewsWithIds.put(R.id.left_img, 4);
        sViewsWithIds.put(R.id.mes, 5);
        sViewsWithIds.put(R.id.right_img, 6);
        sViewsWithIds.put(R.id.right_audioState, 7);
        sViewsWithIds.put(R.id.asr_view_layout, 8);
        sViewsWithIds.put(R.id.asrContect, 9);
        sViewsWithIds.put(R.id.asrProgress, 10);
        sViewsWithIds.put(R.id.asrConfirm, 11);
    }

    public MessageAudioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 must be at least the highest slot used in sViewsWithIds (11) plus one. A
        // smaller value would make the array too short for those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MessageAudioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // bindings[11], mapped from asrConfirm, fills the first view parameter, and bindings[0]
        // fills the last. A local field count of 0 means nothing is observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag on the slot-0 view before setRootTag links this binding to root.
        this.temp.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here, replacing the all-ones start value.
                // hasPendingBindings reports it and executeBindings clears it.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; this binding writes nothing to its views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
