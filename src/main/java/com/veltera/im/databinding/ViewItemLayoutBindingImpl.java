/*
 * Binds the views of the item layout to typed fields, with no data variables. The public
 * constructor has mapBindings collect the views into a six-slot array keyed by sViewsWithIds. The
 * private constructor casts each slot into the superclass fields and then marks everything dirty
 * so that a rebind is scheduled. Because nothing is bound, executeBindings only clears
 * mDirtyFlags, the one piece of state the rebind methods share under this object's lock.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public class ViewItemLayoutBindingImpl extends ViewItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the array that mapBindings fills; slot 0 is the root, so slots
        // 1 to 5 plus the root give the six slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_divide, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_content, 3);
        sViewsWithIds.put(R.id.item_icon_right, 4);
        sViewsWithIds.put(R.id.item_switch, 5);
    }

    public ViewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot in sViewsWithIds. For example, item_content sits in slot 3
        // and arrives as the first view argument, a TextView. Slot 0 is the root, passed as
        // itemLayout. A local field count of 0 means there are no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared once mapping has read it, and setRootTag then records this
        // binding on the root view.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first pending rebind run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, since this binding has no
        // variables.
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
            // No expressions exist, so a rebind only resets the flag, and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
