/*
 * Holds typed references to the views of the activity_chat_message layout, created either by
 * inflating that layout or by binding a view that is already inflated. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_chat_message. Overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent(). The constructor stores each
 * view passed by a concrete subclass in a final field, so the fields never change for the life of
 * the binding.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ChatList;

  @NonNull
  public final TextView avChat199;

  @NonNull
  public final TextView avChat21296;

  @NonNull
  public final TextView avChat224;

  @NonNull
  public final TextView avChat229;

  @NonNull
  public final TextView avChat7560;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView txtChat;

  /**
   * Parameters after _localFieldCount come in alphabetical name order, with ChatList first, then
   * the avChat views, titlebar and txtChat. A subclass must pass its views in exactly this order,
   * or fields receive the wrong view types.
   */
  protected ActivityChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ChatList, TextView avChat199, TextView avChat21296, TextView avChat224,
      TextView avChat229, TextView avChat7560, TitleBar titlebar, TextView txtChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChatList = ChatList;
    this.avChat199 = avChat199;
    this.avChat21296 = avChat21296;
    this.avChat224 = avChat224;
    this.avChat229 = avChat229;
    this.avChat7560 = avChat7560;
    this.titlebar = titlebar;
    this.txtChat = txtChat;
  }

  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatMessageBinding>inflateInternal(inflater, R.layout.activity_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and layout params that a parent would
    // supply are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatMessageBinding>inflateInternal(inflater, R.layout.activity_chat_message, null, false, component);
  }

  public static ActivityChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding finds or creates for this view and layout to this
    // type.
    return (ActivityChatMessageBinding)bind(component, view, R.layout.activity_chat_message);
  }
}
