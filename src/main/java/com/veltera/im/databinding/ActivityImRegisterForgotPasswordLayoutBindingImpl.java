/*
 * Concrete binding for the register and forgot-password layout. mapBindings finds the root and
 * eleven views by id for the superclass, and setVariable routes values by BR id to the setters.
 * The setters only store the values. onFieldChange watches local field 0 as the UserInfo and sets
 * bit 0x1 on a full change, while invalidateAll sets 0x4. executeBindings has no expressions to
 * evaluate and only clears the flags.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;

public class ActivityImRegisterForgotPasswordLayoutBindingImpl extends ActivityImRegisterForgotPasswordLayoutBinding  {

    /**
     * No include tags, so mapBindings gets no included-layout table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the eleven ids fill slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltera.im.R.id.titlebar, 1);
        sViewsWithIds.put(com.veltera.im.R.id.data_layout, 2);
        sViewsWithIds.put(com.veltera.im.R.id.account_layout, 3);
        sViewsWithIds.put(com.veltera.im.R.id.account, 4);
        sViewsWithIds.put(com.veltera.im.R.id.password_layout, 5);
        sViewsWithIds.put(com.veltera.im.R.id.password_hint, 6);
        sViewsWithIds.put(com.veltera.im.R.id.password, 7);
        sViewsWithIds.put(com.veltera.im.R.id.code_layout, 8);
        sViewsWithIds.put(com.veltera.im.R.id.code, 9);
        sViewsWithIds.put(com.veltera.im.R.id.send_code, 10);
        sViewsWithIds.put(com.veltera.im.R.id.determine, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityImRegisterForgotPasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root plus the eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImRegisterForgotPasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, used for userinfo in onFieldChange. Each cast
        // picks a slot by the numbers in sViewsWithIds; for example, bindings[11] is determine.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is distinct from the 0x1 bit used for userinfo changes.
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
        // BR ids are compared one by one. A value of the wrong type for a matched id throws
        // ClassCastException at the cast.
        if (BR.userinfo == variableId) {
            setUserinfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.String) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.veltera.baseim.model.UserInfo Userinfo) {
        // Stores the reference only; no dirty bit is set here.
        this.mUserinfo = Userinfo;
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the UserInfo, and the object is cast to it.
                return onChangeUserinfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserinfo(com.veltera.baseim.model.UserInfo Userinfo, int fieldId) {
        // Only a BR._all change marks the binding dirty, and returning true lets the base class
        // schedule a rebind. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags ends the pass and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
