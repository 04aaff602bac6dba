/*
 * Concrete binding for activity_personal_edit_layout. mapBindings fills a 10-slot array (the root
 * at 0, the tagged views from 1, then the views found through sViewsWithIds) and the constructor
 * hands the typed slots to the base class. executeBindings writes the variables into their views
 * when their dirty bits are set.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;
import com.veltera.im.R;

public class ActivityPersonalEditLayoutBindingImpl extends ActivityPersonalEditLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slots 1 and 2 hold the tagged views, so
        // these start at 3. Any index here must stay below the 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.general_layout, 4);
        sViewsWithIds.put(R.id.sex_layout, 5);
        sViewsWithIds.put(R.id.sex_male_layout, 6);
        sViewsWithIds.put(R.id.sex_male, 7);
        sViewsWithIds.put(R.id.sex_female_layout, 8);
        sViewsWithIds.put(R.id.sex_female, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPersonalEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the highest slot index, 9 for sex_female, plus one. Raising an index in
        // sViewsWithIds without raising this count would place it outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order of the base constructor's parameters, not slot order;
        // for example, general_layout is slot 4 but comes first. The 0 means no observable fields
        // are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.valueEdit.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, not every bit. Both masks in executeBindings include it:
                // 0x10 & 0x14 = 0x10 and 0x10 & 0x18 = 0x10. A full invalidate therefore rewrites
                // both the title text and the hint.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the constructor calls invalidateAll, this stays true until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves this false so the caller can tell the variable was not taken. A
        // value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.veltera.baseim.model.UserInfo) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.String) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.temp == variableId) {
            setTemp((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.veltera.baseim.model.UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            // The field is written before the bit is set, so a rebind that sees the bit also sees
            // the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // Bit 0x4 falls only in the 0x14 mask. For example, flags 0x4 give 0x4 & 0x18 = 0, so
            // the hint is left untouched and only the title text is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    public void setTemp(@Nullable java.lang.String Temp) {
        this.mTemp = Temp;
        synchronized(this) {
            // Bit 0x8 falls only in the 0x18 mask, so this setter refreshes only the EditText
            // hint.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.temp);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing ever calls in with a field to handle, so the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a setter that runs during
            // this pass sets fresh bits for the next pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the lock is released, so a setter running at the same
        // moment may supply either the old or the new value.
        com.veltera.baseim.model.UserInfo user = mUser;
        java.lang.String type = mType;
        java.lang.String titleText = mTitleText;
        java.lang.String temp = mTemp;
        java.lang.String titleTextLabel = null;
        java.lang.String tempHint = null;

        // 0x14 is the titleText bit 0x4 combined with the invalidateAll bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {

                titleTextLabel = titleText;
        }

        if ((dirtyFlags & 0x18L) != 0) {

                tempHint = temp;
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleTextLabel);
        }
        // 0x18 is the temp bit 0x8 combined with 0x10. The hint is set directly on the EditText,
        // and a null temp gives a null hint.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1
            this.valueEdit.setHint(tempHint);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): type
        flag 2 (0x4L): titleText
        flag 3 (0x8L): temp
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
