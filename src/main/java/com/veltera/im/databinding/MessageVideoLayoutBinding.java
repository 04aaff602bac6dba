/*
 * Gives typed access to the views of R.layout.message_video_layout: the LoadingImgView mes, the
 * ImageView playIv and the TextView videoTime. Each inflate or bind overload without a component
 * fills in DataBindingUtil's default component. It then hands off to the overload that takes an
 * Object component, which inflates through ViewDataBinding.inflateInternal or binds through the
 * base bind. A concrete subclass hands the located views to the protected constructor.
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

import com.veltera.im.R;
import com.veltera.im.view.LoadingImgView;

public abstract class MessageVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoadingImgView mes;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView videoTime;

  protected MessageVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingImgView mes, ImageView playIv, TextView videoTime) {
    // _localFieldCount tells the base class how many observable slots to track.
    // MessageVideoLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mes = mes;
    this.playIv = playIv;
    this.videoTime = videoTime;
  }

  @NonNull
  public static MessageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MessageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageVideoLayoutBinding>inflateInternal(inflater, R.layout.message_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MessageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and without
    // layout parameters from any parent.
    return ViewDataBinding.<MessageVideoLayoutBinding>inflateInternal(inflater, R.layout.message_video_layout, null, false, component);
  }

  public static MessageVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MessageVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view was made for message_video_layout.
    return (MessageVideoLayoutBinding)bind(component, view, R.layout.message_video_layout);
  }
}
