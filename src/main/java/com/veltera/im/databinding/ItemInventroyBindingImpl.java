/*
 * Concrete binding for the item_inventroy row that maps its six views and accepts a UserInfo
 * through setVariable or setUserinfo. Dirty bits record pending work: 0x1 is raised when an
 * observed UserInfo reports a change to all its fields, and 0x2 is raised by invalidateAll.
 * executeBindings clears the bits without writing any view, so text on the row is set through the
 * public view fields.
 */
package com.veltera.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.BR;
import com.veltera.im.R;

public class ItemInventroyBindingImpl extends ItemInventroyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix where each view lands in the bindings array. The private
        // constructor reads them back in the base class's field order, so tv_delete from slot 5
        // comes first.
        sViewsWithIds.put(R.id.tv_quantity, 1);
        sViewsWithIds.put(R.id.tv_item_desc, 2);
        sViewsWithIds.put(R.id.tv_detail, 3);
        sViewsWithIds.put(R.id.tv_volume, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // 是否更新标志位
    private long mDirtyFlags = -1;

    public ItemInventroyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0 and the five text views found by id at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInventroyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the one onFieldChange checks.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.userinfo returns false, telling the caller the variable is not part
        // of this layout.
        if (BR.userinfo == variableId) {
            setUserinfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable UserInfo Userinfo) {
        this.mUserinfo = Userinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfo((UserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the row dirty. A change to a single property returns
     * false and leaves the flags as they were.
     */
    private boolean onChangeUserinfo(UserInfo Userinfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // 处理变量更新数据
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
