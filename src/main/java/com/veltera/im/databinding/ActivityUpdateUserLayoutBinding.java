/*
 * Exposes the views of activity_update_user_layout: the avatar and QR-code images, the row
 * containers for icon, id, nickname, initial letter, QR code and sex, and the title bar. It also
 * holds a bindable UserInfo. The layout is inflated or attached through static factories that all
 * resolve to R.layout.activity_update_user_layout, with the default component when none is given.
 * Data flows in through the abstract setUserInfo, which the concrete subclass implements to
 * observe the object and refresh the text views. getUserInfo returns whatever that setter last
 * stored.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ActivityUpdateUserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final RelativeLayout idLayout;

  @NonNull
  public final RelativeLayout initialLetterLayout;

  @NonNull
  public final ImageView myQrCode;

  @NonNull
  public final RelativeLayout nicknameLayout;

  @NonNull
  public final RelativeLayout qrCodeLayout;

  @NonNull
  public final RelativeLayout sexLayout;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Written only through the subclass's setUserInfo; it stays null until that is called, and the
   * two-way text listeners write edits into it.
   */
  @Bindable
  protected UserInfo mUserInfo;

  /**
   * A subclass must pass the views in exactly this parameter order; several share a type, so
   * swapping two RelativeLayouts would still compile but wire the wrong rows.
   */
  protected ActivityUpdateUserLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RelativeLayout iconLayout, RelativeLayout idLayout,
      RelativeLayout initialLetterLayout, ImageView myQrCode, RelativeLayout nicknameLayout,
      RelativeLayout qrCodeLayout, RelativeLayout sexLayout, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.idLayout = idLayout;
    this.initialLetterLayout = initialLetterLayout;
    this.myQrCode = myQrCode;
    this.nicknameLayout = nicknameLayout;
    this.qrCodeLayout = qrCodeLayout;
    this.sexLayout = sexLayout;
    this.titlebar = titlebar;
  }

  /**
   * Implementations must store the value in mUserInfo, register it for change callbacks and
   * request a rebind; getUserInfo depends on the stored field.
   */
  public abstract void setUserInfo(@Nullable UserInfo UserInfo);

  @Nullable
  public UserInfo getUserInfo() {
    // Returns the current object, not a copy, so changes through it reach the views only if the
    // object reports them itself.
    return mUserInfo;
  }

  @NonNull
  public static ActivityUpdateUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateUserLayoutBinding>inflateInternal(inflater, R.layout.activity_update_user_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the returned root has no parent until the caller adds it.
    return ViewDataBinding.<ActivityUpdateUserLayoutBinding>inflateInternal(inflater, R.layout.activity_update_user_layout, null, false, component);
  }

  public static ActivityUpdateUserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateUserLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_update_user_layout.
    return (ActivityUpdateUserLayoutBinding)bind(component, view, R.layout.activity_update_user_layout);
  }
}
