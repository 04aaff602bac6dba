/*
 * Gives typed access to four views of the add-new-friend layout: a LinearLayout, an XRecyclerView,
 * a TextView and a TitleBar. Each inflate or bind overload that takes no component gets the
 * default component from DataBindingUtil and passes it to the overload that takes one. So every
 * path ends in a single ViewDataBinding call keyed by R.layout.activity_add_new_friend_layout. The
 * fields are final and are set once by the constructor, which a concrete subclass calls with the
 * views it has found.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.veltera.im.R;

public abstract class ActivityAddNewFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addPhone;

  @NonNull
  public final XRecyclerView addRecord;

  @NonNull
  public final TextView searchEdit;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The count goes unchanged to ViewDataBinding, which sizes its table of observed fields from it;
   * the views are stored exactly as passed, so a caller must keep the argument order in step with
   * the parameter list.
   */
  protected ActivityAddNewFriendLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addPhone, XRecyclerView addRecord, TextView searchEdit,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhone = addPhone;
    this.addRecord = addRecord;
    this.searchEdit = searchEdit;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityAddNewFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewFriendLayoutBinding>inflateInternal(inflater, R.layout.activity_add_new_friend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the new tree detached, with no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityAddNewFriendLayoutBinding>inflateInternal(inflater, R.layout.activity_add_new_friend_layout, null, false, component);
  }

  public static ActivityAddNewFriendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewFriendLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a plain ViewDataBinding, hence the cast; the layout id tells it which
    // binding to produce for the given view.
    return (ActivityAddNewFriendLayoutBinding)bind(component, view, R.layout.activity_add_new_friend_layout);
  }
}
