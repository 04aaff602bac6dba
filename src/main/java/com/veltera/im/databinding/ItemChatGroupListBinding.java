/*
 * Holds typed references to the groupChatName TextView, the imTvLayout container and the
 * ivGroupChatImage view of item_chat_group_list, so row code can fill them without looking views
 * up by id. The views are fixed in the constructor, and the binding has no variables, so nothing
 * updates on its own. The inflate and bind overloads without a component supply DataBindingUtil's
 * default component and forward to the ones that take it, which pass the layout id to
 * ViewDataBinding.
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

public abstract class ItemChatGroupListBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupChatName;

  @NonNull
  public final LinearLayout imTvLayout;

  @NonNull
  public final ImageView ivGroupChatImage;

  protected ItemChatGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupChatName, LinearLayout imTvLayout, ImageView ivGroupChatImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupChatName = groupChatName;
    this.imTvLayout = imTvLayout;
    this.ivGroupChatImage = ivGroupChatImage;
  }

  @NonNull
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view to a
    // parent itself.
    return ViewDataBinding.<ItemChatGroupListBinding>inflateInternal(inflater, R.layout.item_chat_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<ItemChatGroupListBinding>inflateInternal(inflater, R.layout.item_chat_group_list, null, false, component);
  }

  public static ItemChatGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view from this layout id; view must be the root of an
    // item_chat_group_list layout for the cast to hold.
    return (ItemChatGroupListBinding)bind(component, view, R.layout.item_chat_group_list);
  }
}
