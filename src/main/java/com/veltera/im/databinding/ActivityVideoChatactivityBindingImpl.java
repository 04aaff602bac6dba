/*
 * Binds one observable UserInfo to the video chat layout. Its icon feeds two image views and its
 * name feeds one text view. setUser registers the object at local slot 0 and sets bit 0x1.
 * Property notifications set 0x2 for icon or 0x4 for name, and invalidateAll sets 0x8.
 * executeBindings takes and clears these bits under the instance lock, then updates only the views
 * whose inputs changed.
 */
package com.veltera.im.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.veltera.im.BR;
import com.veltera.im.R;

public class ActivityVideoChatactivityBindingImpl extends ActivityVideoChatactivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4..9. Slot 0 is the root and slots 1..3 are the tagged
        // avatar, friend avatar and name views, which gives the 10-slot array passed to
        // mapBindings.
        sViewsWithIds.put(R.id.one_to_one_layout, 4);
        sViewsWithIds.put(R.id.remote_video_view_container, 5);
        sViewsWithIds.put(R.id.local_video_view_container, 6);
        sViewsWithIds.put(R.id.DisconnectImg, 7);
        sViewsWithIds.put(R.id.receiveContainer, 8);
        sViewsWithIds.put(R.id.imageView, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityVideoChatactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoChatactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field: the user registered at slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[5]
            );
        // Clears the tags that let mapBindings locate the bound views.
        this.avatarImg.setTag(null);
        this.friendAvatarImg.setTag(null);
        this.friendNameTv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both view masks, so the first pass after construction writes
                // every bound view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.user is accepted; any other id returns false.
            if (BR.user == variableId) {
                setUser((com.veltera.baseim.model.UserInfo) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    public void setUser(@Nullable com.veltera.baseim.model.UserInfo User) {
        // Moves the change listener to the new user. The 0x1 bit then rebinds both the icon and
        // the name.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.veltera.baseim.model.UserInfo User, int fieldId) {
        // Returns true only for whole-object, icon or name changes. Other properties of the user
        // leave the views untouched and schedule no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy then clear under the lock, so a change that arrives during this pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        java.lang.String userIcon = null;
        com.veltera.baseim.model.UserInfo user = mUser;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is invalidate, name and object; 0xb is invalidate, icon and object. For example,
            // a name notification (0x4) matches only 0xd, so the avatars are not reloaded. A null
            // user yields a null name and a null icon.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read user.name
                    userName = (user != null) ? user.getName() : null;
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    // read user.icon
                    userIcon = (user != null) ? user.getIcon() : null;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same icon string goes through two helpers: loadImage1 for avatarImg and
            // loadImage for friendAvatarImg.
            com.veltera.im.utils.ImageUtil.loadImage1(this.avatarImg, userIcon);
            com.veltera.im.utils.ImageUtil.loadImage(this.friendAvatarImg, userIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendNameTv, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
