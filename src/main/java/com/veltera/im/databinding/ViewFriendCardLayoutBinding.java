/*
 * Holds typed references to the six views of the R.layout.view_friend_card_layout layout and
 * creates them. Every inflate and bind overload ends in ViewDataBinding: inflateInternal when a
 * new view tree is built, bind when the tree already exists. When the caller gives no
 * DataBindingComponent, the default one is filled in. A concrete subclass locates the views and
 * passes them to the protected constructor, and the final fields keep those references for the
 * life of the binding.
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

import com.veltera.im.R;

public abstract class ViewFriendCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView cardIdTv;

  @NonNull
  public final EditText leaveMessageTv;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Receives views already found in the inflated tree. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its tracking of observed fields.
   */
  protected ViewFriendCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView cancelTv, TextView cardIdTv, EditText leaveMessageTv,
      TextView sendTv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancelTv = cancelTv;
    this.cardIdTv = cardIdTv;
    this.leaveMessageTv = leaveMessageTv;
    this.sendTv = sendTv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static ViewFriendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which is
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewFriendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout parameters for the root view. attachToRoot decides
    // whether the new tree is also added to that parent.
    return ViewDataBinding.<ViewFriendCardLayoutBinding>inflateInternal(inflater, R.layout.view_friend_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFriendCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewFriendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose own layout_ attributes
    // are ignored by LayoutInflater, so the caller must add it to a container itself.
    return ViewDataBinding.<ViewFriendCardLayoutBinding>inflateInternal(inflater, R.layout.view_friend_card_layout, null, false, component);
  }

  public static ViewFriendCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewFriendCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_friend_card_layout tree, because the returned
    // binding is cast straight to this type.
    return (ViewFriendCardLayoutBinding)bind(component, view, R.layout.view_friend_card_layout);
  }
}
