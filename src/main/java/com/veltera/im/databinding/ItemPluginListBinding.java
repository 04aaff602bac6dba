/*
 * Data-binding class for item_plugin_list in the shape the data-binding compiler generates: the
 * views with ids are final fields (container, icon, progress, title, tvUpdata). Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.item_plugin_list, using DataBindingUtil's
 * default component where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ItemPluginListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUpdata;

  protected ItemPluginListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon, ProgressBar progress, TextView title,
      TextView tvUpdata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.progress = progress;
    this.title = title;
    this.tvUpdata = tvUpdata;
  }

  @NonNull
  public static ItemPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_plugin_list, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPluginListBinding>inflateInternal(inflater, R.layout.item_plugin_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPluginListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_plugin_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPluginListBinding>inflateInternal(inflater, R.layout.item_plugin_list, null, false, component);
  }

  public static ItemPluginListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPluginListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPluginListBinding)bind(component, view, R.layout.item_plugin_list);
  }
}
