/*
 * Data-binding class for item_contact_list_header in the shape the data-binding compiler
 * generates: the views with ids are final fields (group, newFriend, newFriendPrompt). Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.item_contact_list_header, using
 * DataBindingUtil's default component where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ItemContactListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final LinearLayout newFriend;

  @NonNull
  public final ImageView newFriendPrompt;

  protected ItemContactListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout group, LinearLayout newFriend, ImageView newFriendPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.newFriend = newFriend;
    this.newFriendPrompt = newFriendPrompt;
  }

  @NonNull
  public static ItemContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_contact_list_header, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactListHeaderBinding>inflateInternal(inflater, R.layout.item_contact_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_contact_list_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContactListHeaderBinding>inflateInternal(inflater, R.layout.item_contact_list_header, null, false, component);
  }

  public static ItemContactListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemContactListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContactListHeaderBinding)bind(component, view, R.layout.item_contact_list_header);
  }
}
