/*
 * Binds the chat bottom panel layout, which holds two RecyclerViews and a LinearLayout named
 * typeLayout. The views arrive through the protected constructor, already found by the concrete
 * subclass, and stay fixed in final fields. Callers get an instance only through the static
 * inflate and bind factories. These all resolve to R.layout.chat_bottom_layout and fall back to
 * the default component when none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltera.im.R;

/**
 * Abstract; the binding library picks the subclass for the layout id.
 */
public abstract class ChatBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView emotionList;

  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * emotionList and iconList share a type, so their order in the subclass call decides which list
   * each field refers to.
   */
  protected ChatBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView emotionList, RecyclerView iconList, LinearLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emotionList = emotionList;
    this.iconList = iconList;
    this.typeLayout = typeLayout;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static ChatBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatBottomLayoutBinding>inflateInternal(inflater, R.layout.chat_bottom_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as a null root and false.
   */
  @NonNull
  public static ChatBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatBottomLayoutBinding>inflateInternal(inflater, R.layout.chat_bottom_layout, null, false, component);
  }

  /**
   * Binds to an existing view from chat_bottom_layout without inflating anything.
   */
  @NonNull
  public static ChatBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatBottomLayoutBinding)bind(component, view, R.layout.chat_bottom_layout);
  }
}
