/*
 * Exposes typed view references for the activity_choice_friend_list layout: a search field, a
 * selected list inside selectedLayout, the friend list with a sidebar and floating header, a
 * divider and a title bar. Static inflate and bind methods resolve
 * R.layout.activity_choice_friend_list through ViewDataBinding and return this abstract type.
 * ActivityChoiceFriendListBindingImpl supplies the concrete views. The fields are final and set
 * only in the constructor, so callers read them after inflate or bind returns.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ClearEditText;
import com.veltera.im.view.SidebarTemp;

public abstract class ActivityChoiceFriendListBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final TextView floatingHeader;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final View itemDivide;

  @NonNull
  public final RelativeLayout selectedLayout;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final SidebarTemp sidebar;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Views must arrive in this parameter order. ActivityChoiceFriendListBindingImpl takes each one
   * from its own slot index, for example etSearch from slot 4 and titlebar from slot 1, so any
   * reorder here must be matched there.
   */
  protected ActivityChoiceFriendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etSearch, TextView floatingHeader,
      RecyclerView friendList, View itemDivide, RelativeLayout selectedLayout,
      RecyclerView selectedList, SidebarTemp sidebar, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.floatingHeader = floatingHeader;
    this.friendList = friendList;
    this.itemDivide = itemDivide;
    this.selectedLayout = selectedLayout;
    this.selectedList = selectedList;
    this.sidebar = sidebar;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoiceFriendListBinding>inflateInternal(inflater, R.layout.activity_choice_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoiceFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChoiceFriendListBinding>inflateInternal(inflater, R.layout.activity_choice_friend_list, null, false, component);
  }

  public static ActivityChoiceFriendListBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from activity_choice_friend_list, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoiceFriendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChoiceFriendListBinding)bind(component, view, R.layout.activity_choice_friend_list);
  }
}
