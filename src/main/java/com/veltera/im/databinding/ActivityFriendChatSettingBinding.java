/*
 * Gives typed access to the views of the activity_friend_chat_setting layout: five ViewItemLayout
 * rows and a TitleBar, each held in a final field that the protected constructor sets once. The
 * static inflate methods build the view tree from the layout resource, and the bind methods attach
 * to a tree that is already inflated. Both routes return the concrete subclass that the data
 * binding runtime picks for this layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivityFriendChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final ViewItemLayout chatDestroy;

  @NonNull
  public final ViewItemLayout chatScreen;

  @NonNull
  public final ViewItemLayout chatShield;

  @NonNull
  public final ViewItemLayout complaint;

  @NonNull
  public final ViewItemLayout deleteChat;

  @NonNull
  public final TitleBar titlebar;

  protected ActivityFriendChatSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewItemLayout chatDestroy, ViewItemLayout chatScreen,
      ViewItemLayout chatShield, ViewItemLayout complaint, ViewItemLayout deleteChat,
      TitleBar titlebar) {
    // The base constructor must run before the view fields are assigned; it records the root and
    // uses _localFieldCount to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDestroy = chatDestroy;
    this.chatScreen = chatScreen;
    this.chatShield = chatShield;
    this.complaint = complaint;
    this.deleteChat = deleteChat;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityFriendChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is read at call time and may be null when none has been set, so a
    // later change to it affects only later calls.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_friend_chat_setting, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityFriendChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached and without
    // container layout params, so the caller must add getRoot() somewhere itself.
    return ViewDataBinding.<ActivityFriendChatSettingBinding>inflateInternal(inflater, R.layout.activity_friend_chat_setting, null, false, component);
  }

  @NonNull
  public static ActivityFriendChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_friend_chat_setting, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityFriendChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is still used to build layout params, but the tree is not
    // added to it.
    return ViewDataBinding.<ActivityFriendChatSettingBinding>inflateInternal(inflater, R.layout.activity_friend_chat_setting, root, attachToRoot, component);
  }

  public static ActivityFriendChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFriendChatSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id, not the view, decides which binding class is built, so the view passed in
    // must be the root of an inflated activity_friend_chat_setting tree.
    return (ActivityFriendChatSettingBinding)bind(component, view, R.layout.activity_friend_chat_setting);
  }
}
