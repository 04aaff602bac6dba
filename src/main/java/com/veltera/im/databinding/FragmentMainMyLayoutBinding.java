/*
 * Typed handle for fragment_main_my_layout. It exposes the avatar, the nickname and userId
 * TextViews, the QR code views, the info layout and six MenuItemLayout entries, together with one
 * bindable UserInfo variable. The setter is abstract, so the concrete subclass decides how a new
 * UserInfo marks the layout for rebinding. The getter returns whatever was last stored. All
 * inflate and bind overloads resolve to ViewDataBinding with this layout id.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.view.MenuItemLayout;

public abstract class FragmentMainMyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MenuItemLayout blacklist;

  @NonNull
  public final MenuItemLayout collection;

  @NonNull
  public final MenuItemLayout groupChat;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView myQrCode;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final MenuItemLayout pluginlist;

  @NonNull
  public final MenuItemLayout purse;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final MenuItemLayout setting;

  @NonNull
  public final TextView userId;

  @Bindable
  protected UserInfo mUserinfo;

  /**
   * The twelve views are assigned once to final fields, in the same order as the parameters, which
   * a subclass must follow.
   */
  protected FragmentMainMyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, MenuItemLayout blacklist, MenuItemLayout collection,
      MenuItemLayout groupChat, RelativeLayout infoLayout, ImageView myQrCode, TextView nickname,
      MenuItemLayout pluginlist, MenuItemLayout purse, LinearLayout qrCodeLayout,
      MenuItemLayout setting, TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.blacklist = blacklist;
    this.collection = collection;
    this.groupChat = groupChat;
    this.infoLayout = infoLayout;
    this.myQrCode = myQrCode;
    this.nickname = nickname;
    this.pluginlist = pluginlist;
    this.purse = purse;
    this.qrCodeLayout = qrCodeLayout;
    this.setting = setting;
    this.userId = userId;
  }

  /**
   * Implemented by the concrete subclass, which must store the value in mUserinfo for getUserinfo
   * to see it.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    // Returns the stored value without any copy or check, so the result is null before any
    // UserInfo has been set.
    return mUserinfo;
  }

  @NonNull
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; a null root leaves it unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed through unchanged.
    return ViewDataBinding.<FragmentMainMyLayoutBinding>inflateInternal(inflater, R.layout.fragment_main_my_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the result is detached and takes no parent
    // layout params.
    return ViewDataBinding.<FragmentMainMyLayoutBinding>inflateInternal(inflater, R.layout.fragment_main_my_layout, null, false, component);
  }

  public static FragmentMainMyLayoutBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_main_my_layout.
    return (FragmentMainMyLayoutBinding)bind(component, view, R.layout.fragment_main_my_layout);
  }
}
