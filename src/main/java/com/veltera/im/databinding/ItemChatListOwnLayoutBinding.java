/*
 * Holds the seven views of item_chat_list_own_layout, among them name, sendTime, sendStatus,
 * destroyStatus, messageIc, messageContentLayout and collectionLayout, as final fields fixed at
 * construction. It shares six field names with ItemChatListComeLayoutBinding, with
 * collectionLayout in place of messageContentName. The two classes have no common type beyond
 * ViewDataBinding, so code handling both rows must treat them separately. No variables are bound;
 * callers write to the views directly.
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

public abstract class ItemChatListOwnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final ImageView destroyStatus;

  @NonNull
  public final LinearLayout messageContentLayout;

  @NonNull
  public final ImageView messageIc;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sendStatus;

  @NonNull
  public final TextView sendTime;

  protected ItemChatListOwnLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout collectionLayout, ImageView destroyStatus,
      LinearLayout messageContentLayout, ImageView messageIc, TextView name, ImageView sendStatus,
      TextView sendTime) {
    // Parameters come in alphabetical field order, so a subclass must pass its views in this
    // order, not the order they appear in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionLayout = collectionLayout;
    this.destroyStatus = destroyStatus;
    this.messageContentLayout = messageContentLayout;
    this.messageIc = messageIc;
    this.name = name;
    this.sendStatus = sendStatus;
    this.sendTime = sendTime;
  }

  @NonNull
  public static ItemChatListOwnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatListOwnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view to a
    // parent itself.
    return ViewDataBinding.<ItemChatListOwnLayoutBinding>inflateInternal(inflater, R.layout.item_chat_list_own_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatListOwnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatListOwnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attaching.
    return ViewDataBinding.<ItemChatListOwnLayoutBinding>inflateInternal(inflater, R.layout.item_chat_list_own_layout, null, false, component);
  }

  public static ItemChatListOwnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatListOwnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_chat_list_own_layout; a view of the come layout would not cast to
    // this class.
    return (ItemChatListOwnLayoutBinding)bind(component, view, R.layout.item_chat_list_own_layout);
  }
}
