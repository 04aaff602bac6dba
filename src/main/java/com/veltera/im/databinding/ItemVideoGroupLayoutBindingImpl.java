/*
 * Keeps the video-group item in step with its UserInfo. setUser and the change callbacks for the
 * user set bits in mDirtyFlags, requestRebind schedules executeBindings, and executeBindings reads
 * the user once and updates only the views whose inputs changed. Bit 0x1 means the user was
 * replaced or changed as a whole, 0x2 its link field, 0x4 its icon field and 0x8 a full refresh
 * from invalidateAll. Every read and write of mDirtyFlags holds the instance lock, so a bit set
 * during a pass is not lost between the snapshot and the reset.
 */
package com.veltera.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.BR;
import com.veltera.im.R;
import com.veltera.im.utils.ImageUtil;

public class ItemVideoGroupLayoutBindingImpl extends ItemVideoGroupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the shadow image is found by its view id, in slot 4; the root in slot 0 and slots 1
        // to 3 are found through tags in the layout, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar_shadow, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemVideoGroupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's tree into a five-slot array, one slot per view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideoGroupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the user, is registered as field 0. Slot to view: 2 is avatarLayout, 3
        // userAvatar, 4 userAvatarShadow and 1 videoLayout, so renumbering a slot means changing
        // its index here as well.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the tags that were used to locate these views.
        this.avatarLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userAvatar.setTag(null);
        this.videoLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Forces the first pass to set every bound view, even before any user is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 alone matches both the 0xb and 0xd masks in
                // executeBindings, so every bound view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after any change, until executeBindings resets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells callers that this layout has no such variable.
        if (BR.user == variableId) {
            setUser((com.veltera.baseim.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.veltera.baseim.model.UserInfo User) {
        // Moves the change listener from the old user to the new one before the field changes, so
        // later edits to the old user no longer reach this binding.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding that its user property changed; the views themselves
        // wait for the scheduled pass.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the user registered in setUser, and no other object is watched.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.veltera.baseim.model.UserInfo User, int fieldId) {
        // Each field the binding reads gets its own bit, so only its views are redone. Returning
        // true lets the base class schedule a rebind, while changes to any other field return
        // false and cause none.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.link) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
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
        synchronized(this) {
            // Snapshot and reset under the lock, so changes that arrive during this pass set fresh
            // bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userIcon = null;
        int userLinkVideoVISIBLEUserLinkInt0Int8 = 0;
        com.veltera.baseim.model.UserInfo user = mUser;
        boolean userLink = false;
        int userLinkAvatarVISIBLEUserLinkInt8Int01 = 0;

        // 0xf covers every input bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8|0x2|0x1, because visibility depends on the link field or on the whole
            // user. A null user leaves userLink false, which shows the avatar layout and hides the
            // video layout.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (user != null) {
                        // read user.link
                        userLink = user.isLink();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(userLink) {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }


                    // read user.link ? 0 : 8
                    userLinkVideoVISIBLEUserLinkInt0Int8 = (userLink) ? android.widget.LinearLayout.VISIBLE : android.widget.LinearLayout.GONE;
                    // read user.link ? 8 : 0
                    userLinkAvatarVISIBLEUserLinkInt8Int01 = (userLink) ? android.widget.LinearLayout.GONE : android.widget.LinearLayout.VISIBLE;
            }
            // 0xd is 0x8|0x4|0x1, because the avatar image depends on the icon field or on the
            // whole user; with a null user, userIcon stays null.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (user != null) {
                        // read user.icon
                        userIcon = user.getIcon();
                    }
            }
        }
        // Example: a user whose isLink() is true, set through setUser, gives flags 0x1, which
        // matches 0xb, so avatarLayout becomes GONE and videoLayout VISIBLE. A later icon-only
        // change gives 0x4, which skips this block and reloads only the image below.
        if ((dirtyFlags & 0xbL) != 0) {

            this.avatarLayout.setVisibility(userLinkAvatarVISIBLEUserLinkInt8Int01);
            this.videoLayout.setVisibility(userLinkVideoVISIBLEUserLinkInt0Int8);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Called even when userIcon is null, so a missing user or icon still reaches the image
            // loader as null.
            ImageUtil.loadImage1(this.userAvatar, userIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
