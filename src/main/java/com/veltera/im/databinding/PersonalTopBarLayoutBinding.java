/*
 * Gives typed access to the three TextViews of R.layout.personal_top_bar_layout: cancel, determine
 * and personalTitle. The static factories come in pairs. The overload without a component adds
 * DataBindingUtil's default component and calls the one that takes an Object. That overload
 * inflates the layout through ViewDataBinding.inflateInternal, or binds an existing view. A
 * concrete subclass passes in the found views, and they stay final for the life of the binding.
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

import com.veltera.im.R;

public abstract class PersonalTopBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView determine;

  @NonNull
  public final TextView personalTitle;

  protected PersonalTopBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView determine, TextView personalTitle) {
    // The base class uses _localFieldCount to size its list of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.determine = determine;
    this.personalTitle = personalTitle;
  }

  @NonNull
  public static PersonalTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With it false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PersonalTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this layout ends here, so changing the layout id here changes what
    // all the factories build.
    return ViewDataBinding.<PersonalTopBarLayoutBinding>inflateInternal(inflater, R.layout.personal_top_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PersonalTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached root that the caller must place
    // itself.
    return ViewDataBinding.<PersonalTopBarLayoutBinding>inflateInternal(inflater, R.layout.personal_top_bar_layout, null, false, component);
  }

  public static PersonalTopBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PersonalTopBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must belong to personal_top_bar_layout.
    return (PersonalTopBarLayoutBinding)bind(component, view, R.layout.personal_top_bar_layout);
  }
}
