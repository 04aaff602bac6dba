/*
 * Typed handle for activity_share_user_list: the title bar, the group chats entry and the friend
 * list.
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

public abstract class ActivityShareUserListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final TextView groupChat;

  @NonNull
  public final TitleBar titlebar;

  protected ActivityShareUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView friendList,
      TextView groupChat,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendList = friendList;
    this.groupChat = groupChat;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityShareUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_share_user_list, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityShareUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareUserListBinding>inflateInternal(inflater, R.layout.activity_share_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_share_user_list, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityShareUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareUserListBinding>inflateInternal(inflater, R.layout.activity_share_user_list, null, false, component);
  }

  public static ActivityShareUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityShareUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareUserListBinding)bind(component, view, R.layout.activity_share_user_list);
  }
}
