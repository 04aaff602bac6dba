/*
 * Exposes eleven views of the view_open_hongbao_layout layout, including image, text and container
 * views, as final fields of an abstract binding. The static inflate and bind overloads pass
 * R.layout.view_open_hongbao_layout to ViewDataBinding's inflateInternal or bind, using the
 * default DataBindingUtil component unless one is given. A concrete subclass maps the layout's
 * views and feeds them through the protected constructor. The layout's root itself is not exposed
 * here.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ViewOpenHongbaoLayoutBinding extends ViewDataBinding {
  /**
   * Field names mirror the layout ids, so exclusiveLyaout keeps the spelling of its id and
   * renaming it requires changing the id too.
   */
  @NonNull
  public final LinearLayout exclusiveLyaout;

  @NonNull
  public final TextView exclusiveSendName;

  @NonNull
  public final ImageView exclusiveSenderAvatarImg;

  @NonNull
  public final LinearLayout hongbaoDetails;

  @NonNull
  public final ImageView hongbaoSenderAvatarImg;

  @NonNull
  public final TextView hongbaoSenderTv;

  @NonNull
  public final TextView hongbaoStatus;

  @NonNull
  public final ImageView hongbaoStatusImg;

  @NonNull
  public final TextView hongbaoZhufu;

  @NonNull
  public final ImageView shutImg;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Parameters are sorted by name, not by layout position. A subclass must match this order view
   * by view, because neighbouring parameters share types, such as three TextViews in a row, and a
   * swap would compile silently.
   */
  protected ViewOpenHongbaoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout exclusiveLyaout, TextView exclusiveSendName,
      ImageView exclusiveSenderAvatarImg, LinearLayout hongbaoDetails,
      ImageView hongbaoSenderAvatarImg, TextView hongbaoSenderTv, TextView hongbaoStatus,
      ImageView hongbaoStatusImg, TextView hongbaoZhufu, ImageView shutImg,
      LinearLayout statusLayout) {
    // Each assignment copies one constructor argument into the same-named field, so fields are
    // final and set once per binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.exclusiveLyaout = exclusiveLyaout;
    this.exclusiveSendName = exclusiveSendName;
    this.exclusiveSenderAvatarImg = exclusiveSenderAvatarImg;
    this.hongbaoDetails = hongbaoDetails;
    this.hongbaoSenderAvatarImg = hongbaoSenderAvatarImg;
    this.hongbaoSenderTv = hongbaoSenderTv;
    this.hongbaoStatus = hongbaoStatus;
    this.hongbaoStatusImg = hongbaoStatusImg;
    this.hongbaoZhufu = hongbaoZhufu;
    this.shutImg = shutImg;
    this.statusLayout = statusLayout;
  }

  @NonNull
  public static ViewOpenHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded unchanged; the non-deprecated overloads supply the default one.
   */
  @Deprecated
  @NonNull
  public static ViewOpenHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOpenHongbaoLayoutBinding>inflateInternal(inflater, R.layout.view_open_hongbao_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must add getRoot() to a parent.
   */
  @NonNull
  public static ViewOpenHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOpenHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOpenHongbaoLayoutBinding>inflateInternal(inflater, R.layout.view_open_hongbao_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_open_hongbao_layout layout.
   */
  public static ViewOpenHongbaoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOpenHongbaoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOpenHongbaoLayoutBinding)bind(component, view, R.layout.view_open_hongbao_layout);
  }
}
