/*
 * Binds view_im_imageview with no variables or observed fields. Its work is locating the nine
 * views, including the root, and keeping a dirty flag. The constructor fills the base class fields
 * from the mapped array and keeps the root privately in mboundView0. It then tags the root and
 * requests the first rebind, which only clears the flag.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public class ViewImImageviewBindingImpl extends ViewImImageviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the array from mapBindings. Eight ids plus the root in slot 0
        // give the size 9 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_shadow, 1);
        sViewsWithIds.put(R.id.iv_imageView, 2);
        sViewsWithIds.put(R.id.iv_select_bg, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.videoTime, 6);
        sViewsWithIds.put(R.id.iv_select_layout, 7);
        sViewsWithIds.put(R.id.iv_select, 8);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewImImageviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewImImageviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the map: slot 4 (bottom) becomes bottom, 5 icon, 2 ivImageView, 8 ivSelect,
        // 3 ivSelectBg, 7 ivSelectLayout, 1 ivShadow, 6 videoTime.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.veltera.im.utils.image.SquareImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The root RelativeLayout has no public field in the base class, so it is kept here from
        // slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root, so
        // bind on that view finds it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any non-zero value makes hasPendingBindings return
                // true.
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
        // Every id is reported as set and nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, as the 0 passed to the base
        // constructor shows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The binding pass only clears the flags, so a requested rebind has no effect on the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
