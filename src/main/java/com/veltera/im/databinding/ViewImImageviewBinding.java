/*
 * Gives typed access to the eight views of the R.layout.view_im_imageview layout, including a
 * SquareImageView, a selection overlay and a video time label. The root is not among these fields.
 * Callers obtain an instance either by inflating the layout or by binding a tree inflated from it.
 * Every overload ends in ViewDataBinding with this layout id and a DataBindingComponent, which
 * defaults to DataBindingUtil.getDefaultComponent(). A subclass fills the final fields once,
 * through the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;
import com.veltera.im.utils.image.SquareImageView;

public abstract class ViewImImageviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SquareImageView ivImageView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A plain View, so callers can only change generic properties such as visibility or background.
   */
  @NonNull
  public final View ivSelectBg;

  @NonNull
  public final RelativeLayout ivSelectLayout;

  @NonNull
  public final RelativeLayout ivShadow;

  @NonNull
  public final TextView videoTime;

  /**
   * The parameter order must match the order in which the subclass casts its located views, or a
   * field would receive the wrong view.
   */
  protected ViewImImageviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, ImageView icon, SquareImageView ivImageView, ImageView ivSelect,
      View ivSelectBg, RelativeLayout ivSelectLayout, RelativeLayout ivShadow,
      TextView videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.icon = icon;
    this.ivImageView = ivImageView;
    this.ivSelect = ivSelect;
    this.ivSelectBg = ivSelectBg;
    this.ivSelectLayout = ivSelectLayout;
    this.ivShadow = ivShadow;
    this.videoTime = videoTime;
  }

  @NonNull
  public static ViewImImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inserts the default component, which may be null, and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewImImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to the new tree; the
    // parent, when given, supplies layout parameters.
    return ViewDataBinding.<ViewImImageviewBinding>inflateInternal(inflater, R.layout.view_im_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewImImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewImImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root whose layout_ attributes are
    // ignored, so the caller sets layout parameters when adding it.
    return ViewDataBinding.<ViewImImageviewBinding>inflateInternal(inflater, R.layout.view_im_imageview, null, false, component);
  }

  public static ViewImImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewImImageviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view_im_imageview tree; the cast relies on the binding the library
    // finds for that layout id.
    return (ViewImImageviewBinding)bind(component, view, R.layout.view_im_imageview);
  }
}
