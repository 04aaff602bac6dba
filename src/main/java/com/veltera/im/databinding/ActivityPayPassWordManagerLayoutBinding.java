/*
 * Gives typed access to the activity_pay_pass_word_manager_layout views and holds two bindable
 * strings, title and info. The views are a PayPwdEditText, a title TextView, a hint TextView, a
 * TitleBar and two LinearLayouts named typeModify and typeSetting. Views are stored once in final
 * fields. The strings live in protected fields that a subclass writes through the abstract
 * setters, and the getters here read them back. The static inflate and bind methods all pass
 * R.layout.activity_pay_pass_word_manager_layout to the data binding library.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.PayPwdEditText;

public abstract class ActivityPayPassWordManagerLayoutBinding extends ViewDataBinding {

  /**
   * The custom password input view. Reading what the user typed is left to the code that owns this
   * binding.
   */
  @NonNull
  public final PayPwdEditText etPaypwd;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvHint;

  /**
   * typeModify and typeSetting are two separate sections. A caller can show one and hide the other
   * to switch the screen between modes.
   */
  @NonNull
  public final LinearLayout typeModify;

  @NonNull
  public final LinearLayout typeSetting;

  @Bindable
  protected String mTitle;

  /**
   * Written by the subclass's setInfo and read back by getInfo. It is null until a value is set.
   */
  @Bindable
  protected String mInfo;

  /**
   * The view parameters come in field order. A subclass must pass its located views in exactly
   * this sequence.
   */
  protected ActivityPayPassWordManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PayPwdEditText etPaypwd, TextView title, TitleBar titlebar,
      TextView tvHint, LinearLayout typeModify, LinearLayout typeSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPaypwd = etPaypwd;
    this.title = title;
    this.titlebar = titlebar;
    this.tvHint = tvHint;
    this.typeModify = typeModify;
    this.typeSetting = typeSetting;
  }

  /**
   * Implemented by the subclass, which stores the value in mTitle and schedules a rebind. Passing
   * null is allowed.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setInfo(@Nullable String info);

  @Nullable
  public String getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityPayPassWordManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pay_pass_word_manager_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPayPassWordManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayPassWordManagerLayoutBinding>inflateInternal(inflater, R.layout.activity_pay_pass_word_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayPassWordManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pay_pass_word_manager_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPayPassWordManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayPassWordManagerLayoutBinding>inflateInternal(inflater, R.layout.activity_pay_pass_word_manager_layout, null, false, component);
  }

  /**
   * Requires a view inflated from activity_pay_pass_word_manager_layout, because the overload
   * below casts to this type.
   */
  public static ActivityPayPassWordManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPayPassWordManagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPayPassWordManagerLayoutBinding)bind(component, view, R.layout.activity_pay_pass_word_manager_layout);
  }
}
