/*
 * Data-binding class for activity_personal_edit_layout in the shape the data-binding compiler
 * generates: the views with ids are final fields (generalLayout, sexFemale, sexFemaleLayout,
 * sexLayout, sexMale, sexMaleLayout, titlebar, valueEdit) and the layout variables are bindable
 * fields. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_personal_edit_layout, using DataBindingUtil's default component where none is
 * given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ActivityPersonalEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout generalLayout;

  @NonNull
  public final ImageView sexFemale;

  @NonNull
  public final LinearLayout sexFemaleLayout;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final ImageView sexMale;

  @NonNull
  public final LinearLayout sexMaleLayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final EditText valueEdit;

  @Bindable
  protected UserInfo mUser;

  @Bindable
  protected String mType;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected String mTemp;

  protected ActivityPersonalEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout generalLayout, ImageView sexFemale,
      LinearLayout sexFemaleLayout, LinearLayout sexLayout, ImageView sexMale,
      LinearLayout sexMaleLayout, TitleBar titlebar, EditText valueEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalLayout = generalLayout;
    this.sexFemale = sexFemale;
    this.sexFemaleLayout = sexFemaleLayout;
    this.sexLayout = sexLayout;
    this.sexMale = sexMale;
    this.sexMaleLayout = sexMaleLayout;
    this.titlebar = titlebar;
    this.valueEdit = valueEdit;
  }

  public abstract void setUser(@Nullable UserInfo user);

  @Nullable
  public UserInfo getUser() {
    return mUser;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setTemp(@Nullable String temp);

  @Nullable
  public String getTemp() {
    return mTemp;
  }

  @NonNull
  public static ActivityPersonalEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_personal_edit_layout, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalEditLayoutBinding>inflateInternal(inflater, R.layout.activity_personal_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_personal_edit_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalEditLayoutBinding>inflateInternal(inflater, R.layout.activity_personal_edit_layout, null, false, component);
  }

  public static ActivityPersonalEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPersonalEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalEditLayoutBinding)bind(component, view, R.layout.activity_personal_edit_layout);
  }
}
