/*
 * Exposes four ImageViews and the root RelativeLayout of R.layout.view_im_selecte_imageview as
 * final fields. The static overloads create a new tree or attach to an existing one. Both paths
 * call ViewDataBinding with the layout id and a DataBindingComponent, falling back to
 * DataBindingUtil.getDefaultComponent() when the caller passes none. The object returned is a
 * subclass that locates the views and passes them to the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ViewImSelecteImageviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout viewLayout;

  /**
   * Arguments must arrive in this order; four of them share the ImageView type, so a swap would
   * compile but bind the wrong views.
   */
  protected ViewImSelecteImageviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, ImageView ivImageView, ImageView ivSelect,
      ImageView ivVideo, RelativeLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivImageView = ivImageView;
    this.ivSelect = ivSelect;
    this.ivVideo = ivVideo;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ViewImSelecteImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null, before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewImSelecteImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, it supplies the root's layout parameters; attachToRoot decides
    // whether the tree is also added to it.
    return ViewDataBinding.<ViewImSelecteImageviewBinding>inflateInternal(inflater, R.layout.view_im_selecte_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewImSelecteImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewImSelecteImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root; without a parent its layout_ attributes are dropped.
    return ViewDataBinding.<ViewImSelecteImageviewBinding>inflateInternal(inflater, R.layout.view_im_selecte_imageview, null, false, component);
  }

  public static ViewImSelecteImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewImSelecteImageviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view_im_selecte_imageview tree, because the result is cast to
    // this type.
    return (ViewImSelecteImageviewBinding)bind(component, view, R.layout.view_im_selecte_imageview);
  }
}
