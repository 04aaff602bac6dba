/*
 * Data-binding class for activity_send_red_group_layout in the shape the data-binding compiler
 * generates: the views with ids are final fields (Description, groupPeopleNumberTv, hongbaoEdit,
 * hongbaoNumberEdit, hongbaoNumberLayout, hongbaoSpecificLayout, hongbaoText, hongbaoTypeImg,
 * hongbaoTypeTv, sendBtn, specificAvatarImg, titlebar, tv1, tv2). Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.activity_send_red_group_layout, using DataBindingUtil's
 * default component where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivitySendRedGroupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText Description;

  @NonNull
  public final TextView groupPeopleNumberTv;

  @NonNull
  public final EditText hongbaoEdit;

  @NonNull
  public final EditText hongbaoNumberEdit;

  @NonNull
  public final LinearLayout hongbaoNumberLayout;

  @NonNull
  public final LinearLayout hongbaoSpecificLayout;

  @NonNull
  public final TextView hongbaoText;

  @NonNull
  public final ImageView hongbaoTypeImg;

  @NonNull
  public final TextView hongbaoTypeTv;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final ImageView specificAvatarImg;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  protected ActivitySendRedGroupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText Description, TextView groupPeopleNumberTv,
      EditText hongbaoEdit, EditText hongbaoNumberEdit, LinearLayout hongbaoNumberLayout,
      LinearLayout hongbaoSpecificLayout, TextView hongbaoText, ImageView hongbaoTypeImg,
      TextView hongbaoTypeTv, TextView sendBtn, ImageView specificAvatarImg, TitleBar titlebar,
      TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Description = Description;
    this.groupPeopleNumberTv = groupPeopleNumberTv;
    this.hongbaoEdit = hongbaoEdit;
    this.hongbaoNumberEdit = hongbaoNumberEdit;
    this.hongbaoNumberLayout = hongbaoNumberLayout;
    this.hongbaoSpecificLayout = hongbaoSpecificLayout;
    this.hongbaoText = hongbaoText;
    this.hongbaoTypeImg = hongbaoTypeImg;
    this.hongbaoTypeTv = hongbaoTypeTv;
    this.sendBtn = sendBtn;
    this.specificAvatarImg = specificAvatarImg;
    this.titlebar = titlebar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public static ActivitySendRedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_send_red_group_layout, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivitySendRedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRedGroupLayoutBinding>inflateInternal(inflater, R.layout.activity_send_red_group_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendRedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_send_red_group_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySendRedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRedGroupLayoutBinding>inflateInternal(inflater, R.layout.activity_send_red_group_layout, null, false, component);
  }

  public static ActivitySendRedGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySendRedGroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySendRedGroupLayoutBinding)bind(component, view, R.layout.activity_send_red_group_layout);
  }
}
