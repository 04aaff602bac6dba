/*
 * Exposes the four TextViews and the menuView RelativeLayout of the view_user_info_menu_main
 * layout as final fields. Inflation goes through ViewDataBinding.inflateInternal, and binding an
 * existing view goes through ViewDataBinding.bind; both are keyed by that layout id. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() and then delegate to the overloads that
 * take a component.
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

public abstract class ViewUserInfoMenuMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBlacklistTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView complaintTv;

  @NonNull
  public final TextView deleteFriendTv;

  @NonNull
  public final RelativeLayout menuView;

  /**
   * Four of the five view arguments share the type TextView, so the compiler cannot catch a
   * subclass that passes them in the wrong order; each field would then reference the wrong view.
   */
  protected ViewUserInfoMenuMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBlacklistTv, TextView cancelTv, TextView complaintTv, TextView deleteFriendTv,
      RelativeLayout menuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBlacklistTv = addBlacklistTv;
    this.cancelTv = cancelTv;
    this.complaintTv = complaintTv;
    this.deleteFriendTv = deleteFriendTv;
    this.menuView = menuView;
  }

  @NonNull
  public static ViewUserInfoMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_user_info_menu_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewUserInfoMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserInfoMenuMainBinding>inflateInternal(inflater, R.layout.view_user_info_menu_main, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserInfoMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the caller to add the returned
    // root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_user_info_menu_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewUserInfoMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the root is null and attachToRoot is false, the inflated view has no parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<ViewUserInfoMenuMainBinding>inflateInternal(inflater, R.layout.view_user_info_menu_main, null, false, component);
  }

  public static ViewUserInfoMenuMainBinding bind(@NonNull View view) {
    // view must already be the root of an inflated view_user_info_menu_main hierarchy, since the
    // lookup below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewUserInfoMenuMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewUserInfoMenuMainBinding)bind(component, view, R.layout.view_user_info_menu_main);
  }
}
