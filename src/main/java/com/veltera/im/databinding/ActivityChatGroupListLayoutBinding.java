/*
 * Wraps the five views of the group-chat list layout: a search EditText inside a LinearLayout, a
 * RecyclerView for the groups, a TextView for the group count and a TitleBar. A binding is
 * produced either by inflating R.layout.activity_chat_group_list_layout or by binding a view
 * already built from that layout. The short overloads look up DataBindingUtil's default component
 * and defer to the longer ones, so both routes meet in ViewDataBinding. The final fields are
 * assigned once by the constructor from a subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityChatGroupListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView groupChatList;

  @NonNull
  public final TextView groupChatsum;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The views are copied in parameter order into the matching final fields, so a subclass must
   * pass them in this order.
   */
  protected ActivityChatGroupListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, RecyclerView groupChatList, TextView groupChatsum,
      LinearLayout searchView, TitleBar titlebar) {
    // The super call comes first and stores the root and the observed-field count the subclass
    // supplies.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.groupChatList = groupChatList;
    this.groupChatsum = groupChatsum;
    this.searchView = searchView;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityChatGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view becomes a child of root; otherwise root only shapes
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatGroupListLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_group_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a detached root the caller must add to a window or
    // container.
    return ViewDataBinding.<ActivityChatGroupListLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_group_list_layout, null, false, component);
  }

  public static ActivityChatGroupListLayoutBinding bind(@NonNull View view) {
    // This works on a view inflated elsewhere; the default component passed on may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatGroupListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this layout's binding type.
    return (ActivityChatGroupListLayoutBinding)bind(component, view, R.layout.activity_chat_group_list_layout);
  }
}
