/*
 * Abstract binding for the activity_im_image_view_details layout. It exposes the back image, the
 * view layout and the ViewPager as public fields and offers static ways to create one. Every
 * inflate overload ends in inflateInternal with that layout id, and the default component is used
 * when none is given. bind attaches to a view that was already inflated from the layout, and a
 * concrete subclass supplies the views through the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.veltera.im.R;

public abstract class ActivityImImageViewDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout viewLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. The
   * view arguments are stored as given and are final, so they are never replaced.
   */
  protected ActivityImImageViewDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RelativeLayout viewLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.viewLayout = viewLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityImImageViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImImageViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImImageViewDetailsBinding>inflateInternal(inflater, R.layout.activity_im_image_view_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImImageViewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImImageViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivityImImageViewDetailsBinding>inflateInternal(inflater, R.layout.activity_im_image_view_details, null, false, component);
  }

  public static ActivityImImageViewDetailsBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImImageViewDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class registered for this layout id, so the view
    // must come from that layout for the cast to hold.
    return (ActivityImImageViewDetailsBinding)bind(component, view, R.layout.activity_im_image_view_details);
  }
}
