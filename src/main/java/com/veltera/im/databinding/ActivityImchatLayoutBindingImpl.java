/*
 * Concrete binding for the chat layout, which has no variables of its own: the constructor maps the
 * root, the title bar, the list and the included input bar, and passes rebinds and the lifecycle
 * owner on to the included binding.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;
import com.veltera.im.R;

public class ActivityImchatLayoutBindingImpl extends ActivityImchatLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the four binding slots; setIncludes(0, ...) places
        // chat_edittext_layout under the root (slot 0) and stores its binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"chat_edittext_layout"},
            new int[] {3},
            new int[] {com.veltera.im.R.layout.chat_edittext_layout});
        // Views with ids take slots 1 and 2, after the root at 0 and before the include at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.chat_list, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityImchatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, title bar 1, list 2, included input bar 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImchatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the included binding is watched as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.veltera.im.databinding.ChatEdittextLayoutBinding) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        // Links editPanel to this binding as its container, before invalidateAll below reaches it.
        setContainedBinding(this.editPanel);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the whole-layout flag; the included binding is then invalidated
                // as well, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        editPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are zero.
        if (editPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist here, so any id is accepted and reported as set without being stored.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, or its observers would not follow this
        // lifecycle.
        editPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditPanel((com.veltera.im.databinding.ChatEdittextLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditPanel(com.veltera.im.databinding.ChatEdittextLayoutBinding EditPanel, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change marks flag 0 (0x1L); any other field id returns false and
            // leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding runs its own pending bindings.
        executeBindingsOn(editPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editPanel
        flag 1 (0x2L): null
    flag mapping end*/
}
