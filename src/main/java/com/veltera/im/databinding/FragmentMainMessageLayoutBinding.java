/*
 * Typed handle for fragment_main_message_layout that exposes the chat RecyclerView and the title
 * bar. Every inflate and bind overload routes to ViewDataBinding with this layout id. The
 * overloads without a component take DataBindingUtil's default component.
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

public abstract class FragmentMainMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ChatList;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Both views are assigned once to final fields; the local field count is forwarded for the
   * concrete subclass to use.
   */
  protected FragmentMainMessageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ChatList, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChatList = ChatList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static FragmentMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; a null root leaves it without
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed straight through.
    return ViewDataBinding.<FragmentMainMessageLayoutBinding>inflateInternal(inflater, R.layout.fragment_main_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the view is detached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentMainMessageLayoutBinding>inflateInternal(inflater, R.layout.fragment_main_message_layout, null, false, component);
  }

  public static FragmentMainMessageLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMessageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_main_message_layout.
    return (FragmentMainMessageLayoutBinding)bind(component, view, R.layout.fragment_main_message_layout);
  }
}
