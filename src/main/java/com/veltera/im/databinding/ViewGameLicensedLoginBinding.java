/*
 * Exposes the button, the two text fields and the container of the
 * R.layout.view_game_licensed_login layout as final typed fields, and provides the ways to obtain
 * them. Callers either inflate a fresh tree or attach to one that is already inflated. Every path
 * funnels into ViewDataBinding with the layout id and a DataBindingComponent, using the default
 * component when none is supplied. The returned object is really a library-built subclass that
 * fills the fields through the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ViewGameLicensedLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText edLoginPassword;

  @NonNull
  public final EditText edLoginUsername;

  @NonNull
  public final RelativeLayout licensedView;

  /**
   * The order of parameters fixes which located view lands in which field, so any subclass must
   * pass them in exactly this sequence.
   */
  protected ViewGameLicensedLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, EditText edLoginPassword, EditText edLoginUsername,
      RelativeLayout licensedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.edLoginPassword = edLoginPassword;
    this.edLoginUsername = edLoginUsername;
    this.licensedView = licensedView;
  }

  @NonNull
  public static ViewGameLicensedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload only to insert DataBindingUtil.getDefaultComponent(),
    // which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewGameLicensedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data binding library so the result comes back already
    // wrapped in its binding.
    return ViewDataBinding.<ViewGameLicensedLoginBinding>inflateInternal(inflater, R.layout.view_game_licensed_login, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGameLicensedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewGameLicensedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's layout_ attributes are dropped, so the caller must set layout
    // parameters when adding the view.
    return ViewDataBinding.<ViewGameLicensedLoginBinding>inflateInternal(inflater, R.layout.view_game_licensed_login, null, false, component);
  }

  public static ViewGameLicensedLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewGameLicensedLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was inflated from view_game_licensed_login;
    // the cast relies on that layout id.
    return (ViewGameLicensedLoginBinding)bind(component, view, R.layout.view_game_licensed_login);
  }
}
