/*
 * Data-binding class for item_choice_friend_list in the shape the data-binding compiler generates:
 * the views with ids are final fields (clickableLayout, header, ivAvatar, ivState, ivStateRight,
 * tvName, tvRemark, viewLayout) and the layout variables are bindable fields. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.item_choice_friend_list, using
 * DataBindingUtil's default component where none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ItemChoiceFriendListBinding extends ViewDataBinding {
  @NonNull
  public final View clickableLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivStateRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final LinearLayout viewLayout;

  @Bindable
  protected UserInfo mUserinfo;

  protected ItemChoiceFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickableLayout, TextView header, ImageView ivAvatar, ImageView ivState,
      ImageView ivStateRight, TextView tvName, TextView tvRemark, LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableLayout = clickableLayout;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.ivState = ivState;
    this.ivStateRight = ivStateRight;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.viewLayout = viewLayout;
  }

  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  @NonNull
  public static ItemChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_choice_friend_list, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoiceFriendListBinding>inflateInternal(inflater, R.layout.item_choice_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_choice_friend_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChoiceFriendListBinding>inflateInternal(inflater, R.layout.item_choice_friend_list, null, false, component);
  }

  public static ItemChoiceFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemChoiceFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChoiceFriendListBinding)bind(component, view, R.layout.item_choice_friend_list);
  }
}
