/*
 * Data-binding class for activity_plugin_list in the shape the data-binding compiler generates:
 * the views with ids are final fields (pluginList, titlebar). Every inflate and bind overload ends
 * in ViewDataBinding with R.layout.activity_plugin_list, using DataBindingUtil's default component
 * where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityPluginListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pluginList;

  @NonNull
  public final TitleBar titlebar;

  protected ActivityPluginListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pluginList, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pluginList = pluginList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_plugin_list, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPluginListBinding>inflateInternal(inflater, R.layout.activity_plugin_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPluginListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_plugin_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPluginListBinding>inflateInternal(inflater, R.layout.activity_plugin_list, null, false, component);
  }

  public static ActivityPluginListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPluginListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPluginListBinding)bind(component, view, R.layout.activity_plugin_list);
  }
}
