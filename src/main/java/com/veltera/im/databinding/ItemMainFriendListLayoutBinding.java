/*
 * Typed access to the item_main_friend_list_layout row, an avatar image and nickname and remarks
 * text views, together with a bindable MessageAdapter variable. The concrete binding implements
 * setMessage, pushes the adapter's nickname and remarks into the text views and copies edits back.
 * getMessage returns the last adapter given, or null before one is set. The inflate and bind
 * overloads create or wrap the views for R.layout.item_main_friend_list_layout; those without a
 * component use DataBindingUtil's default one.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;
import com.veltera.im.model.MessageAdapter;

public abstract class ItemMainFriendListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView remarks;
    /**
     * setMessage in the concrete binding writes this field. Its rebind pass and its text listeners
     * read the same reference.
     */
    @Bindable
    protected MessageAdapter mMessage;

    protected ItemMainFriendListLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView avatar, TextView nickname, TextView remarks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nickname = nickname;
        this.remarks = remarks;
    }

    /**
     * The parameter keeps the capital M used by the variable id BR.Message.
     */
    public abstract void setMessage(@Nullable MessageAdapter Message);

    @Nullable
    public MessageAdapter getMessage() {
        return mMessage;
    }

    @NonNull
    public static ItemMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemMainFriendListLayoutBinding>inflateInternal(inflater, R.layout.item_main_friend_list_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is returned detached and the caller attaches it.
        return ViewDataBinding.<ItemMainFriendListLayoutBinding>inflateInternal(inflater, R.layout.item_main_friend_list_layout, null, false, component);
    }

    public static ItemMainFriendListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMainFriendListLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemMainFriendListLayoutBinding)bind(component, view, R.layout.item_main_friend_list_layout);
    }
}
