/*
 * Data-binding class for activity_invite_info in the shape the data-binding compiler generates:
 * the views with ids are final fields (consentJoin, friendNum, inviteInfo, recyclerView, titlebar,
 * userIcon, userName). Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_invite_info, using DataBindingUtil's default component where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityInviteInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView consentJoin;

  @NonNull
  public final TextView friendNum;

  @NonNull
  public final TextView inviteInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  protected ActivityInviteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView consentJoin, TextView friendNum, TextView inviteInfo, RecyclerView recyclerView,
      TitleBar titlebar, ImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentJoin = consentJoin;
    this.friendNum = friendNum;
    this.inviteInfo = inviteInfo;
    this.recyclerView = recyclerView;
    this.titlebar = titlebar;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_invite_info, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteInfoBinding>inflateInternal(inflater, R.layout.activity_invite_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_invite_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteInfoBinding>inflateInternal(inflater, R.layout.activity_invite_info, null, false, component);
  }

  public static ActivityInviteInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityInviteInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteInfoBinding)bind(component, view, R.layout.activity_invite_info);
  }
}
