/*
 * Exposes the two image views of the item_voice_chat_layout resource as typed fields, built either
 * by inflating that layout or by wrapping a view already inflated from it. The layout declares no
 * bound variables, so after inflate or bind the caller sets the images directly through userAvatar
 * and userAvatarShadow. Every factory overload ends in ViewDataBinding.inflateInternal or bind
 * with the same layout id.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ItemVoiceChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarShadow;

  /**
   * Both images come from the tree the base class walked; the count of observed objects is passed
   * through unchanged.
   */
  protected ItemVoiceChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userAvatar, ImageView userAvatarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatar = userAvatar;
    this.userAvatarShadow = userAvatarShadow;
  }

  @NonNull
  public static ItemVoiceChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoiceChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceChatLayoutBinding>inflateInternal(inflater, R.layout.item_voice_chat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoiceChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceChatLayoutBinding>inflateInternal(inflater, R.layout.item_voice_chat_layout, null, false, component);
  }

  /**
   * The view should be the root of an item_voice_chat_layout inflation; the result is cast to this
   * type.
   */
  public static ItemVoiceChatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceChatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoiceChatLayoutBinding)bind(component, view, R.layout.item_voice_chat_layout);
  }
}
