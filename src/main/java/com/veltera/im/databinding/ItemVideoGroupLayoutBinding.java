/*
 * Gives typed access to the views of the item_video_group_layout resource and holds the UserInfo
 * that the item shows. The static inflate and bind methods build the concrete subclass through
 * ViewDataBinding, which walks the inflated tree and passes the views it finds to the protected
 * constructor. setUser, supplied by the subclass, records the user and schedules a refresh of the
 * views that depend on it. The view fields are filled by the time inflate or bind returns, so
 * callers can use them at once.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ItemVideoGroupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarShadow;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Last user passed to setUser; getUser returns it, and it stays null until a user is set.
   */
  @Bindable
  protected UserInfo mUser;

  /**
   * The views arrive already found in the inflated tree; _localFieldCount tells the base class how
   * many observable objects this binding may watch.
   */
  protected ItemVideoGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout avatarLayout, ImageView userAvatar, ImageView userAvatarShadow,
      FrameLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.userAvatar = userAvatar;
    this.userAvatarShadow = userAvatarShadow;
    this.videoLayout = videoLayout;
  }

  /**
   * The subclass shown stores the user, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
  public abstract void setUser(@Nullable UserInfo user);

  @Nullable
  public UserInfo getUser() {
    return mUser;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params
   * and the caller adds the returned view itself.
   */
  @NonNull
  public static ItemVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoGroupLayoutBinding>inflateInternal(inflater, R.layout.item_video_group_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params until it is added to one.
   */
  @NonNull
  public static ItemVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoGroupLayoutBinding>inflateInternal(inflater, R.layout.item_video_group_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_video_group_layout instead of inflating a new one.
   */
  public static ItemVideoGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoGroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoGroupLayoutBinding)bind(component, view, R.layout.item_video_group_layout);
  }
}
