/*
 * Gives typed access to the single ImageView of the item_chat_bottom_emotion_layout layout,
 * through static factories that either inflate that layout or wrap a view already inflated from
 * it. Every overload without a component argument fills in DataBindingUtil's default component and
 * forwards to the overload that takes one, which hands the layout id to ViewDataBinding.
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

public abstract class ItemChatBottomEmotionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emotion;

  protected ItemChatBottomEmotionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emotion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emotion = emotion;
  }

  @NonNull
  public static ItemChatBottomEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBottomEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the matching binding; with attachToRoot true the new view
    // is added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<ItemChatBottomEmotionLayoutBinding>inflateInternal(inflater, R.layout.item_chat_bottom_emotion_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBottomEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBottomEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatBottomEmotionLayoutBinding>inflateInternal(inflater, R.layout.item_chat_bottom_emotion_layout, null, false, component);
  }

  public static ItemChatBottomEmotionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatBottomEmotionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an item_chat_bottom_emotion_layout layout, since
    // the binding is looked up by that layout id.
    return (ItemChatBottomEmotionLayoutBinding)bind(component, view, R.layout.item_chat_bottom_emotion_layout);
  }
}
