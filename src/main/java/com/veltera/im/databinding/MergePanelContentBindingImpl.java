/*
 * Concrete binding for merge_panel_content that only locates views. A thirteen-slot array holds
 * the root and twelve children, the constructor passes them to the parent, and the dirty flag
 * tracks nothing but the initial refresh. invalidateAll sets 0x1, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view, because the layout holds no
 * expressions.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public class MergePanelContentBindingImpl extends MergePanelContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child is found by id, in slots 1 to 12; slot 0, the root, comes from its tag and
        // is kept only in the private mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.panel_content, 1);
        sViewsWithIds.put(R.id.chat_ext_viewpager, 2);
        sViewsWithIds.put(R.id.panel_content_1, 3);
        sViewsWithIds.put(R.id.photo, 4);
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.video, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.panel_content_2, 8);
        sViewsWithIds.put(R.id.hongbao, 9);
        sViewsWithIds.put(R.id.ic_voicechat, 10);
        sViewsWithIds.put(R.id.ic_videochat, 11);
        sViewsWithIds.put(R.id.ic_user, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MergePanelContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MergePanelContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes its arguments in field order, so slots are picked out of sequence:
        // camera 5, chatExtViewpager 2, hongbao 9, icUser 12, icVideochat 11, icVoicechat 10,
        // location 7, panelContent 1, panelContent1 3, panelContent2 8, photo 4, video 6.
        // Renumbering a slot above means changing its index here too.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was found through a tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        // Lets the root view lead back to this binding.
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
        // Stores nothing, and any id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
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
