/*
 * Data-binding class for activity_share_group_list in the shape the data-binding compiler
 * generates: the views with ids are final fields (back, groupChatList). Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_share_group_list, using
 * DataBindingUtil's default component where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltera.im.R;

public abstract class ActivityShareGroupListBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView groupChatList;

  protected ActivityShareGroupListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, RecyclerView groupChatList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.groupChatList = groupChatList;
  }

  @NonNull
  public static ActivityShareGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_share_group_list, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityShareGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareGroupListBinding>inflateInternal(inflater, R.layout.activity_share_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_share_group_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityShareGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareGroupListBinding>inflateInternal(inflater, R.layout.activity_share_group_list, null, false, component);
  }

  public static ActivityShareGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityShareGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareGroupListBinding)bind(component, view, R.layout.activity_share_group_list);
  }
}
