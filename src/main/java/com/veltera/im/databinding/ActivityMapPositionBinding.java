/*
 * Gives typed access to the two views of the activity_map_position layout: an AMap MapView and a
 * TitleBar. Each is passed to the constructor once and stored in a final field. The static inflate
 * overloads build the view tree from R.layout.activity_map_position, and bind wraps a tree that
 * already exists. Both routes go through the data binding library, which returns the concrete
 * binding that matches this layout.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityMapPositionBinding extends ViewDataBinding {

  /**
   * Handed out directly. Whoever owns this binding must forward the activity lifecycle to the map
   * view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The order of mapView and titlebar is fixed. A subclass must pass its located views in this
   * same order.
   */
  protected ActivityMapPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityMapPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, so this call matches the deprecated four-argument form
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_map_position, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMapPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapPositionBinding>inflateInternal(inflater, R.layout.activity_map_position, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_map_position, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMapPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapPositionBinding>inflateInternal(inflater, R.layout.activity_map_position, null, false, component);
  }

  /**
   * The view must have been inflated from activity_map_position, otherwise the cast in the
   * overload below fails.
   */
  public static ActivityMapPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMapPositionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMapPositionBinding)bind(component, view, R.layout.activity_map_position);
  }
}
