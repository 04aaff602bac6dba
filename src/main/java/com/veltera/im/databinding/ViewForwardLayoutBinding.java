/*
 * Gives typed access to the views of R.layout.view_forward_layout: the ImageView avatar and the
 * TextViews cancelTv, leaveMessageTv, sendTv and userNameTv. Each inflate or bind overload without
 * a component fills in DataBindingUtil's default component and calls the overload that takes an
 * Object component. That overload inflates through ViewDataBinding.inflateInternal or binds a view
 * already inflated. A concrete subclass finds the five views and passes them to the protected
 * constructor, and they stay fixed for the binding's life.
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

public abstract class ViewForwardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView leaveMessageTv;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TextView userNameTv;

  protected ViewForwardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView cancelTv, TextView leaveMessageTv, TextView sendTv,
      TextView userNameTv) {
    // _localFieldCount sets how many observed objects the base class can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancelTv = cancelTv;
    this.leaveMessageTv = leaveMessageTv;
    this.sendTv = sendTv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static ViewForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component. The parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation of this type goes through here with R.layout.view_forward_layout.
    return ViewDataBinding.<ViewForwardLayoutBinding>inflateInternal(inflater, R.layout.view_forward_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached root with no parent layout
    // parameters.
    return ViewDataBinding.<ViewForwardLayoutBinding>inflateInternal(inflater, R.layout.view_forward_layout, null, false, component);
  }

  public static ViewForwardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewForwardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from view_forward_layout.
    return (ViewForwardLayoutBinding)bind(component, view, R.layout.view_forward_layout);
  }
}
