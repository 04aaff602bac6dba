/*
 * Gives typed access to the three id-bearing views of the activity_test_main layout: a title bar,
 * a message RecyclerView and a ChatEdittextView. It also offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_test_main. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). The view fields are final and set
 * only by the constructor, so a subclass must hand over every view when it is built.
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
import com.veltera.im.view.ChatEdittextView;

public abstract class ActivityTestMainBinding extends ViewDataBinding {
  @NonNull
  public final ChatEdittextView ChatEdittextView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final TitleBar titlebar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass will register;
   * the subclass shown passes 0 because it observes nothing.
   */
  protected ActivityTestMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatEdittextView ChatEdittextView, RecyclerView chatList, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChatEdittextView = ChatEdittextView;
    this.chatList = chatList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload so that all inflation goes through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument only fixes the return type; the object actually returned is whatever
    // binding class the library maps to this layout id.
    return ViewDataBinding.<ActivityTestMainBinding>inflateInternal(inflater, R.layout.activity_test_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned detached and without
    // parent-derived layout params; the caller must attach it.
    return ViewDataBinding.<ActivityTestMainBinding>inflateInternal(inflater, R.layout.activity_test_main, null, false, component);
  }

  public static ActivityTestMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_test_main; otherwise the lookup
    // yields a different binding or none.
    return (ActivityTestMainBinding)bind(component, view, R.layout.activity_test_main);
  }
}
