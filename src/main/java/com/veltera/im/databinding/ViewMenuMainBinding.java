/*
 * Exposes five views of the view_menu_main layout as final fields. The static inflate and bind
 * overloads all reach inflateInternal or bind with R.layout.view_menu_main, and they use the
 * default DataBindingUtil component unless a component is passed. Subclasses locate the views and
 * hand them in through the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ViewMenuMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addFriend;

  /**
   * menuView is the layout's root view, the one the subclass takes from slot 0 of its binding
   * array.
   */
  @NonNull
  public final RelativeLayout menuView;

  @NonNull
  public final LinearLayout openGroupChat;

  @NonNull
  public final LinearLayout openScan;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is fixed by name, not by position in the layout, so a subclass must pass
   * each view in this exact order or the casts land in the wrong fields.
   */
  protected ViewMenuMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addFriend, RelativeLayout menuView, LinearLayout openGroupChat,
      LinearLayout openScan, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.menuView = menuView;
    this.openGroupChat = openGroupChat;
    this.openScan = openScan;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths differ only in the component; inflateInternal inflates the layout
    // and returns the binding attached to its root.
    return ViewDataBinding.<ViewMenuMainBinding>inflateInternal(inflater, R.layout.view_menu_main, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add binding.getRoot() to a
    // container.
    return ViewDataBinding.<ViewMenuMainBinding>inflateInternal(inflater, R.layout.view_menu_main, null, false, component);
  }

  /**
   * Fails when the view is not the root of an inflated view_menu_main layout.
   */
  public static ViewMenuMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMenuMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMenuMainBinding)bind(component, view, R.layout.view_menu_main);
  }
}
