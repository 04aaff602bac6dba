/*
 * Holds typed references to an image-cropping screen's views: a CropImageView, an ivRotaing image,
 * a divider, and a bottom bar with cancel, restore and confirm text views. Static inflate and bind
 * methods all end in ViewDataBinding with R.layout.activity_clip_image, using DataBindingUtil's
 * default component when none is given. ActivityClipImageBindingImpl builds the concrete instance
 * and passes the views into the protected constructor.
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

import com.edmodo.cropper.CropImageView;
import com.veltera.im.R;

public abstract class ActivityClipImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final View itemDivide;

  @NonNull
  public final ImageView ivRotaing;

  @NonNull
  public final TextView restore;

  /**
   * ActivityClipImageBindingImpl relies on this argument order. bottomView comes first here even
   * though it sits in slot 4 there.
   */
  protected ActivityClipImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView, TextView cancel, TextView confirm, CropImageView cropImageView,
      View itemDivide, ImageView ivRotaing, TextView restore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.cropImageView = cropImageView;
    this.itemDivide = itemDivide;
    this.ivRotaing = ivRotaing;
    this.restore = restore;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClipImageBinding>inflateInternal(inflater, R.layout.activity_clip_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is not yet inside any
    // hierarchy.
    return ViewDataBinding.<ActivityClipImageBinding>inflateInternal(inflater, R.layout.activity_clip_image, null, false, component);
  }

  public static ActivityClipImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClipImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding found or created for this view and layout to this type.
    return (ActivityClipImageBinding)bind(component, view, R.layout.activity_clip_image);
  }
}
