/*
 * Data-binding class for item_selected_feiend_list in the shape the data-binding compiler
 * generates: the views with ids are final fields (ivFriendIcon, viewLayout). Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.item_selected_feiend_list, using
 * DataBindingUtil's default component where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ItemSelectedFeiendListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFriendIcon;

  @NonNull
  public final LinearLayout viewLayout;

  protected ItemSelectedFeiendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFriendIcon, LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFriendIcon = ivFriendIcon;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ItemSelectedFeiendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_selected_feiend_list, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectedFeiendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedFeiendListBinding>inflateInternal(inflater, R.layout.item_selected_feiend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedFeiendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_selected_feiend_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectedFeiendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedFeiendListBinding>inflateInternal(inflater, R.layout.item_selected_feiend_list, null, false, component);
  }

  public static ItemSelectedFeiendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSelectedFeiendListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectedFeiendListBinding)bind(component, view, R.layout.item_selected_feiend_list);
  }
}
