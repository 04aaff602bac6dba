/*
 * Concrete binding for activity_im_media that also drives its two included layouts. mapBindings
 * fills eleven slots, the superclass receives the views and nested bindings, and the constructor
 * registers each nested binding as a child. Dirty state lives in mDirtyFlags: bit 0x1 is for
 * topBar, 0x2 is for imagDetailsPager, and invalidateAll sets 0x4. Invalidation, pending checks,
 * the lifecycle owner and execution are all passed on to both children, so the parent and the
 * children stay in step.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;

public class ActivityImMediaBindingImpl extends ActivityImMediaBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has eleven entries, matching the bindings array length. Only slots 0 and 2
        // contain includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include directly in the root (slot 0) goes to slot 3 and is inflated from
        // chat_top_bar_layout.
        sIncludes.setIncludes(0, 
            new String[] {"chat_top_bar_layout"},
            new int[] {3},
            new int[] {com.veltera.im.R.layout.chat_top_bar_layout});
        // Slot 2, which becomes detailsLayout, holds the pager include, which goes to slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"imag_details_pager"},
            new int[] {4},
            new int[] {com.veltera.im.R.layout.imag_details_pager});
        // The plain views with ids take slots 5 to 10. Slot 1 is a RelativeLayout with no id, so
        // it is found by its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltera.im.R.id.gv_main, 5);
        sViewsWithIds.put(com.veltera.im.R.id.bottom, 6);
        sViewsWithIds.put(com.veltera.im.R.id.preview, 7);
        sViewsWithIds.put(com.veltera.im.R.id.original_image_layout, 8);
        sViewsWithIds.put(com.veltera.im.R.id.original_image, 9);
        sViewsWithIds.put(com.veltera.im.R.id.carry_out, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityImMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityImMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: index 0 watches topBar and index 1 watches imagDetailsPager,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.veltera.im.databinding.ImagDetailsPagerBinding) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.veltera.im.databinding.ChatTopBarLayoutBinding) bindings[3]
            );
        this.detailsLayout.setTag(null);
        // Registers the pager as a child, so its changes reach this binding through onFieldChange
        // with local field 1.
        setContainedBinding(this.imagDetailsPager);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers topBar as a child on local field 0.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the two child bits, so a full invalidate can be told apart from
                // a child change. The children are invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
        imagDetailsPager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent still has pending work while either child does, even when its own flags are
        // clear.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (imagDetailsPager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so any LiveData bound in them follows this screen's
        // lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
        imagDetailsPager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.veltera.im.databinding.ChatTopBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeImagDetailsPager((com.veltera.im.databinding.ImagDetailsPagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.veltera.im.databinding.ChatTopBarLayoutBinding TopBar, int fieldId) {
        // BR._all means the whole child may have changed. Setting the bit and returning true makes
        // the base class schedule a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImagDetailsPager(com.veltera.im.databinding.ImagDetailsPagerBinding ImagDetailsPager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings at once, topBar first.
        executeBindingsOn(topBar);
        executeBindingsOn(imagDetailsPager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
