/*
 * Declares the view references and the bindable UserInfo variable for the
 * activity_video_chatactivity layout. It also offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). A subclass provides setUser and the actual
 * binding logic; this class only stores what its constructor receives.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ActivityVideoChatactivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView DisconnectImg;
    @NonNull
    public final ImageView avatarImg;
    @NonNull
    public final ImageView friendAvatarImg;
    @NonNull
    public final TextView friendNameTv;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout localVideoViewContainer;
    @NonNull
    public final RelativeLayout oneToOneLayout;
    @NonNull
    public final LinearLayout receiveContainer;
    @NonNull
    public final FrameLayout remoteVideoViewContainer;
    @Bindable
    protected UserInfo mUser;

    /**
     * Only stores the references. _localFieldCount tells the base class how many observable
     * objects it may register.
     */
    protected ActivityVideoChatactivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView DisconnectImg, ImageView avatarImg, ImageView friendAvatarImg, TextView friendNameTv, ImageView imageView, FrameLayout localVideoViewContainer, RelativeLayout oneToOneLayout, LinearLayout receiveContainer, FrameLayout remoteVideoViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DisconnectImg = DisconnectImg;
        this.avatarImg = avatarImg;
        this.friendAvatarImg = friendAvatarImg;
        this.friendNameTv = friendNameTv;
        this.imageView = imageView;
        this.localVideoViewContainer = localVideoViewContainer;
        this.oneToOneLayout = oneToOneLayout;
        this.receiveContainer = receiveContainer;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
    }

    /**
     * Implementations must assign mUser, because getUser reads only that field.
     */
    public abstract void setUser(@Nullable UserInfo User);

    @Nullable
    public UserInfo getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityVideoChatactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoChatactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters. When attachToRoot is true, the new view is also added
        // to it.
        return ViewDataBinding.<ActivityVideoChatactivityBinding>inflateInternal(inflater, R.layout.activity_video_chatactivity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoChatactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoChatactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityVideoChatactivityBinding>inflateInternal(inflater, R.layout.activity_video_chatactivity, null, false, component);
    }

    public static ActivityVideoChatactivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoChatactivityBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from this layout. The cast assumes the layout id resolves to
        // this binding type.
        return (ActivityVideoChatactivityBinding)bind(component, view, R.layout.activity_video_chatactivity);
    }
}
