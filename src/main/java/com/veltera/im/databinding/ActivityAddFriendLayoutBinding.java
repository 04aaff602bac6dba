/*
 * Declares the data-binding class for activity_add_friend_layout. It exposes the result list,
 * search field, title bar, user id text and its row as final fields, plus one bindable UserInfo
 * variable. Callers set the variable through the abstract setUserinfo, which the subclass
 * implements so the user id text follows it. Inflate overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent and all end in inflateInternal with this layout id, and bind
 * does the same.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ActivityAddFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayout userIdLayout;

  /**
   * Set by setUserinfo in the subclass; null until then, and getUserinfo returns it as is.
   */
  @Bindable
  protected UserInfo mUserinfo;

  /**
   * _localFieldCount is the number of observables the subclass may register; the views come from
   * its mapped array.
   */
  protected ActivityAddFriendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resultList, EditText searchEdit, TitleBar titlebar, TextView userId,
      LinearLayout userIdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultList = resultList;
    this.searchEdit = searchEdit;
    this.titlebar = titlebar;
    this.userId = userId;
    this.userIdLayout = userIdLayout;
  }

  /**
   * Accepts null; the implementation still rebinds the user id text in that case.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  @NonNull
  public static ActivityAddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_friend_layout, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through, so with attachToRoot false the caller adds getRoot to a
    // parent itself.
    return ViewDataBinding.<ActivityAddFriendLayoutBinding>inflateInternal(inflater, R.layout.activity_add_friend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_friend_layout, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: no parent layout params apply and the root is left
    // unattached.
    return ViewDataBinding.<ActivityAddFriendLayoutBinding>inflateInternal(inflater, R.layout.activity_add_friend_layout, null, false, component);
  }

  public static ActivityAddFriendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddFriendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build; the cast assumes the
    // view comes from this layout.
    return (ActivityAddFriendLayoutBinding)bind(component, view, R.layout.activity_add_friend_layout);
  }
}
