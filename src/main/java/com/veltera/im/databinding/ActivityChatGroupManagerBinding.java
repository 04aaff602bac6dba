/*
 * Exposes two views of the group-manager layout, a ViewItemLayout row and a TitleBar. A caller
 * obtains the binding by inflating R.layout.activity_chat_group_manager or by binding a view
 * already inflated from it. Overloads without a component fetch the default one from
 * DataBindingUtil and forward it, so every route ends in the same ViewDataBinding call.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivityChatGroupManagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewItemLayout groupManager;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Only a subclass can call this constructor, and it must supply both views already found in the
   * tree.
   */
  protected ActivityChatGroupManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewItemLayout groupManager, TitleBar titlebar) {
    // ViewDataBinding keeps the root and sizes its observer slots from _localFieldCount before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupManager = groupManager;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatGroupManagerBinding>inflateInternal(inflater, R.layout.activity_chat_group_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so layout parameters come from the caller's
    // container once the view is added.
    return ViewDataBinding.<ActivityChatGroupManagerBinding>inflateInternal(inflater, R.layout.activity_chat_group_manager, null, false, component);
  }

  public static ActivityChatGroupManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatGroupManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding for the view, and the cast gives it this
    // type.
    return (ActivityChatGroupManagerBinding)bind(component, view, R.layout.activity_chat_group_manager);
  }
}
