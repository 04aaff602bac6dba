/*
 * Binds item_chat_group_user_list, exposing groupUserName, imTvLayout and ivGroupUserImage as
 * final fields fixed at construction. There are no bindable variables, so callers write to the
 * views directly. Inflate comes with or without a parent, bind wraps a view already inflated, and
 * each short form adds DataBindingUtil's default component before delegating.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ItemChatGroupUserListBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupUserName;

  @NonNull
  public final LinearLayout imTvLayout;

  @NonNull
  public final ImageView ivGroupUserImage;

  protected ItemChatGroupUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView groupUserName, LinearLayout imTvLayout,
      ImageView ivGroupUserImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupUserName = groupUserName;
    this.imTvLayout = imTvLayout;
    this.ivGroupUserImage = ivGroupUserImage;
  }

  @NonNull
  public static ItemChatGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case no parent layout params are applied and attachToRoot has no
    // effect.
    return ViewDataBinding.<ItemChatGroupUserListBinding>inflateInternal(inflater, R.layout.item_chat_group_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<ItemChatGroupUserListBinding>inflateInternal(inflater, R.layout.item_chat_group_user_list, null, false, component);
  }

  public static ItemChatGroupUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatGroupUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view; view has to be the root of
    // item_chat_group_user_list for the cast to succeed.
    return (ItemChatGroupUserListBinding)bind(component, view, R.layout.item_chat_group_user_list);
  }
}
