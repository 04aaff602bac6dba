/*
 * Data-binding class for activity_test_main2 in the shape the data-binding compiler generates: the
 * views with ids are final fields (list). Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.activity_test_main2, using DataBindingUtil's default component where none is
 * given.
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

import com.veltera.im.R;

public abstract class ActivityTestMain2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected ActivityTestMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static ActivityTestMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_test_main2, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityTestMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestMain2Binding>inflateInternal(inflater, R.layout.activity_test_main2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_test_main2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTestMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestMain2Binding>inflateInternal(inflater, R.layout.activity_test_main2, null, false, component);
  }

  public static ActivityTestMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTestMain2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestMain2Binding)bind(component, view, R.layout.activity_test_main2);
  }
}
