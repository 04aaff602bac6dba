/*
 * Data-binding class for item_my_collection_type_list in the shape the data-binding compiler
 * generates: the views with ids are final fields (collectionTime, contentText, imTvLayout,
 * imageLayout, initiatorName, ivImage, ivLocation, ivPlay, tvVoiceDuration, viewLayout,
 * voiceLayout). Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_my_collection_type_list, using DataBindingUtil's default component where none is
 * given.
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

import com.veltera.im.R;

public abstract class ItemMyCollectionTypeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectionTime;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout imTvLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView initiatorName;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final LinearLayout voiceLayout;

  protected ItemMyCollectionTypeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView collectionTime, TextView contentText, LinearLayout imTvLayout,
      RelativeLayout imageLayout, TextView initiatorName, ImageView ivImage, ImageView ivLocation,
      ImageView ivPlay, TextView tvVoiceDuration, LinearLayout viewLayout,
      LinearLayout voiceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionTime = collectionTime;
    this.contentText = contentText;
    this.imTvLayout = imTvLayout;
    this.imageLayout = imageLayout;
    this.initiatorName = initiatorName;
    this.ivImage = ivImage;
    this.ivLocation = ivLocation;
    this.ivPlay = ivPlay;
    this.tvVoiceDuration = tvVoiceDuration;
    this.viewLayout = viewLayout;
    this.voiceLayout = voiceLayout;
  }

  @NonNull
  public static ItemMyCollectionTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_my_collection_type_list, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemMyCollectionTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCollectionTypeListBinding>inflateInternal(inflater, R.layout.item_my_collection_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCollectionTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_my_collection_type_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyCollectionTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyCollectionTypeListBinding>inflateInternal(inflater, R.layout.item_my_collection_type_list, null, false, component);
  }

  public static ItemMyCollectionTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMyCollectionTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyCollectionTypeListBinding)bind(component, view, R.layout.item_my_collection_type_list);
  }
}
