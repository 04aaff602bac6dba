/*
 * Abstract binding for the activity_im_register_forgot_password_layout. It holds account, password
 * and code inputs, a send-code text, a confirm button and a title bar, plus two bindable
 * variables: a UserInfo and a String type. Subclasses implement the two setters, while the getters
 * simply return the stored fields. Static inflate and bind overloads build it from the layout id,
 * falling back to DataBindingUtil's default component when none is passed.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ActivityImRegisterForgotPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final Button determine;

  /**
   * Null until setUserinfo, or setVariable with BR.userinfo, stores a value. getUserinfo returns
   * it as is.
   */
  @Nullable
  @Bindable
  protected UserInfo mUserinfo;

  /**
   * Stored through setType, or through setVariable with BR.type. It is null until then.
   */
  @Bindable
  protected String mType;

  @NonNull
  public final EditText password;

  /**
   * A TextInputLayout held separately from the password EditText.
   */
  @NonNull
  public final TextInputLayout passwordHint;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Argument order must match the casts in the subclass constructor, since both lists are
   * positional.
   */
  protected ActivityImRegisterForgotPasswordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText account, LinearLayout accountLayout, EditText code,
      LinearLayout codeLayout, LinearLayout dataLayout, Button determine, EditText password,
      TextInputLayout passwordHint, LinearLayout passwordLayout, TextView sendCode,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountLayout = accountLayout;
    this.code = code;
    this.codeLayout = codeLayout;
    this.dataLayout = dataLayout;
    this.determine = determine;
    this.password = password;
    this.passwordHint = passwordHint;
    this.passwordLayout = passwordLayout;
    this.sendCode = sendCode;
    this.titlebar = titlebar;
  }

  /**
   * Implemented by the subclass, which decides what storing a new value does to the views.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  /**
   * Implemented by the subclass, as setUserinfo is.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static ActivityImRegisterForgotPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImRegisterForgotPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityImRegisterForgotPasswordLayoutBinding>inflateInternal(inflater, R.layout.activity_im_register_forgot_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImRegisterForgotPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImRegisterForgotPasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller places the returned root view.
    return ViewDataBinding.<ActivityImRegisterForgotPasswordLayoutBinding>inflateInternal(inflater, R.layout.activity_im_register_forgot_password_layout, null, false, component);
  }

  public static ActivityImRegisterForgotPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImRegisterForgotPasswordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the lookup is keyed by its id.
    return (ActivityImRegisterForgotPasswordLayoutBinding)bind(component, view, R.layout.activity_im_register_forgot_password_layout);
  }
}
