/*
 * Exposes the two views of activity_user_icon, an avatar-style ImageView and a title bar, with no
 * data variables. Static factories either inflate that layout or attach to an existing view of it.
 * All of them resolve to R.layout.activity_user_icon and use DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityUserIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Both views are final and come only from this constructor, so a subclass must resolve them
   * before calling it.
   */
  protected ActivityUserIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component-taking overload so that all inflation ends in one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserIconBinding>inflateInternal(inflater, R.layout.activity_user_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root with no parent-supplied layout params.
    return ViewDataBinding.<ActivityUserIconBinding>inflateInternal(inflater, R.layout.activity_user_icon, null, false, component);
  }

  public static ActivityUserIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_user_icon.
    return (ActivityUserIconBinding)bind(component, view, R.layout.activity_user_icon);
  }
}
