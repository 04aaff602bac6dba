/*
 * Data-binding class for item_blacklist_list in the shape the data-binding compiler generates: the
 * views with ids are final fields (tvDelete, tvName, tvRemark) and the layout variables are
 * bindable fields. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_blacklist_list, using DataBindingUtil's default component where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ItemBlacklistListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @Bindable
  protected UserInfo mUserinfo;

  protected ItemBlacklistListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDelete, TextView tvName, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  @NonNull
  public static ItemBlacklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_blacklist_list, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemBlacklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlacklistListBinding>inflateInternal(inflater, R.layout.item_blacklist_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlacklistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_blacklist_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBlacklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlacklistListBinding>inflateInternal(inflater, R.layout.item_blacklist_list, null, false, component);
  }

  public static ItemBlacklistListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBlacklistListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlacklistListBinding)bind(component, view, R.layout.item_blacklist_list);
  }
}
