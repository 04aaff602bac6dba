/*
 * Data-binding class for activity_switch_account_layout in the shape the data-binding compiler
 * generates: the views with ids are final fields (currentAccount, currentAccountIcon,
 * historyAccount, historyAccountIcon, historyAccountLayout, titlebar). Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_switch_account_layout, using
 * DataBindingUtil's default component where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivitySwitchAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentAccount;

  @NonNull
  public final ImageView currentAccountIcon;

  @NonNull
  public final TextView historyAccount;

  @NonNull
  public final ImageView historyAccountIcon;

  @NonNull
  public final LinearLayout historyAccountLayout;

  @NonNull
  public final TitleBar titlebar;

  protected ActivitySwitchAccountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentAccount, ImageView currentAccountIcon,
      TextView historyAccount, ImageView historyAccountIcon, LinearLayout historyAccountLayout,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentAccount = currentAccount;
    this.currentAccountIcon = currentAccountIcon;
    this.historyAccount = historyAccount;
    this.historyAccountIcon = historyAccountIcon;
    this.historyAccountLayout = historyAccountLayout;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivitySwitchAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_switch_account_layout, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivitySwitchAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchAccountLayoutBinding>inflateInternal(inflater, R.layout.activity_switch_account_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_switch_account_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySwitchAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchAccountLayoutBinding>inflateInternal(inflater, R.layout.activity_switch_account_layout, null, false, component);
  }

  public static ActivitySwitchAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySwitchAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySwitchAccountLayoutBinding)bind(component, view, R.layout.activity_switch_account_layout);
  }
}
