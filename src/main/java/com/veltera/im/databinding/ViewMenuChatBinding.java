/*
 * Exposes the three views of the view_menu_chat layout as final fields. Every static inflate and
 * bind method funnels into ViewDataBinding.inflateInternal or bind with R.layout.view_menu_chat.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). The object returned
 * is a concrete subclass that supplies the views through the protected constructor.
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

public abstract class ViewMenuChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blacklist;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout menuView;

  /**
   * The subclass passes the views already found in the inflated layout, and they are stored
   * unchanged; the local field count goes to ViewDataBinding for observable tracking.
   */
  protected ViewMenuChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blacklist, TextView cancel, RelativeLayout menuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blacklist = blacklist;
    this.cancel = cancel;
    this.menuView = menuView;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewMenuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMenuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMenuChatBinding>inflateInternal(inflater, R.layout.view_menu_chat, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout parameters from the XML are not applied until the caller
   * adds the view somewhere.
   */
  @NonNull
  public static ViewMenuChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMenuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMenuChatBinding>inflateInternal(inflater, R.layout.view_menu_chat, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_menu_chat layout, because the lookup goes by
   * that layout id.
   */
  public static ViewMenuChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMenuChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMenuChatBinding)bind(component, view, R.layout.view_menu_chat);
  }
}
