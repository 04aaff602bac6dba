/*
 * Typed view holder for R.layout.activity_send_red_layout. The static inflate and bind factories
 * pass that layout id to ViewDataBinding, which builds the concrete subclass and hands each view
 * it finds to the protected constructor, where it is kept in a public final field. Callers then
 * use the two EditTexts, the two TextViews and the TitleBar through those fields instead of
 * calling findViewById. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivitySendRedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText Description;

  @NonNull
  public final EditText hongbaoEdit;

  @NonNull
  public final TextView hongbaoText;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Called by the subclass once it has found every view; the fields are final, so they stay fixed
   * for the binding's life.
   */
  protected ActivitySendRedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText Description, EditText hongbaoEdit, TextView hongbaoText, TextView sendBtn,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Description = Description;
    this.hongbaoEdit = hongbaoEdit;
    this.hongbaoText = hongbaoText;
    this.sendBtn = sendBtn;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivitySendRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRedLayoutBinding>inflateInternal(inflater, R.layout.activity_send_red_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendRedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree is returned detached, so the caller
    // must add getRoot() to a window or container itself.
    return ViewDataBinding.<ActivitySendRedLayoutBinding>inflateInternal(inflater, R.layout.activity_send_red_layout, null, false, component);
  }

  public static ActivitySendRedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendRedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one, and
    // casts the shared bind result to this class.
    return (ActivitySendRedLayoutBinding)bind(component, view, R.layout.activity_send_red_layout);
  }
}
