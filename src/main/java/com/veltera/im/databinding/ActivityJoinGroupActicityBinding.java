/*
 * Data-binding class for activity_join_group_acticity in the shape the data-binding compiler
 * generates: the views with ids are final fields (configJoin, friendNum, titlebar, userIcon,
 * userName, viewLayout). Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_join_group_acticity, using DataBindingUtil's default component where none is
 * given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityJoinGroupActicityBinding extends ViewDataBinding {
  @NonNull
  public final TextView configJoin;

  @NonNull
  public final TextView friendNum;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout viewLayout;

  protected ActivityJoinGroupActicityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView configJoin, TextView friendNum, TitleBar titlebar,
      ImageView userIcon, TextView userName, LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configJoin = configJoin;
    this.friendNum = friendNum;
    this.titlebar = titlebar;
    this.userIcon = userIcon;
    this.userName = userName;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ActivityJoinGroupActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_join_group_acticity, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityJoinGroupActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinGroupActicityBinding>inflateInternal(inflater, R.layout.activity_join_group_acticity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinGroupActicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_join_group_acticity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityJoinGroupActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinGroupActicityBinding>inflateInternal(inflater, R.layout.activity_join_group_acticity, null, false, component);
  }

  public static ActivityJoinGroupActicityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityJoinGroupActicityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinGroupActicityBinding)bind(component, view, R.layout.activity_join_group_acticity);
  }
}
