/*
 * Exposes the icon and name views of item_chat_bottom_iocn_layout together with a bindable
 * ChatBottomIocnModel that drives them. Static inflate and bind overloads create an instance,
 * filling in DataBindingUtil's default component when none is passed. The concrete subclass
 * supplies setModel and refreshes the views from the model. Callers set the model after inflating,
 * and getModel returns whatever was last set, or null before that.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;
import com.veltera.im.model.ChatBottomIocnModel;

public abstract class ItemChatBottomIocnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @Bindable
  protected ChatBottomIocnModel mModel;

  protected ItemChatBottomIocnLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  /**
   * Abstract so the subclass can register the model for change tracking and schedule a rebind;
   * null is accepted and leaves the bound text null.
   */
  public abstract void setModel(@Nullable ChatBottomIocnModel Model);

  @Nullable
  public ChatBottomIocnModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemChatBottomIocnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBottomIocnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBottomIocnLayoutBinding>inflateInternal(inflater, R.layout.item_chat_bottom_iocn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBottomIocnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBottomIocnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and carries no parent layout
    // params.
    return ViewDataBinding.<ItemChatBottomIocnLayoutBinding>inflateInternal(inflater, R.layout.item_chat_bottom_iocn_layout, null, false, component);
  }

  public static ItemChatBottomIocnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatBottomIocnLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of item_chat_bottom_iocn_layout for this cast to hold.
    return (ItemChatBottomIocnLayoutBinding)bind(component, view, R.layout.item_chat_bottom_iocn_layout);
  }
}
