/*
 * Typed handle for the chat_edittext_panel_layout resource that exposes its single
 * ChatEdittextView. Every inflate and bind overload ends in a ViewDataBinding call with that one
 * layout id, and the overloads without a component fill in DataBindingUtil's default component.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;
import com.veltera.im.view.ChatEdittextView;

public abstract class ChatEdittextPanelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChatEdittextView ChatEdittextView;

  /**
   * _localFieldCount is forwarded unchanged, so the concrete subclass decides how many observed
   * fields it tracks.
   */
  protected ChatEdittextPanelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatEdittextView ChatEdittextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChatEdittextView = ChatEdittextView;
  }

  @NonNull
  public static ChatEdittextPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; a null root leaves it without
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatEdittextPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is passed through to inflateInternal as is.
    return ViewDataBinding.<ChatEdittextPanelLayoutBinding>inflateInternal(inflater, R.layout.chat_edittext_panel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatEdittextPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload without a parent and supplies the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatEdittextPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is created detached and takes no
    // layout params from a parent.
    return ViewDataBinding.<ChatEdittextPanelLayoutBinding>inflateInternal(inflater, R.layout.chat_edittext_panel_layout, null, false, component);
  }

  public static ChatEdittextPanelLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatEdittextPanelLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from chat_edittext_panel_layout, the same layout id that is
    // passed to bind.
    return (ChatEdittextPanelLayoutBinding)bind(component, view, R.layout.chat_edittext_panel_layout);
  }
}
