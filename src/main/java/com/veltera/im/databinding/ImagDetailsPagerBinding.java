/*
 * Data-binding class for imag_details_pager in the shape the data-binding compiler generates: the
 * views with ids are final fields (detailsButton, imageEdit, ivSelect, originalImage,
 * originalImageLayout, pager, selectedList, titlebar). Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.imag_details_pager, using DataBindingUtil's default component
 * where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ImagDetailsPagerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout detailsButton;

  @NonNull
  public final TextView imageEdit;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final LinearLayout originalImageLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final TitleBar titlebar;

  protected ImagDetailsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout detailsButton, TextView imageEdit, ImageView ivSelect, ImageView originalImage,
      LinearLayout originalImageLayout, ViewPager pager, RecyclerView selectedList,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsButton = detailsButton;
    this.imageEdit = imageEdit;
    this.ivSelect = ivSelect;
    this.originalImage = originalImage;
    this.originalImageLayout = originalImageLayout;
    this.pager = pager;
    this.selectedList = selectedList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ImagDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.imag_details_pager, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ImagDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImagDetailsPagerBinding>inflateInternal(inflater, R.layout.imag_details_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ImagDetailsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.imag_details_pager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ImagDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImagDetailsPagerBinding>inflateInternal(inflater, R.layout.imag_details_pager, null, false, component);
  }

  public static ImagDetailsPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ImagDetailsPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImagDetailsPagerBinding)bind(component, view, R.layout.imag_details_pager);
  }
}
