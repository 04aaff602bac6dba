/*
 * Binds a UserInfo to four text views in both directions. name, number, info and a sex label are
 * pushed into mboundView1 to mboundView4, and edits in mboundView1 and mboundView3 are written
 * back through setName and setInfo. setUserInfo and property callbacks from the observed UserInfo
 * set bits in mDirtyFlags. executeBindings takes and clears those bits under the lock, reads only
 * the properties whose own bit or the whole-object bit is set, and updates only the matching
 * views. A separate bit, set by invalidateAll, forces a full pass and is the only path that
 * installs the text watchers.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;
import com.veltera.im.R;

public class ActivityUpdateUserLayoutBindingImpl extends ActivityUpdateUserLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id views take slots 5 to 13; slots 1 to 4 belong to the four bound TextViews, which have
        // no id, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.icon_layout, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.nickname_layout, 8);
        sViewsWithIds.put(R.id.id_layout, 9);
        sViewsWithIds.put(R.id.qr_code_layout, 10);
        sViewsWithIds.put(R.id.my_qr_code, 11);
        sViewsWithIds.put(R.id.initialLetter_layout, 12);
        sViewsWithIds.put(R.id.sex_layout, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Runs on each text change in mboundView1 and copies the current text into the UserInfo held
     * at that moment; with no UserInfo set, the edit is silently dropped.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserInfo.name
            //         is UserInfo.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // UserInfo
            com.veltera.baseim.model.UserInfo UserInfo = mUserInfo;
            // UserInfo != null
            boolean UserInfoJavaLangObjectNull = false;

            UserInfoJavaLangObjectNull = (UserInfo) != (null);
            if (UserInfoJavaLangObjectNull) {
                UserInfo.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for mboundView3 into setInfo; mboundView2 and mboundView4 have no such
     * listener, so number and sex stay one-way.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserInfo.info
            //         is UserInfo.setInfo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // UserInfo
            com.veltera.baseim.model.UserInfo UserInfo = mUserInfo;
            // UserInfo != null
            boolean UserInfoJavaLangObjectNull = false;

            UserInfoJavaLangObjectNull = (UserInfo) != (null);
            if (UserInfoJavaLangObjectNull) {
                UserInfo.setInfo(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityUpdateUserLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: root 0, bound TextViews 1 to 4, and the nine id views 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateUserLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0, which setUserInfo fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.hjq.bar.TitleBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with a full pass so that every text is written and the watchers get installed
        // before first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask that executeBindings tests (0x3f, 0x29, 0x25,
                // 0x31, 0x23, 0x20), so setting it alone refreshes every view and installs the
                // watchers.
                mDirtyFlags = 0x20L;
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
        // Only BR.UserInfo is accepted; other ids return false and change nothing, while a
        // non-UserInfo value under that id fails the cast.
        if (BR.UserInfo == variableId) {
            setUserInfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.veltera.baseim.model.UserInfo UserInfo) {
        // Moves observation slot 0 from the previous UserInfo to the new one, so later property
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 means the whole object changed, which satisfies every read mask, but it does
            // not reinstall watchers because it lacks 0x20.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own UserInfo property learn that the object was
        // replaced.
        notifyPropertyChanged(BR.UserInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId falls through to
                // false and schedules nothing.
                return onChangeUserInfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit: _all to 0x1, name to 0x2, number to 0x4, info to 0x8
     * and sex to 0x10. Returning true makes the base class schedule a pass, while an unlisted
     * property returns false and costs nothing.
     */
    private boolean onChangeUserInfo(com.veltera.baseim.model.UserInfo UserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.number) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.info) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.sex) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // UserInfo.name
        java.lang.String UserInfoName = null;
        // UserInfo
        com.veltera.baseim.model.UserInfo UserInfo = mUserInfo;
        // UserInfo.info
        java.lang.String UserInfoInfo = null;
        // UserInfo.number
        java.lang.String UserInfoNumber = null;
        // UserInfo.sex
        int UserInfoSex = 0;
        // UserInfo.sex == 1
        boolean sex1 = false;
        // sex == 1 ?  R.string.sex_nan : R.string.sex_nv
        java.lang.String sexR_stringSex_nanR_stringSex_nv = null;
        // sex == 1 ?  R.string.sex_nan : R.string.sex_nv
        int sexR_stringSex_nanR_stringSex_nv1 = 0;

        // 0x3f covers bits 0 to 5; if none is set, no getter runs and the per-view blocks below
        // also skip.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x29 is whole object, info and full pass (0x1, 0x8, 0x20); a name-only change (0x2)
            // skips this read and leaves mboundView3 untouched.
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (UserInfo != null) {
                        // read UserInfo.info
                        UserInfoInfo = UserInfo.getInfo();
                    }
            }
            // 0x25 combines whole object, number and full pass (0x1, 0x4, 0x20).
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (UserInfo != null) {
                        // read UserInfo.number
                        UserInfoNumber = UserInfo.getNumber();
                    }
            }
            // 0x31 combines whole object, sex and full pass (0x1, 0x10, 0x20); with a null
            // UserInfo, UserInfoSex stays 0.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (UserInfo != null) {
                        // read UserInfo.sex
                        UserInfoSex = UserInfo.getSex();
                    }

                    // read UserInfo.sex == 1
                    sex1 = (UserInfoSex) == (1);
                if((dirtyFlags & 0x31L) != 0) {
                    if(sex1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read sex == 1 ?  R.string.sex_nan : R.string.sex_nv
                    sexR_stringSex_nanR_stringSex_nv1 = (sex1) ? (R.string.sex_nan) : (R.string.sex_nv);

                    // Resolved through mboundView4's resources, so the label follows that view's
                    // current configuration.
                    sexR_stringSex_nanR_stringSex_nv = mboundView4.getResources().getString(sexR_stringSex_nanR_stringSex_nv1);
            }
            // 0x23 combines whole object, name and full pass (0x1, 0x2, 0x20).
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (UserInfo != null) {
                        // read UserInfo.name
                        UserInfoName = UserInfo.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so a pass that follows an edit written back through setName does not rewrite the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, UserInfoName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only on a full pass; they read mUserInfo when an edit happens,
            // so they keep working after setUserInfo swaps the object.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // A null UserInfo writes null, clearing the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, UserInfoNumber);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, UserInfoInfo);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sexR_stringSex_nanR_stringSex_nv);
        }
    }
    /**
     * The all-ones start value is overwritten with 0x20 by the constructor's invalidateAll before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserInfo
        flag 1 (0x2L): UserInfo.name
        flag 2 (0x4L): UserInfo.number
        flag 3 (0x8L): UserInfo.info
        flag 4 (0x10L): UserInfo.sex
        flag 5 (0x20L): full rebind, also installs the text watchers
        flag 6 (0x40L): sex == 1 ?  R.string.sex_nan : R.string.sex_nv
        flag 7 (0x80L): sex == 1 ?  R.string.sex_nan : R.string.sex_nv
    flag mapping end*/
}
