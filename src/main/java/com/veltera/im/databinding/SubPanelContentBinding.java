/*
 * Gives typed access to the views of R.layout.sub_panel_content: the ViewPager emotionViewpager,
 * the TabLayout faceContainer and the LinearLayout panelContent. Each factory without a component
 * fills in DataBindingUtil's default component and hands off to the deprecated overload that takes
 * an Object component. That overload calls ViewDataBinding.inflateInternal to build the tree, or
 * the base bind to wrap an existing view. SubPanelContentBindingImpl finds the views and passes
 * them to the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.veltera.im.R;

public abstract class SubPanelContentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager emotionViewpager;

  @NonNull
  public final TabLayout faceContainer;

  @NonNull
  public final LinearLayout panelContent;

  protected SubPanelContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager emotionViewpager, TabLayout faceContainer, LinearLayout panelContent) {
    // The base class needs the local field count to set up its slots for observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.emotionViewpager = emotionViewpager;
    this.faceContainer = faceContainer;
    this.panelContent = panelContent;
  }

  @NonNull
  public static SubPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's choice of parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SubPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of this layout goes through inflateInternal with R.layout.sub_panel_content,
    // so the concrete type it returns depends on that id.
    return ViewDataBinding.<SubPanelContentBinding>inflateInternal(inflater, R.layout.sub_panel_content, root, attachToRoot, component);
  }

  @NonNull
  public static SubPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SubPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a root that has no parent layout parameters yet.
    return ViewDataBinding.<SubPanelContentBinding>inflateInternal(inflater, R.layout.sub_panel_content, null, false, component);
  }

  public static SubPanelContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SubPanelContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was bound for some other layout.
    return (SubPanelContentBinding)bind(component, view, R.layout.sub_panel_content);
  }
}
