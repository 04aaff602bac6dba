/*
 * Gives typed access to the views of the activity_main_layout layout: a frame container and a
 * bottom navigation bar, each held in a final field. An instance comes either from one of the
 * static inflate overloads, which build a new view tree, or from bind, which wraps a tree that
 * already exists. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_main_layout. The concrete binding object that is returned for that layout is
 * therefore chosen by the data binding library.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.veltera.im.R;

public abstract class ActivityMainLayoutBinding extends ViewDataBinding {

  /**
   * Set once in the constructor and never reassigned, so it points to the same view for the whole
   * life of this binding.
   */
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final BottomNavigationBar mianNavigetion;

  /**
   * Subclasses pass in views they have already located. _localFieldCount tells the base class how
   * many observable fields it must watch.
   */
  protected ActivityMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainFrame, BottomNavigationBar mianNavigetion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFrame = mainFrame;
    this.mianNavigetion = mianNavigetion;
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the app-wide default component, so a component registered with DataBindingUtil
    // becomes the one used here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainLayoutBinding>inflateInternal(inflater, R.layout.activity_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainLayoutBinding>inflateInternal(inflater, R.layout.activity_main_layout, null, false, component);
  }

  /**
   * Only valid for a view inflated from activity_main_layout, because the overload below casts the
   * library's result to this type.
   */
  public static ActivityMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainLayoutBinding)bind(component, view, R.layout.activity_main_layout);
  }
}
