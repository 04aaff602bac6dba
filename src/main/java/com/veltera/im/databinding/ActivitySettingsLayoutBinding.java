/*
 * Typed holder for R.layout.activity_settings_layout that also carries a nullable UserInfo
 * variable for the layout. The inflate and bind factories pass the layout id to ViewDataBinding,
 * which builds the concrete subclass; that subclass stores each menu row, the two text buttons and
 * the TitleBar in public final fields through the protected constructor and implements
 * setUserinfo. Callers read views from the fields and set the user through setUserinfo or the
 * generic setVariable with BR.userinfo.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.view.MenuItemLayout;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivitySettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MenuItemLayout about;

  @NonNull
  public final ViewItemLayout addFriendSettings;

  @NonNull
  public final MenuItemLayout clearCache;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView outLogin;

  @NonNull
  public final TextView switchUser;

  @NonNull
  public final MenuItemLayout systemNotice;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final MenuItemLayout version;

  /**
   * Written by the subclass's setUserinfo and returned by getUserinfo; it is null until a value is
   * set.
   */
  @Bindable
  protected UserInfo mUserinfo;

  protected ActivitySettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MenuItemLayout about, ViewItemLayout addFriendSettings,
      MenuItemLayout clearCache, LinearLayout menuLayout, TextView outLogin, TextView switchUser,
      MenuItemLayout systemNotice, TitleBar titlebar, MenuItemLayout version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.addFriendSettings = addFriendSettings;
    this.clearCache = clearCache;
    this.menuLayout = menuLayout;
    this.outLogin = outLogin;
    this.switchUser = switchUser;
    this.systemNotice = systemNotice;
    this.titlebar = titlebar;
    this.version = version;
  }

  /**
   * Implemented by the concrete binding; null is accepted, and the stored value is what
   * getUserinfo returns.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only borrows root's layout parameters
   * and leaves the view detached.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsLayoutBinding>inflateInternal(inflater, R.layout.activity_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsLayoutBinding>inflateInternal(inflater, R.layout.activity_settings_layout, null, false, component);
  }

  public static ActivitySettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view tree already inflated from this layout instead of inflating a new
   * one.
   */
  @Deprecated
  public static ActivitySettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsLayoutBinding)bind(component, view, R.layout.activity_settings_layout);
  }
}
