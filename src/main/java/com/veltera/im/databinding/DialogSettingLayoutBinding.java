/*
 * Typed handle for dialog_setting_layout that exposes its cancel, determine and title TextViews.
 * All inflate and bind overloads route through ViewDataBinding with that single layout id. The
 * overloads without a component take DataBindingUtil's default component.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class DialogSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView determine;

  @NonNull
  public final TextView title;

  /**
   * The three views are assigned once to final fields and never replaced.
   */
  protected DialogSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView determine, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.determine = determine;
    this.title = title;
  }

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; with a null root it stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed through unchanged.
    return ViewDataBinding.<DialogSettingLayoutBinding>inflateInternal(inflater, R.layout.dialog_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied.
    return ViewDataBinding.<DialogSettingLayoutBinding>inflateInternal(inflater, R.layout.dialog_setting_layout, null, false, component);
  }

  public static DialogSettingLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_setting_layout.
    return (DialogSettingLayoutBinding)bind(component, view, R.layout.dialog_setting_layout);
  }
}
