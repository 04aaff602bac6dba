/*
 * Abstract binding for the activity_im_notice layout that exposes its RecyclerView and TitleBar as
 * public fields. The static inflate and bind overloads all resolve to that layout id and use
 * DataBindingUtil's default component when the caller passes none. A concrete subclass supplies
 * the two views through the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityImNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The two views are stored as given. _localFieldCount goes to ViewDataBinding for change
   * tracking.
   */
  protected ActivityImNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityImNoticeBinding>inflateInternal(inflater, R.layout.activity_im_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityImNoticeBinding>inflateInternal(inflater, R.layout.activity_im_notice, null, false, component);
  }

  public static ActivityImNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_im_notice, because the binding class is looked up by that
    // id.
    return (ActivityImNoticeBinding)bind(component, view, R.layout.activity_im_notice);
  }
}
