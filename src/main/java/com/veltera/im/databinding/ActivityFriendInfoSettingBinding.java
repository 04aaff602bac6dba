/*
 * Gives typed access to the views of activity_friend_info_setting: a ViewItemLayout, two
 * TextViews, a LinearLayout named recommend and a TitleBar, each stored once in a final field.
 * Callers either inflate the layout through the static inflate methods or wrap an existing tree
 * through bind. Every path ends in the base class's inflateInternal or bind with the layout id,
 * and those return the concrete subclass for it. The two-argument and three-argument overloads
 * only supply DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivityFriendInfoSettingBinding extends ViewDataBinding {
  @NonNull
  public final ViewItemLayout addBlacklistImg;

  @NonNull
  public final TextView complaints;

  @NonNull
  public final TextView deleteFriendTv;

  @NonNull
  public final LinearLayout recommend;

  @NonNull
  public final TitleBar titlebar;

  protected ActivityFriendInfoSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewItemLayout addBlacklistImg, TextView complaints,
      TextView deleteFriendTv, LinearLayout recommend, TitleBar titlebar) {
    // Calling super first lets the base record the root and its observed-field count before any
    // view field is written.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBlacklistImg = addBlacklistImg;
    this.complaints = complaints;
    this.deleteFriendTv = deleteFriendTv;
    this.recommend = recommend;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityFriendInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the current default component, which may be null if none was ever set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_friend_info_setting, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityFriendInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the returned getRoot() has no parent and no
    // layout params until the caller places it.
    return ViewDataBinding.<ActivityFriendInfoSettingBinding>inflateInternal(inflater, R.layout.activity_friend_info_setting, null, false, component);
  }

  @NonNull
  public static ActivityFriendInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the meaning of root and attachToRoot is unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_friend_info_setting, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityFriendInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false; the tree is added to
    // root only when it is true.
    return ViewDataBinding.<ActivityFriendInfoSettingBinding>inflateInternal(inflater, R.layout.activity_friend_info_setting, root, attachToRoot, component);
  }

  public static ActivityFriendInfoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFriendInfoSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of an inflated
    // activity_friend_info_setting tree.
    return (ActivityFriendInfoSettingBinding)bind(component, view, R.layout.activity_friend_info_setting);
  }
}
