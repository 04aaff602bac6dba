/*
 * Abstract binding for the activity_im_media layout. It holds the layout's plain views plus two
 * nested bindings, ChatTopBarLayoutBinding and ImagDetailsPagerBinding, for included layouts, so
 * callers reach their views through those bindings' own fields. Static inflate and bind overloads
 * build it from the layout id, and they fall back to DataBindingUtil's default component when the
 * caller passes none. A concrete subclass fills the fields through the protected constructor and
 * keeps the nested bindings in step with this one.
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

import com.veltera.im.R;

public abstract class ActivityImMediaBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView carryOut;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RecyclerView gvMain;

  /**
   * A child binding rather than a view. The subclass invalidates it, checks it for pending work
   * and executes it together with this binding.
   */
  @NonNull
  public final ImagDetailsPagerBinding imagDetailsPager;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final LinearLayout originalImageLayout;

  @NonNull
  public final TextView preview;

  /**
   * A child binding, handled the same way as imagDetailsPager.
   */
  @NonNull
  public final ChatTopBarLayoutBinding topBar;

  /**
   * Arguments arrive in the order the subclass casts them out of its bindings array, so adding a
   * view means changing both lists together.
   */
  protected ActivityImMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, TextView carryOut, LinearLayout detailsLayout,
      RecyclerView gvMain, ImagDetailsPagerBinding imagDetailsPager, ImageView originalImage,
      LinearLayout originalImageLayout, TextView preview, ChatTopBarLayoutBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.carryOut = carryOut;
    this.detailsLayout = detailsLayout;
    this.gvMain = gvMain;
    this.imagDetailsPager = imagDetailsPager;
    this.originalImage = originalImage;
    this.originalImageLayout = originalImageLayout;
    this.preview = preview;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityImMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityImMediaBinding>inflateInternal(inflater, R.layout.activity_im_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityImMediaBinding>inflateInternal(inflater, R.layout.activity_im_media, null, false, component);
  }

  public static ActivityImMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_im_media, because the lookup is keyed by that
    // layout id.
    return (ActivityImMediaBinding)bind(component, view, R.layout.activity_im_media);
  }
}
