/*
 * Holds typed references to the activity_create_chat_group views: a title bar, a selectedListView,
 * a search field, a groupName field with a delete image, a groupLiset item, a friend list, a
 * sidebar and a floating header. The static inflate and bind overloads pass
 * R.layout.activity_create_chat_group to ViewDataBinding and default the component through
 * DataBindingUtil. ActivityCreateChatGroupBindingImpl locates the views and passes them to the
 * protected constructor, which stores them in final fields.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.SidebarTemp;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivityCreateChatGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView floatingHeader;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final ViewItemLayout groupLiset;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final RecyclerView selectedListView;

  @NonNull
  public final SidebarTemp sidebar;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Parameters are in alphabetical order by field name. ActivityCreateChatGroupBindingImpl matches
   * this order, for instance taking delete from slot 5 and titlebar from slot 1.
   */
  protected ActivityCreateChatGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView delete, EditText etSearch, TextView floatingHeader,
      RecyclerView friendList, ViewItemLayout groupLiset, EditText groupName,
      RecyclerView selectedListView, SidebarTemp sidebar, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.etSearch = etSearch;
    this.floatingHeader = floatingHeader;
    this.friendList = friendList;
    this.groupLiset = groupLiset;
    this.groupName = groupName;
    this.selectedListView = selectedListView;
    this.sidebar = sidebar;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateChatGroupBinding>inflateInternal(inflater, R.layout.activity_create_chat_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent, so it is not yet attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateChatGroupBinding>inflateInternal(inflater, R.layout.activity_create_chat_group, null, false, component);
  }

  public static ActivityCreateChatGroupBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_create_chat_group, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateChatGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Overload taking an explicit component. The result is cast to this type.
    return (ActivityCreateChatGroupBinding)bind(component, view, R.layout.activity_create_chat_group);
  }
}
