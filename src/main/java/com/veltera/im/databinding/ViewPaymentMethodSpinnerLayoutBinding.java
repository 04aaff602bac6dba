/*
 * Exposes the payment-method view_payment_method_spinner_layout layout's image, container and text
 * views as final fields. Each static inflate or bind overload hands
 * R.layout.view_payment_method_spinner_layout to ViewDataBinding's inflateInternal or bind,
 * substituting DataBindingUtil.getDefaultComponent() when no component is given. A concrete
 * subclass collects the three views and passes them through the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ViewPaymentMethodSpinnerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final TextView txPaymentMethod;

  /**
   * Parameters are in name order, ivPaymentMethod, layoutPayment, txPaymentMethod, and a subclass
   * must pass its cast views in exactly that sequence.
   */
  protected ViewPaymentMethodSpinnerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPaymentMethod, LinearLayout layoutPayment,
      TextView txPaymentMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPaymentMethod = ivPaymentMethod;
    this.layoutPayment = layoutPayment;
    this.txPaymentMethod = txPaymentMethod;
  }

  /**
   * The attachToRoot flag decides whether the inflated layout joins root immediately or only
   * borrows its layout parameters.
   */
  @NonNull
  public static ViewPaymentMethodSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untouched; the shorter overloads supply the default one.
   */
  @Deprecated
  @NonNull
  public static ViewPaymentMethodSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPaymentMethodSpinnerLayoutBinding>inflateInternal(inflater, R.layout.view_payment_method_spinner_layout, root, attachToRoot, component);
  }

  /**
   * Creates the layout with no parent; the caller must add getRoot() to a container.
   */
  @NonNull
  public static ViewPaymentMethodSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPaymentMethodSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPaymentMethodSpinnerLayoutBinding>inflateInternal(inflater, R.layout.view_payment_method_spinner_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_payment_method_spinner_layout layout, since the
   * lookup uses that layout id.
   */
  public static ViewPaymentMethodSpinnerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaymentMethodSpinnerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewPaymentMethodSpinnerLayoutBinding)bind(component, view, R.layout.view_payment_method_spinner_layout);
  }
}
