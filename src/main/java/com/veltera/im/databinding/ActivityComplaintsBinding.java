/*
 * Holds typed references to the activity_complaints layout's content EditText, textSum TextView
 * and title bar. All factories resolve R.layout.activity_complaints through ViewDataBinding's
 * inflateInternal or bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the views it finds to the
 * protected constructor, which fixes them in final fields.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityComplaintsBinding extends ViewDataBinding {
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView textSum;

  @NonNull
  public final TitleBar titlebar;

  /**
   * A subclass must supply content, textSum and titlebar in this order. The fields are never
   * reassigned afterward.
   */
  protected ActivityComplaintsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText content, TextView textSum, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.textSum = textSum;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityComplaintsBinding>inflateInternal(inflater, R.layout.activity_complaints, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<ActivityComplaintsBinding>inflateInternal(inflater, R.layout.activity_complaints, null, false, component);
  }

  public static ActivityComplaintsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_complaints.
    return (ActivityComplaintsBinding)bind(component, view, R.layout.activity_complaints);
  }
}
