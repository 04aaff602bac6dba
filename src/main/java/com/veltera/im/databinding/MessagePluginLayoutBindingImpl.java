/*
 * Concrete binding for the plugin layout. It maps six view ids to slots 1 to 6, and mapBindings
 * fills a seven-slot array whose slot 0 becomes pluginsContainer. The superclass receives the
 * views reordered to its parameter list. Then the root is tagged and an initial rebind is
 * requested. No variables or observed fields exist, so executeBindings only resets the dirty flag.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.R;

public class MessagePluginLayoutBindingImpl extends MessagePluginLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's slot in the bindings array; slot 0 is left for the root
        // container.
        sViewsWithIds.put(R.id.pluginsIcon, 1);
        sViewsWithIds.put(R.id.pluginsName, 2);
        sViewsWithIds.put(R.id.pluginsInfo, 3);
        sViewsWithIds.put(R.id.pluginsImage, 4);
        sViewsWithIds.put(R.id.gameIcon, 5);
        sViewsWithIds.put(R.id.gameName, 6);
    }

    public MessagePluginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the highest mapped index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessagePluginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field trace: bindings[5] becomes gameIcon, [6] gameName, [0] pluginsContainer,
        // [1] pluginsIcon, [4] pluginsImage, [3] pluginsInfo and [2] pluginsName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the container's tag before setRootTag attaches this binding to root.
        this.pluginsContainer.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so a rebind never sees an unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used.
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
        // Every id reports success, yet nothing is stored.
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
            // Resetting the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
