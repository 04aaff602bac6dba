/*
 * Data-binding class for activity_qrcode_layout in the shape the data-binding compiler generates:
 * the views with ids are final fields (avatar, myQrcode, name, titlebar). Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_qrcode_layout, using DataBindingUtil's
 * default component where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityQrcodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView myQrcode;

  @NonNull
  public final TextView name;

  @NonNull
  public final TitleBar titlebar;

  protected ActivityQrcodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView myQrcode, TextView name, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.myQrcode = myQrcode;
    this.name = name;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_qrcode_layout, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrcodeLayoutBinding>inflateInternal(inflater, R.layout.activity_qrcode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_qrcode_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrcodeLayoutBinding>inflateInternal(inflater, R.layout.activity_qrcode_layout, null, false, component);
  }

  public static ActivityQrcodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityQrcodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrcodeLayoutBinding)bind(component, view, R.layout.activity_qrcode_layout);
  }
}
