/*
 * Provides final references to the seventeen views of the group-info layout. Most of them are
 * ViewItemLayout rows; there is also a TextView for exiting the group, a member RecyclerView with
 * its LinearLayout wrapper, an ImageView hint, a TitleBar and the enclosing ScrollView. Instances
 * come from inflating R.layout.activity_chat_group_info or from binding an already inflated root.
 * The overloads without a component pass DataBindingUtil's default component to the ones that take
 * it. Fields are set only in the protected constructor, which a subclass calls after locating
 * every view.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivityChatGroupInfoBinding extends ViewDataBinding {
  /**
   * Eleven fields share the ViewItemLayout type, so they are told apart only by name; swapping two
   * constructor arguments would still compile and would wire the wrong row.
   */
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

  /**
   * exitGroup is a plain TextView rather than a ViewItemLayout, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView exitGroup;

  @NonNull
  public final ViewItemLayout groupCode;

  @NonNull
  public final ViewItemLayout groupMakeOver;

  @NonNull
  public final ViewItemLayout groupManager;

  @NonNull
  public final ViewItemLayout groupName;

  /**
   * The member list is a RecyclerView, so it shows nothing until an adapter and layout manager are
   * set on it from outside.
   */
  @NonNull
  public final RecyclerView groupUserList;

  @NonNull
  public final ViewItemLayout groupaAnnoun;

  /**
   * The field name groupaAnnoun is kept exactly as declared.
   */
  @NonNull
  public final ImageView menuItemRedHint;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final LinearLayout userListLayout;

  @NonNull
  public final ViewItemLayout userName;

  /**
   * viewLayout is the ScrollView that holds the rows, distinct from the binding's root view.
   */
  @NonNull
  public final ScrollView viewLayout;

  /**
   * Parameters follow alphabetical field order, from chatDestroy to viewLayout, and each is
   * assigned to the field of the same name.
   */
  protected ActivityChatGroupInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewItemLayout chatDestroy, ViewItemLayout chatScreen,
      ViewItemLayout chatShield, ViewItemLayout complaint, ViewItemLayout deleteChat,
      TextView exitGroup, ViewItemLayout groupCode, ViewItemLayout groupMakeOver,
      ViewItemLayout groupManager, ViewItemLayout groupName, RecyclerView groupUserList,
      ViewItemLayout groupaAnnoun, ImageView menuItemRedHint, TitleBar titlebar,
      LinearLayout userListLayout, ViewItemLayout userName, ScrollView viewLayout) {
    // The base class records the root and the observed-field count before any field assignment, as
    // Java requires super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDestroy = chatDestroy;
    this.chatScreen = chatScreen;
    this.chatShield = chatShield;
    this.complaint = complaint;
    this.deleteChat = deleteChat;
    this.exitGroup = exitGroup;
    this.groupCode = groupCode;
    this.groupMakeOver = groupMakeOver;
    this.groupManager = groupManager;
    this.groupName = groupName;
    this.groupUserList = groupUserList;
    this.groupaAnnoun = groupaAnnoun;
    this.menuItemRedHint = menuItemRedHint;
    this.titlebar = titlebar;
    this.userListLayout = userListLayout;
    this.userName = userName;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root, while false keeps it detached and uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatGroupInfoBinding>inflateInternal(inflater, R.layout.activity_chat_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent suits callers that add the root themselves, for example through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatGroupInfoBinding>inflateInternal(inflater, R.layout.activity_chat_group_info, null, false, component);
  }

  public static ActivityChatGroupInfoBinding bind(@NonNull View view) {
    // The component passed on may be null when no default component was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the view's tag and layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ActivityChatGroupInfoBinding)bind(component, view, R.layout.activity_chat_group_info);
  }
}
