/*
 * Exposes the twenty-two id views of activity_user_info_layout together with a bindable UserInfo.
 * The views are the title bar, avatar, several labels (name, nickname, id, sex, autograph,
 * inviter), the action texts and their container layouts. Static factories inflate the layout or
 * attach to an existing view, all resolving to R.layout.activity_user_info_layout with the default
 * component when none is passed. Data enters only through the abstract setUserInfo, which a
 * concrete subclass implements; getUserInfo returns the stored object.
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

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ActivityUserInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout NicknameLayout;

  @NonNull
  public final TextView add;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView autograph;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView inviter;

  @NonNull
  public final LinearLayout inviterLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final TextView sendNews;

  @NonNull
  public final TextView sendVoice;

  @NonNull
  public final LinearLayout setNickname;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView videoTv;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final TextView voiceTv;

  @NonNull
  public final RelativeLayout voiceVideoRl;

  /**
   * Stays null until the subclass's setUserInfo stores a value; getUserInfo reads it directly.
   */
  @Bindable
  protected UserInfo mUserInfo;

  /**
   * A subclass must pass the views in exactly this parameter order; with eleven TextViews and six
   * LinearLayouts sharing types, swapping two would still compile but wire the wrong views to the
   * public fields.
   */
  protected ActivityUserInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout NicknameLayout, TextView add, LinearLayout addLayout,
      TextView autograph, ImageView avatar, TextView cancel, TextView inviter,
      LinearLayout inviterLayout, TextView name, TextView nickname, LinearLayout sendLayout,
      TextView sendNews, TextView sendVoice, LinearLayout setNickname, TextView sex,
      TitleBar titlebar, TextView userId, LinearLayout userLayout, TextView videoTv,
      LinearLayout viewLayout, TextView voiceTv, RelativeLayout voiceVideoRl) {
    // The base constructor receives _localFieldCount so it can size the slots that a subclass
    // later fills with observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.NicknameLayout = NicknameLayout;
    this.add = add;
    this.addLayout = addLayout;
    this.autograph = autograph;
    this.avatar = avatar;
    this.cancel = cancel;
    this.inviter = inviter;
    this.inviterLayout = inviterLayout;
    this.name = name;
    this.nickname = nickname;
    this.sendLayout = sendLayout;
    this.sendNews = sendNews;
    this.sendVoice = sendVoice;
    this.setNickname = setNickname;
    this.sex = sex;
    this.titlebar = titlebar;
    this.userId = userId;
    this.userLayout = userLayout;
    this.videoTv = videoTv;
    this.viewLayout = viewLayout;
    this.voiceTv = voiceTv;
    this.voiceVideoRl = voiceVideoRl;
  }

  /**
   * Implementations must store the value in mUserInfo and request a rebind, or getUserInfo and the
   * views will disagree.
   */
  public abstract void setUserInfo(@Nullable UserInfo UserInfo);

  @Nullable
  public UserInfo getUserInfo() {
    // Returns the live object rather than a copy; changes made through it reach the views only if
    // the object reports them.
    return mUserInfo;
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the deprecated overload is reached with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object's class is whichever binding the library registers for this layout id;
    // the generic argument only types the result.
    return ViewDataBinding.<ActivityUserInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_user_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityUserInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_user_info_layout, null, false, component);
  }

  public static ActivityUserInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from activity_user_info_layout.
    return (ActivityUserInfoLayoutBinding)bind(component, view, R.layout.activity_user_info_layout);
  }
}
