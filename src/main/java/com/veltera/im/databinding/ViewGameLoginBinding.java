/*
 * Wraps the R.layout.view_game_login layout: a confirm button, an icon and the root container,
 * each exposed as a final field. The static inflate overloads build a new tree and the bind
 * overloads attach to an existing one. Both kinds pass the layout id and a DataBindingComponent to
 * ViewDataBinding. A component that is not given is taken from
 * DataBindingUtil.getDefaultComponent().
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ViewGameLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmLogin;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout loginView;

  /**
   * Subclasses hand in views already located in the tree; the argument order decides which view
   * each field gets.
   */
  protected ViewGameLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmLogin, ImageView icon, RelativeLayout loginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLogin = confirmLogin;
    this.icon = icon;
    this.loginView = loginView;
  }

  @NonNull
  public static ViewGameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null, before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewGameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters; attachToRoot controls whether the tree is also
    // added to it.
    return ViewDataBinding.<ViewGameLoginBinding>inflateInternal(inflater, R.layout.view_game_login, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGameLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewGameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, and its layout_ attributes are ignored without a parent.
    return ViewDataBinding.<ViewGameLoginBinding>inflateInternal(inflater, R.layout.view_game_login, null, false, component);
  }

  public static ViewGameLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewGameLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_game_login, since the result is cast to this binding type.
    return (ViewGameLoginBinding)bind(component, view, R.layout.view_game_login);
  }
}
