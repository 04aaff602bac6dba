/*
 * Data-binding class for item_phone_contact_list in the shape the data-binding compiler generates:
 * the views with ids are final fields (header, ivAvatar, tvName, tvRemark, tvState, viewLayout)
 * and the layout variables are bindable fields. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_phone_contact_list, using DataBindingUtil's default component
 * where none is given.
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

public abstract class ItemPhoneContactListBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final LinearLayout viewLayout;

  @Bindable
  protected UserInfo mUserinfo;

  protected ItemPhoneContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, ImageView ivAvatar, TextView tvName, TextView tvRemark, TextView tvState,
      LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.viewLayout = viewLayout;
  }

  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  @NonNull
  public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_phone_contact_list, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhoneContactListBinding>inflateInternal(inflater, R.layout.item_phone_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_phone_contact_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPhoneContactListBinding>inflateInternal(inflater, R.layout.item_phone_contact_list, null, false, component);
  }

  public static ItemPhoneContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPhoneContactListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPhoneContactListBinding)bind(component, view, R.layout.item_phone_contact_list);
  }
}
