/*
 * Keeps the user-info screen in step with one observable UserInfo object. setUserInfo registers
 * the object at local slot 0 and sets dirty bit 0x1. Later property notifications come in through
 * onFieldChange and onChangeUserInfo, which set one bit per property: icon 0x2, name 0x4, number
 * 0x8, id 0x10, isFriends 0x20, phone 0x40, sex 0x80 and info 0x100. invalidateAll sets 0x200.
 * After requestRebind, executeBindings takes and clears mDirtyFlags under the instance lock and
 * writes only the views whose mask overlaps the bits it took. Every read or write of mDirtyFlags
 * is synchronized on this binding.
 */
package com.veltera.im.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hjq.bar.TitleBar;
import com.veltera.im.BR;
import com.veltera.im.R;

public class ActivityUserInfoLayoutBindingImpl extends ActivityUserInfoLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to expand.
        sIncludes = null;
        // Views found by id go to slots 9..23 of the bindings array. Slots 0..8 hold the nine
        // views located through their binding tags: the root, mboundView5, and the seven tagged
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 9);
        sViewsWithIds.put(R.id.view_layout, 10);
        sViewsWithIds.put(R.id.user_layout, 11);
        sViewsWithIds.put(R.id.nickname, 12);
        sViewsWithIds.put(R.id.setNickname, 13);
        sViewsWithIds.put(R.id.inviter_layout, 14);
        sViewsWithIds.put(R.id.inviter, 15);
        sViewsWithIds.put(R.id.send_news, 16);
        sViewsWithIds.put(R.id.send_voice, 17);
        sViewsWithIds.put(R.id.add_layout, 18);
        sViewsWithIds.put(R.id.add, 19);
        sViewsWithIds.put(R.id.voice_video_rl, 20);
        sViewsWithIds.put(R.id.voice_tv, 21);
        sViewsWithIds.put(R.id.video_tv, 22);
        sViewsWithIds.put(R.id.cancel, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityUserInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, one more than the highest index used (23). mapBindings walks the root once and
        // fills every slot before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. It matches the single UserInfo slot used
        // by updateRegistration(0, ...). Each cast must match the view type that mapBindings put
        // at that index.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[23]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[6]
            , (TitleBar) bindings[9]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[21]
            , (RelativeLayout) bindings[20]
            );
        // Clears the tag that let mapBindings find each bound view. Views reached through
        // sViewsWithIds are not touched here.
        this.NicknameLayout.setTag(null);
        this.autograph.setTag(null);
        this.avatar.setTag(null);
        // mboundView0 is the root RelativeLayout and mboundView5 is the text view that shows the
        // phone value. The parent class exposes neither, so they are kept here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        this.sendLayout.setTag(null);
        this.sex.setTag(null);
        this.userId.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is part of every mask in executeBindings.
                // The finer property bits are therefore already covered and can be dropped.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings copies and clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.UserInfo and returns false for any other id, so a caller that sets variables
     * by id can tell this layout lacks that variable. A non-UserInfo object fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.UserInfo == variableId) {
                setUserInfo((com.veltera.baseim.model.UserInfo) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    public void setUserInfo(@Nullable com.veltera.baseim.model.UserInfo UserInfo) {
        // Moves the change listener from the previous object to this one, or to none for null.
        // After that, notifications from the old object no longer mark this binding dirty.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // 0x1 is in every view mask, so replacing the object refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its variable changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.UserInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. The return value tells the framework whether a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.veltera.baseim.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(com.veltera.baseim.model.UserInfo UserInfo, int fieldId) {
        // BR._all means every property may have changed, so it reuses 0x1 like a new object. Each
        // known property sets its own bit and returns true. Unknown property ids return false,
        // which leaves the views unchanged.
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
        else if (fieldId == BR.number) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.id) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.isFriends) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.sex) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.info) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy, then clear under the lock. A notification that arrives while this pass runs sets
        // fresh bits in mDirtyFlags and is handled on the next pass, rather than being wiped out
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNumberId = null;
        java.lang.String userInfoNumber = null;
        java.lang.String userInfoName = null;
        java.lang.String userInfoSexId = null;
        int userInfoIsFriendsViewVISIBLEViewGONE = 0;
        java.lang.String userInfoIcon = null;
        java.lang.String userInfoInfo = null;
        java.lang.String userInfoPhone = null;
        boolean userInfoIsFriends = false;
        boolean userInfoSex = false;
        java.lang.String userInfoNumberText = null;
        java.lang.String userInfoIdText = null;
        com.veltera.baseim.model.UserInfo userInfo = mUserInfo;
        boolean userInfoNumberIsEmpty = false;

        // 0x3ff is the union of all input bits, so no getter is called when nothing changed.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x221 is invalidate, isFriends and object. Only an isFriends value of exactly 1
            // yields VISIBLE. A null object counts as 0 and yields GONE, which removes
            // NicknameLayout and sendLayout from the layout.
            if ((dirtyFlags & 0x221L) != 0) {
                    // read userInfo.isFriends == 1
                    userInfoIsFriends = ((userInfo != null) ? userInfo.getIsFriends() : 0) == 1;
                if((dirtyFlags & 0x221L) != 0) {
                    if(userInfoIsFriends) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read userInfo.isFriends == 1 ? View.VISIBLE : View.GONE
                    userInfoIsFriendsViewVISIBLEViewGONE = ((userInfoIsFriends) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x203 is invalidate, icon and object. A null object yields a null icon.
            if ((dirtyFlags & 0x203L) != 0) {

                    // read userInfo.icon
                    userInfoIcon = (userInfo != null) ? userInfo.getIcon() : null;
            }
            // 0x205 is invalidate, name and object. The text is a fixed prefix followed by the
            // name.
            if ((dirtyFlags & 0x205L) != 0) {


                    // read ("\u6635\u79f0: ") + (userInfo.name)
                    userInfoName = ("\u6635\u79f0: ") + (((userInfo != null) ? userInfo.getName() : null));
            }
            if ((dirtyFlags & 0x301L) != 0) {



                    // read userInfo.info
                    userInfoInfo = (userInfo != null) ? userInfo.getInfo() : null;
            }
            // Number and id share mask 0x219 (invalidate, id, number, object) because the userId
            // text depends on both. An empty number selects the id text (bit 0x800). Any other
            // number, including null, selects the number text (bit 0x400). Example: number ""
            // gives "ID: " plus the id, and number "42" gives the app_name_num string plus ": 42".
            if ((dirtyFlags & 0x219L) != 0) {

                    // read userInfo.number
                    userInfoNumber = (userInfo != null) ? userInfo.getNumber() : null;
                    // read userInfo.number.empty
                    userInfoNumberIsEmpty = ((userInfoNumber) != null) ? (userInfoNumber.isEmpty()) : false;
                if((dirtyFlags & 0x219L) != 0) {
                    if(userInfoNumberIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    // read userInfo.phone
                    userInfoPhone = (userInfo != null) ? userInfo.getPhone() : null;
            }
            // 0x281 is invalidate, sex and object. A sex value of 1 selects R.string.sex_nan. Any
            // other value, or a null object (read as 0), selects R.string.sex_nv. Both strings
            // come from the sex view's resources.
            if ((dirtyFlags & 0x281L) != 0) {

                    // read userInfo.sex == 1
                    userInfoSex = ((userInfo != null) ? userInfo.getSex() : 0) == 1;
                if((dirtyFlags & 0x281L) != 0) {
                    if(userInfoSex) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read userInfo.sex == 1 ? resources.getString(R.string.sex_nan) : resources.getString(R.string.sex_nv)
                    userInfoSexId = ((userInfoSex) ? (this.sex.getResources().getString(R.string.sex_nan)) : (this.sex.getResources().getString(R.string.sex_nv)));
            }
        }
        // Only the branch chosen above builds its string; the other stays null and is never shown.
        if ((dirtyFlags & 0x400L) != 0) {

                // read resources.getString(R.string.app_name_num) + (": ") + (userInfo.number)
                userInfoNumberText = this.userId.getResources().getString(R.string.app_name_num) + (": ") + (userInfoNumber);
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // read ("ID: ") + (userInfo.id)
                userInfoIdText = ("ID: ") + (((userInfo != null) ? userInfo.getId() : null));
        }
        // Same mask as the number read, so userInfoNumberIsEmpty and the chosen text were both
        // computed in this pass.
        if ((dirtyFlags & 0x219L) != 0) {

                // read userInfo.number.empty ? ("ID: ") + (userInfo.id) : resources.getString(R.string.app_name_num) + (": ") + (userInfo.number)
                userInfoNumberId = ((userInfoNumberIsEmpty) ? (userInfoIdText) : (userInfoNumberText));
        }
        // Each view is written only when one of its inputs changed. For example, a phone
        // notification (0x40) reaches only mboundView5, and an icon notification (0x2) reaches
        // only the avatar.
        if ((dirtyFlags & 0x221L) != 0) {

            this.NicknameLayout.setVisibility(userInfoIsFriendsViewVISIBLEViewGONE);
            this.sendLayout.setVisibility(userInfoIsFriendsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autograph, userInfoInfo);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // The icon string, which may be null, is passed straight to ImageUtil.loadImage for
            // the avatar view.
            com.veltera.im.utils.ImageUtil.loadImage(this.avatar, userInfoIcon);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userInfoPhone);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userInfoName);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sex, userInfoSexId);
        }
        if ((dirtyFlags & 0x219L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userInfoNumberId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
