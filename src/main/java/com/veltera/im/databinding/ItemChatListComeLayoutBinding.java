/*
 * Names the seven views of item_chat_list_come_layout: two text views, three image views and two
 * linear layouts. The layout declares no variables, so the binding only saves view lookups, and
 * the row code writes to the views itself. The inflate and bind overloads without a component add
 * DataBindingUtil's default component and forward to the ones that take it.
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

public abstract class ItemChatListComeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView destroyStatus;

  @NonNull
  public final LinearLayout messageContentLayout;

  @NonNull
  public final LinearLayout messageContentName;

  @NonNull
  public final ImageView messageIc;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sendStatus;

  @NonNull
  public final TextView sendTime;

  protected ItemChatListComeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView destroyStatus, LinearLayout messageContentLayout,
      LinearLayout messageContentName, ImageView messageIc, TextView name, ImageView sendStatus,
      TextView sendTime) {
    // Parameters follow alphabetical field order, not their order in the layout;
    // ItemChatListComeLayoutBindingImpl feeds them from its slot array, so sendTime, last here,
    // comes from slot 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.destroyStatus = destroyStatus;
    this.messageContentLayout = messageContentLayout;
    this.messageContentName = messageContentName;
    this.messageIc = messageIc;
    this.name = name;
    this.sendStatus = sendStatus;
    this.sendTime = sendTime;
  }

  @NonNull
  public static ItemChatListComeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatListComeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_chat_list_come_layout through ViewDataBinding, which picks the concrete
    // binding class registered for that layout id.
    return ViewDataBinding.<ItemChatListComeLayoutBinding>inflateInternal(inflater, R.layout.item_chat_list_come_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatListComeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatListComeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatListComeLayoutBinding>inflateInternal(inflater, R.layout.item_chat_list_come_layout, null, false, component);
  }

  public static ItemChatListComeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatListComeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_chat_list_come_layout; otherwise the cast does not hold.
    return (ItemChatListComeLayoutBinding)bind(component, view, R.layout.item_chat_list_come_layout);
  }
}
