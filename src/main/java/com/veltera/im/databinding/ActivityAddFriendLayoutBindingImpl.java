/*
 * Concrete binding that keeps the user id text in step with the bound UserInfo. setUserinfo
 * registers the object as observed field 0 and sets a dirty bit. Later property changes arrive
 * through onFieldChange, which sets bits for the whole object, its number or its id.
 * executeBindings takes and clears the bits under the lock, then shows the number label, or the id
 * label when the number is empty.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltera.im.BR;
import com.veltera.im.R;

public class ActivityAddFriendLayoutBindingImpl extends ActivityAddFriendLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the mapBindings array; slot 0 is the root and slot 1 is userId,
        // which has no entry here, so the array size is 6.
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.search_edit, 3);
        sViewsWithIds.put(R.id.user_id_layout, 4);
        sViewsWithIds.put(R.id.result_list, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddFriendLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddFriendLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field reserves slot 0 for observing userinfo; the casts must match the slots
        // above.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) means a full rebind; it falls inside the 0xf mask that
                // executeBindings tests, so the text is recomputed even with no userinfo set.
                mDirtyFlags = 0x8L;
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
        if (BR.userinfo == variableId) {
            setUserinfo((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserinfo(@Nullable com.veltera.baseim.model.UserInfo Userinfo) {
        // Registration comes first so that changes to the new object, and not the old one, reach
        // onChangeUserinfo.
        updateRegistration(0, Userinfo);
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userinfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserinfo(com.veltera.baseim.model.UserInfo Userinfo, int fieldId) {
        // Only the whole object, number and id matter here; a change to any other property returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.number) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.id) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes that arrive during the rebind set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userinfoId = null;
        com.veltera.baseim.model.UserInfo userinfo = mUserinfo;
        java.lang.String androidStringUserId = null;
        boolean userinfoNumberIsEmpty = false;
        java.lang.String androidStringNum = null;
        java.lang.String userinfoNumber = null;
        java.lang.String userIdText = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (userinfo != null) {
                    // read userinfo.number
                    userinfoNumber = userinfo.getNumber();
                }
                // A null userinfo or a null number leaves userinfoNumberIsEmpty false, so those
                // cases take the number branch.
                if(userinfoNumber != null) {
                    // read userinfo.number.isEmpty()
                    userinfoNumberIsEmpty = userinfoNumber.isEmpty();
                }
                if((dirtyFlags & 0xfL) != 0) {
                    // Bits 4 and 5 exist only inside this call and choose which string to build,
                    // so only the needed resource is read.
                    if(userinfoNumberIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // With number "" and id "42" the text is the app_name_id string followed by "42"; a null
        // id is appended as "null".
        if ((dirtyFlags & 0x20L) != 0) {

                if (userinfo != null) {
                    // read userinfo.id
                    userinfoId = userinfo.getId();
                }

                // read @string/app_name_id + userinfo.id
                androidStringUserId = userId.getResources().getString(R.string.app_name_id) + userinfoId;
        }
        // With number "123" this gives the app_name_num string, then ": 123"; with no userinfo it
        // ends in ": null".
        if ((dirtyFlags & 0x10L) != 0) {

                // read @string/app_name_num + ": " + userinfo.number
                androidStringNum = userId.getResources().getString(R.string.app_name_num) + ": " + userinfoNumber;
        }
        // Both branches leave userIdText set because exactly one of bits 4 and 5 was raised above.
        if ((dirtyFlags & 0xfL) != 0) {
            userIdText = userinfoNumberIsEmpty ? androidStringUserId : androidStringNum;

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userIdText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfo
        flag 1 (0x2L): userinfo.number
        flag 2 (0x4L): userinfo.id
        flag 3 (0x8L): null
        flag 4 (0x10L): userinfo.number.isEmpty() is false
        flag 5 (0x20L): userinfo.number.isEmpty() is true
    flag mapping end*/
}
