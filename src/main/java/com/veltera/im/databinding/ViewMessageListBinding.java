/*
 * Holds the single RecyclerView of the view_message_list layout as a final field. The inflate and
 * bind overloads pass R.layout.view_message_list to ViewDataBinding's inflateInternal or bind,
 * using the default DataBindingUtil component unless one is supplied. The concrete binding created
 * for that layout fills contentRyv through the protected constructor.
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

import com.veltera.im.R;

public abstract class ViewMessageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRyv;

  /**
   * contentRyv is stored exactly as the subclass found it, and the local field count is forwarded
   * for observable tracking.
   */
  protected ViewMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRyv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRyv = contentRyv;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only takes layout
   * parameters from it.
   */
  @NonNull
  public static ViewMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMessageListBinding>inflateInternal(inflater, R.layout.view_message_list, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ViewMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMessageListBinding>inflateInternal(inflater, R.layout.view_message_list, null, false, component);
  }

  /**
   * The view has to be the root of an inflated view_message_list layout for the lookup to succeed.
   */
  public static ViewMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMessageListBinding)bind(component, view, R.layout.view_message_list);
  }
}
