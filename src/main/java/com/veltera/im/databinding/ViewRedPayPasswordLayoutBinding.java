/*
 * Gives typed access to the pay button, the PayPwdEditText, the payment-method Spinner and the
 * amount TextView of the view_red_pay_password_layout layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind, so callers always get an instance of a concrete subclass whose constructor
 * fills the four final view fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the forms that take one.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;
import com.veltera.im.view.PayPwdEditText;

public abstract class ViewRedPayPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayment;

  @NonNull
  public final PayPwdEditText etPaypwd;

  @NonNull
  public final Spinner spPaymentMethod;

  @NonNull
  public final TextView txAmount;

  /**
   * Subclasses pass in view instances already found in the inflated hierarchy; because the fields
   * are final, they refer to the same views for the binding's whole life.
   */
  protected ViewRedPayPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayment, PayPwdEditText etPaypwd, Spinner spPaymentMethod, TextView txAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayment = btnPayment;
    this.etPaypwd = etPaypwd;
    this.spPaymentMethod = spPaymentMethod;
    this.txAmount = txAmount;
  }

  @NonNull
  public static ViewRedPayPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_red_pay_password_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewRedPayPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return ViewDataBinding.<ViewRedPayPasswordLayoutBinding>inflateInternal(inflater, R.layout.view_red_pay_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRedPayPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_red_pay_password_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewRedPayPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are generated, so the root tag's layout_width
    // and layout_height are not applied at this point.
    return ViewDataBinding.<ViewRedPayPasswordLayoutBinding>inflateInternal(inflater, R.layout.view_red_pay_password_layout, null, false, component);
  }

  public static ViewRedPayPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewRedPayPasswordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by view_red_pay_password_layout, so view must be the root of a hierarchy
    // inflated from that layout.
    return (ViewRedPayPasswordLayoutBinding)bind(component, view, R.layout.view_red_pay_password_layout);
  }
}
