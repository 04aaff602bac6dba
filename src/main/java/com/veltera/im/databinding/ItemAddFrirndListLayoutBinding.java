/*
 * Data-binding class for item_add_frirnd_list_layout in the shape the data-binding compiler
 * generates: the views with ids are final fields (addStatus, avatar, info, name, viewLayout) and
 * the layout variables are bindable fields. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_add_frirnd_list_layout, using DataBindingUtil's default
 * component where none is given.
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

import com.veltera.im.R;
import com.veltera.im.model.AddFrirndQequest.DataBean;

public abstract class ItemAddFrirndListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addStatus;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout viewLayout;

  @Bindable
  protected DataBean mAddfrirnd;

  protected ItemAddFrirndListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addStatus, ImageView avatar, TextView info, TextView name,
      LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStatus = addStatus;
    this.avatar = avatar;
    this.info = info;
    this.name = name;
    this.viewLayout = viewLayout;
  }

  public abstract void setAddfrirnd(@Nullable DataBean addfrirnd);

  @Nullable
  public DataBean getAddfrirnd() {
    return mAddfrirnd;
  }

  @NonNull
  public static ItemAddFrirndListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_add_frirnd_list_layout, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemAddFrirndListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddFrirndListLayoutBinding>inflateInternal(inflater, R.layout.item_add_frirnd_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddFrirndListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_add_frirnd_list_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAddFrirndListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddFrirndListLayoutBinding>inflateInternal(inflater, R.layout.item_add_frirnd_list_layout, null, false, component);
  }

  public static ItemAddFrirndListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAddFrirndListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddFrirndListLayoutBinding)bind(component, view, R.layout.item_add_frirnd_list_layout);
  }
}
