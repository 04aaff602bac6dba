/*
 * Concrete binding for activity_pay_pass_word_manager_layout. mapBindings fills a 7-slot array
 * (the root at 0, the tagged views from 1, then the views found through sViewsWithIds) and the
 * constructor hands the typed slots to the base class. executeBindings writes the variables into
 * their views when their dirty bits are set.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;
import com.veltera.im.R;

/**
 * Binds the pay-password screen and keeps two String variables, title and info, in the title and
 * tvHint TextViews. Each setter stores its value, sets a dirty bit and asks for a rebind.
 * executeBindings then copies the bits and clears them, and rewrites only the texts whose bits are
 * set. Bit 0x1 stands for title, 0x2 for info and 0x4 for a full invalidation.
 */
public class ActivityPayPassWordManagerLayoutBindingImpl extends ActivityPayPassWordManagerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 belong to title and tvHint, which hold expressions and are found through
        // their layout tags, so the id-only views start at slot 3.
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.type_setting, 4);
        sViewsWithIds.put(R.id.type_modify, 5);
        sViewsWithIds.put(R.id.et_paypwd, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPayPassWordManagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the two tagged views and the four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPayPassWordManagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so et_paypwd from slot 6
        // comes first and title from slot 1 comes second.
        super(bindingComponent, root, 0
            , (com.veltera.im.view.PayPwdEditText) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks used below, 0x5 and 0x6, so an invalidation
                // rewrites both texts on the next pass.
                mDirtyFlags = 0x4L;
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
        // The variable is chosen by its BR id. An unknown id leaves the binding unchanged and
        // returns false.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.info == variableId) {
            setInfo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Only bit 0x1 is set here. The TextView is not touched until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable java.lang.String Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Info uses bit 0x2, which only the 0x6 mask below tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during the pass sets
        // a new bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String info = mInfo;
        java.lang.String payTitle = null;
        java.lang.String payInfo = null;

        // For example, after only setTitle the flags are 0x1: 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, so only the title text is written.
        if ((dirtyFlags & 0x5L) != 0) {

                payTitle = title;
        }

        if ((dirtyFlags & 0x6L) != 0) {

                payInfo = info;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, payTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, payInfo);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
