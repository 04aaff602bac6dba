/*
 * Declares the data-binding class for activity_about_us_layout and exposes its policy and terms
 * menu items, title bar and version text as final fields. Every inflate overload without a
 * component supplies DataBindingUtil.getDefaultComponent and ends in inflateInternal with this
 * layout id. The bind overloads do the same through ViewDataBinding.bind, and the subclass
 * constructor supplies the views.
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

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.MenuItemLayout;

public abstract class ActivityAboutUsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MenuItemLayout policy;

  @NonNull
  public final MenuItemLayout terms;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView version;

  /**
   * Views arrive already found in the inflated tree and are assigned once; _localFieldCount is how
   * many observables the subclass watches.
   */
  protected ActivityAboutUsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuItemLayout policy, MenuItemLayout terms, TitleBar titlebar, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policy = policy;
    this.terms = terms;
    this.titlebar = titlebar;
    this.version = version;
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about_us_layout, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so with attachToRoot false the caller must add
    // getRoot to a parent itself.
    return ViewDataBinding.<ActivityAboutUsLayoutBinding>inflateInternal(inflater, R.layout.activity_about_us_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about_us_layout, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so no parent layout params are applied and
    // nothing is attached.
    return ViewDataBinding.<ActivityAboutUsLayoutBinding>inflateInternal(inflater, R.layout.activity_about_us_layout, null, false, component);
  }

  public static ActivityAboutUsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAboutUsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build; the cast assumes the
    // view comes from this layout.
    return (ActivityAboutUsLayoutBinding)bind(component, view, R.layout.activity_about_us_layout);
  }
}
