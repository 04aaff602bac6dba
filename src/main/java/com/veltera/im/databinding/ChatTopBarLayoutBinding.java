/*
 * Typed handle for chat_top_bar_layout that holds its imageSelectReturn ImageView and its
 * imageSelectTitleText TextView. Each inflate and bind overload routes to ViewDataBinding with
 * that layout id. When no component is given, DataBindingUtil's default component is used.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ChatTopBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSelectReturn;

  @NonNull
  public final TextView imageSelectTitleText;

  /**
   * Both views are stored once in final fields, so the same view instances serve the binding's
   * whole life.
   */
  protected ChatTopBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSelectReturn, TextView imageSelectTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelectReturn = imageSelectReturn;
    this.imageSelectTitleText = imageSelectTitleText;
  }

  @NonNull
  public static ChatTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; a null root leaves it without a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed through as is.
    return ViewDataBinding.<ChatTopBarLayoutBinding>inflateInternal(inflater, R.layout.chat_top_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the result is detached and gets no parent
    // layout params.
    return ViewDataBinding.<ChatTopBarLayoutBinding>inflateInternal(inflater, R.layout.chat_top_bar_layout, null, false, component);
  }

  public static ChatTopBarLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatTopBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from chat_top_bar_layout.
    return (ChatTopBarLayoutBinding)bind(component, view, R.layout.chat_top_bar_layout);
  }
}
