/*
 * Gives typed access to the views of R.layout.view_collection_onlong_popup: the TextViews cancel,
 * deleteCollection and forwardCollection, and the RelativeLayout menuView. Factory overloads
 * without a component add DataBindingUtil's default component and call the deprecated overload
 * that accepts it as an Object. That overload calls ViewDataBinding.inflateInternal to inflate the
 * layout, or the base bind to wrap an existing view. The view references are final and are set
 * once by a concrete subclass.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ViewCollectionOnlongPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView deleteCollection;

  @NonNull
  public final TextView forwardCollection;

  @NonNull
  public final RelativeLayout menuView;

  protected ViewCollectionOnlongPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView deleteCollection,
      TextView forwardCollection, RelativeLayout menuView) {
    // Tells ViewDataBinding how many observable slots this binding uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.deleteCollection = deleteCollection;
    this.forwardCollection = forwardCollection;
    this.menuView = menuView;
  }

  @NonNull
  public static ViewCollectionOnlongPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters, and the caller adds
    // the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewCollectionOnlongPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, so this layout id decides what the factories build.
    return ViewDataBinding.<ViewCollectionOnlongPopupBinding>inflateInternal(inflater, R.layout.view_collection_onlong_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCollectionOnlongPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewCollectionOnlongPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and stays detached until the caller adds it.
    return ViewDataBinding.<ViewCollectionOnlongPopupBinding>inflateInternal(inflater, R.layout.view_collection_onlong_popup, null, false, component);
  }

  public static ViewCollectionOnlongPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewCollectionOnlongPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the binding attached to this view belongs to view_collection_onlong_popup. Any other
    // type makes the cast fail.
    return (ViewCollectionOnlongPopupBinding)bind(component, view, R.layout.view_collection_onlong_popup);
  }
}
