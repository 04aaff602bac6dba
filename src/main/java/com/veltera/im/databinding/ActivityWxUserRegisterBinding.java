/*
 * Binds the registration form layout. It holds name, phone, code and password fields, a send-code
 * text, a password visibility icon, a camera icon and the register controls. The subclass finds
 * each view and passes it to the constructor, which stores it in a public final field, so activity
 * code reads input directly from etUserName, etPhone, etCode and etPassword. All static factories
 * resolve to inflateInternal or bind with R.layout.activity_wx_user_register, using the default
 * component unless one is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

/**
 * Abstract, so only the concrete subclass chosen by layout id builds instances.
 */
public abstract class ActivityWxUserRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout register;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Four parameters share the type EditText, so swapping two of them in a call still compiles but
   * could, say, send the password field into etPhone. The caller's order must follow this list.
   */
  protected ActivityWxUserRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, EditText etCode, EditText etPassword, EditText etPhone,
      EditText etUserName, ImageView ivCamera, ImageView ivShowPassword, LinearLayout register,
      TextView tvRegister, TextView tvSendCode) {
    // Must run first: Java requires super before the field assignments, and this call records the
    // root and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
    this.ivCamera = ivCamera;
    this.ivShowPassword = ivShowPassword;
    this.register = register;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
  }

  /**
   * With attachToRoot false, the returned root stays detached and root is used only for its layout
   * parameters.
   */
  @NonNull
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWxUserRegisterBinding>inflateInternal(inflater, R.layout.activity_wx_user_register, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing null and false.
   */
  @NonNull
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWxUserRegisterBinding>inflateInternal(inflater, R.layout.activity_wx_user_register, null, false, component);
  }

  /**
   * For a view that already came from this layout: it binds to that view rather than inflating a
   * second copy.
   */
  @NonNull
  public static ActivityWxUserRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxUserRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWxUserRegisterBinding)bind(component, view, R.layout.activity_wx_user_register);
  }
}
