/*
 * Gives typed access to the two views of activity_group_user_list, a RecyclerView and a TitleBar,
 * through final fields that the protected constructor sets once. The static inflate methods create
 * the view tree from the layout resource, and the bind methods wrap a tree that is already
 * inflated. Both go through the base class with this layout's id and return the concrete subclass
 * for it. Overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityGroupUserListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView groupUserList;

  @NonNull
  public final TitleBar titlebar;

  protected ActivityGroupUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView groupUserList, TitleBar titlebar) {
    // The base constructor runs first and stores the root and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupUserList = groupUserList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component is set at call time; null if none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_user_list, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree comes back with no parent and no container layout params, so the caller adds
    // getRoot() itself.
    return ViewDataBinding.<ActivityGroupUserListBinding>inflateInternal(inflater, R.layout.activity_group_user_list, null, false, component);
  }

  @NonNull
  public static ActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_user_list, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and the tree is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityGroupUserListBinding>inflateInternal(inflater, R.layout.activity_group_user_list, root, attachToRoot, component);
  }

  public static ActivityGroupUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupUserListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides the binding class, so view must be the root of an
    // activity_group_user_list tree.
    return (ActivityGroupUserListBinding)bind(component, view, R.layout.activity_group_user_list);
  }
}
