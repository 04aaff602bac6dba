/*
 * Typed handle for fragment_main_friend_list_layout. It exposes the friend RecyclerView, the two
 * TextViews, the SidebarTemp, the title bar and the included header as a nested
 * ItemContactListHeaderBinding. All inflate and bind overloads resolve to ViewDataBinding with
 * this layout id, and the overloads without a component use DataBindingUtil's default component.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.SidebarTemp;

public abstract class FragmentMainFriendListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView FriendChatsum;

  @NonNull
  public final RecyclerView FriendList;

  @NonNull
  public final TextView floatingHeader;

  /**
   * The header is a whole child binding rather than a view, so the code that owns this binding
   * reaches the included layout's views through it.
   */
  @NonNull
  public final ItemContactListHeaderBinding header;

  @NonNull
  public final SidebarTemp sidebar;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The six views are assigned once to final fields. A concrete subclass supplies them in this
   * parameter order, along with its local field count.
   */
  protected FragmentMainFriendListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView FriendChatsum, RecyclerView FriendList,
      TextView floatingHeader, ItemContactListHeaderBinding header, SidebarTemp sidebar,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FriendChatsum = FriendChatsum;
    this.FriendList = FriendList;
    this.floatingHeader = floatingHeader;
    this.header = header;
    this.sidebar = sidebar;
    this.titlebar = titlebar;
  }

  @NonNull
  public static FragmentMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the result is added to root; a null root leaves it unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed through as is.
    return ViewDataBinding.<FragmentMainFriendListLayoutBinding>inflateInternal(inflater, R.layout.fragment_main_friend_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the view is detached and takes no parent
    // layout params.
    return ViewDataBinding.<FragmentMainFriendListLayoutBinding>inflateInternal(inflater, R.layout.fragment_main_friend_list_layout, null, false, component);
  }

  public static FragmentMainFriendListLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainFriendListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_main_friend_list_layout.
    return (FragmentMainFriendListLayoutBinding)bind(component, view, R.layout.fragment_main_friend_list_layout);
  }
}
