/*
 * Provides typed handles on the six views of R.layout.view_item_layout: a title, content text, a
 * divider, a right-hand icon, a switch button and the LinearLayout container. New trees come from
 * the inflate overloads and existing ones from the bind overloads. Both end in ViewDataBinding
 * with the layout id and a DataBindingComponent, which defaults to
 * DataBindingUtil.getDefaultComponent(). A subclass passes the located views to the protected
 * constructor, which stores them in final fields.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ViewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  /**
   * Typed only as View, so just generic properties such as visibility are reachable through it.
   */
  @NonNull
  public final View itemDivide;

  @NonNull
  public final ImageView itemIconRight;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageButton itemSwitch;

  @NonNull
  public final TextView itemTitle;

  /**
   * The order of parameters determines which located view each field receives; a subclass must
   * keep this order.
   */
  protected ViewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent, View itemDivide, ImageView itemIconRight, LinearLayout itemLayout,
      ImageButton itemSwitch, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemDivide = itemDivide;
    this.itemIconRight = itemIconRight;
    this.itemLayout = itemLayout;
    this.itemSwitch = itemSwitch;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it already bound; the parent, if given,
    // supplies layout parameters.
    return ViewDataBinding.<ViewItemLayoutBinding>inflateInternal(inflater, R.layout.view_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a detached inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are ignored, and
    // the caller adds the view and sets its parameters.
    return ViewDataBinding.<ViewItemLayoutBinding>inflateInternal(inflater, R.layout.view_item_layout, null, false, component);
  }

  public static ViewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from view_item_layout; the cast depends on
    // that layout id matching.
    return (ViewItemLayoutBinding)bind(component, view, R.layout.view_item_layout);
  }
}
