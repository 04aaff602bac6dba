/*
 * Typed handle for activity_imchat_layout: the title bar, the message list and the included input
 * bar (chat_edittext_layout) with its panels.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityImchatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ChatEdittextLayoutBinding editPanel;

  @NonNull
  public final TitleBar titlebar;

  protected ActivityImchatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chatList,
      ChatEdittextLayoutBinding editPanel,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatList = chatList;
    this.editPanel = editPanel;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityImchatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_imchat_layout, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityImchatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImchatLayoutBinding>inflateInternal(inflater, R.layout.activity_imchat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImchatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_imchat_layout, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityImchatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImchatLayoutBinding>inflateInternal(inflater, R.layout.activity_imchat_layout, null, false, component);
  }

  public static ActivityImchatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityImchatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImchatLayoutBinding)bind(component, view, R.layout.activity_imchat_layout);
  }
}
