/*
 * Concrete binding for R.layout.activity_share_chat_list with two included layouts. The
 * constructor fills a thirteen-slot array through mapBindings using the include and id tables,
 * passes the slots to the parent's fields, registers both includes as child bindings and queues a
 * first rebind. Each child owns a bit in mDirtyFlags and the whole layout a third; invalidateAll,
 * onFieldChange and hasPendingBindings set or read these bits under the instance lock, and
 * executeBindings clears them before running each child in turn. Lifecycle owners are passed down
 * to both children.
 */
package com.veltera.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityShareChatListBindingImpl extends ActivityShareChatListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root LinearLayout, 1 and 2 the two includes declared under it
        // in that order, and 3 to 12 the views with the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_game_licensed_login", "view_game_login"},
            new int[] {1, 2},
            new int[] {com.veltera.im.R.layout.view_game_licensed_login, com.veltera.im.R.layout.view_game_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.veltera.im.R.id.topBar, 3);
        sViewsWithIds.put(com.veltera.im.R.id.back, 4);
        sViewsWithIds.put(com.veltera.im.R.id.title, 5);
        sViewsWithIds.put(com.veltera.im.R.id.menu, 6);
        sViewsWithIds.put(com.veltera.im.R.id.shareLayout, 7);
        sViewsWithIds.put(com.veltera.im.R.id.users, 8);
        sViewsWithIds.put(com.veltera.im.R.id.selected_list_view, 9);
        sViewsWithIds.put(com.veltera.im.R.id.et_search, 10);
        sViewsWithIds.put(com.veltera.im.R.id.tv_morefriend, 11);
        sViewsWithIds.put(com.veltera.im.R.id.share_user_list, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShareChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityShareChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives local id 0 to licensedLayout and 1 to loginLayout, matching
        // onFieldChange; e.g. R.id.et_search maps to slot 10, which becomes etSearch.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (com.veltera.im.databinding.ViewGameLicensedLoginBinding) bindings[1]
            , (com.veltera.im.databinding.ViewGameLoginBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each include as a child, so it is refreshed as part of this binding.
        setContainedBinding(this.licensedLayout);
        setContainedBinding(this.loginLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the whole layout; both children are invalidated before requestRebind
                // so a single pass refreshes all three.
                mDirtyFlags = 0x4L;
        }
        licensedLayout.invalidateAll();
        loginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with no dirty bits is still pending if either child has unbound work, so both
        // children are checked.
        if (licensedLayout.hasPendingBindings()) {
            return true;
        }
        if (loginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to both children as well, so each include observes the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        licensedLayout.setLifecycleOwner(lifecycleOwner);
        loginLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLicensedLayout((com.veltera.im.databinding.ViewGameLicensedLoginBinding) object, fieldId);
            case 1 :
                return onChangeLoginLayout((com.veltera.im.databinding.ViewGameLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLicensedLayout(com.veltera.im.databinding.ViewGameLicensedLoginBinding LicensedLayout, int fieldId) {
        // A whole-object change of the licensed include sets bit 0x1 and returns true; e.g. flags
        // 0x0 become 0x1, and hasPendingBindings then reports true.
        if (fieldId == com.veltera.im.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLayout(com.veltera.im.databinding.ViewGameLoginBinding LoginLayout, int fieldId) {
        // The same rule for the login include, using bit 0x2; other field ids mark nothing and
        // return false.
        if (fieldId == com.veltera.im.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so anything marked while they execute waits for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(licensedLayout);
        executeBindingsOn(loginLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LicensedLayout
        flag 1 (0x2L): LoginLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
