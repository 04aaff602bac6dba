/*
 * Holds references to the seven views of the add-phone-contacts layout, including two
 * RelativeLayout containers for back actions, an ImageView, a RecyclerView, an EditText search
 * field and a TextView title. The binding comes either from inflating
 * R.layout.activity_add_phone_contacts or from attaching to a view already built from it. The
 * overloads without a component argument supply DataBindingUtil's default component and defer to
 * the deprecated overloads that accept one. No state lives here beyond the final view fields set
 * in the constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltera.im.R;

public abstract class ActivityAddPhoneContactsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView ivmenu;

  @NonNull
  public final RecyclerView phoneContacts;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchBack;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final TextView title;

  /**
   * The constructor is protected, so instances come only from a subclass that has already located
   * every view; each parameter is copied straight into the field of the same name.
   */
  protected ActivityAddPhoneContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout back, ImageView ivmenu, RecyclerView phoneContacts,
      EditText search, RelativeLayout searchBack, RelativeLayout searchContainer, TextView title) {
    // The super call must come first; it records the root view and the number of observed fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivmenu = ivmenu;
    this.phoneContacts = phoneContacts;
    this.search = search;
    this.searchBack = searchBack;
    this.searchContainer = searchContainer;
    this.title = title;
  }

  @NonNull
  public static ActivityAddPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot true adds the inflated layout to root and returns the
    // binding; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPhoneContactsBinding>inflateInternal(inflater, R.layout.activity_add_phone_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so it goes to the two-argument overload, which inflates with a null
    // parent and attach false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPhoneContactsBinding>inflateInternal(inflater, R.layout.activity_add_phone_contacts, null, false, component);
  }

  public static ActivityAddPhoneContactsBinding bind(@NonNull View view) {
    // Use this when the view was already inflated, for example by setContentView; the default
    // component may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPhoneContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id must be the one this view was inflated from, since the library uses it to
    // choose the binding class before the cast.
    return (ActivityAddPhoneContactsBinding)bind(component, view, R.layout.activity_add_phone_contacts);
  }
}
