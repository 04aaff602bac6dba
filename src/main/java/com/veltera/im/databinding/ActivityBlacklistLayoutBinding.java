/*
 * Exposes the six views of the blacklist layout: a SlideRecyclerView list, a search EditText and
 * its LinearLayout container, a floating header TextView, a SidebarTemp and a TitleBar. A caller
 * obtains an instance through inflate, which builds the layout, or through bind, which wraps a
 * view that already exists. The overloads without a component look up the default one, so both
 * routes end in ViewDataBinding with R.layout.activity_blacklist_layout. The concrete subclass
 * maps each view and passes it to the constructor here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.SidebarTemp;
import com.veltera.im.view.SlideRecyclerView;

public abstract class ActivityBlacklistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SlideRecyclerView FriendList;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView floatingHeader;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final SidebarTemp sidebar;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The field named FriendList keeps its capital letter as declared; constructor parameters are
   * assigned one to one, in the order a subclass must follow.
   */
  protected ActivityBlacklistLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlideRecyclerView FriendList, EditText etSearch, TextView floatingHeader,
      LinearLayout searchView, SidebarTemp sidebar, TitleBar titlebar) {
    // ViewDataBinding stores the root and allocates space for _localFieldCount observed fields
    // before the views are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.FriendList = FriendList;
    this.etSearch = etSearch;
    this.floatingHeader = floatingHeader;
    this.searchView = searchView;
    this.sidebar = sidebar;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call, so a component set later through
    // DataBindingUtil is used by later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlacklistLayoutBinding>inflateInternal(inflater, R.layout.activity_blacklist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is free for the caller to
    // place.
    return ViewDataBinding.<ActivityBlacklistLayoutBinding>inflateInternal(inflater, R.layout.activity_blacklist_layout, null, false, component);
  }

  public static ActivityBlacklistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlacklistLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.activity_blacklist_layout.
    return (ActivityBlacklistLayoutBinding)bind(component, view, R.layout.activity_blacklist_layout);
  }
}
