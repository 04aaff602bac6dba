/*
 * Exposes the two views of the view_page_gallery_item layout, an ImageView and a PhotoView from
 * the co.senab.photoview library, as final fields. All inflate and bind overloads end in
 * ViewDataBinding's inflateInternal or bind with R.layout.view_page_gallery_item, using the
 * default DataBindingUtil component when none is passed. The concrete binding for that layout
 * supplies both views through the protected constructor.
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

import co.senab.photoview.PhotoView;

import com.veltera.im.R;

public abstract class ViewPageGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgVideo;

  /**
   * Typed as PhotoView, so the layout's img element must be that class or the subclass cast fails
   * at runtime.
   */
  @NonNull
  public final PhotoView img;

  /**
   * The views are stored as received, in name order bgVideo then img.
   */
  protected ViewPageGalleryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgVideo, PhotoView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgVideo = bgVideo;
    this.img = img;
  }

  /**
   * With attachToRoot false, root only provides layout parameters for the inflated view.
   */
  @NonNull
  public static ViewPageGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPageGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPageGalleryItemBinding>inflateInternal(inflater, R.layout.view_page_gallery_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached until the caller adds getRoot().
   */
  @NonNull
  public static ViewPageGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPageGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPageGalleryItemBinding>inflateInternal(inflater, R.layout.view_page_gallery_item, null, false, component);
  }

  /**
   * Requires the root view of an inflated view_page_gallery_item layout.
   */
  public static ViewPageGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPageGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPageGalleryItemBinding)bind(component, view, R.layout.view_page_gallery_item);
  }
}
