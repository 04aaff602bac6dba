/*
 * Gives typed access to thirteen views of activity_hong_bao_details, each held in a final field
 * that the protected constructor sets once. They include a TitleBar, a sender avatar ImageView and
 * a hongbaoTopImg ImageView, text views such as content, getMoney, ping and
 * hongbaoStatusDescription, several LinearLayouts and the RecyclerView receiveListRl. Callers
 * reach an instance through the static inflate methods, which build the tree from the layout
 * resource, or through bind, which wraps a tree already inflated. Every path ends in the base
 * class with this layout's id and returns the concrete subclass for it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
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

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityHongBaoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RelativeTemp;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView getMoney;

  @NonNull
  public final LinearLayout getMoneyLayout;

  @NonNull
  public final TextView hongbaoSenderTv;

  @NonNull
  public final TextView hongbaoStatusDescription;

  @NonNull
  public final ImageView hongbaoTopImg;

  @NonNull
  public final TextView ping;

  @NonNull
  public final LinearLayout receiveListLayout;

  @NonNull
  public final RecyclerView receiveListRl;

  @NonNull
  public final ImageView senderAvatarImg;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TitleBar titlebar;

  protected ActivityHongBaoDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout RelativeTemp, TextView content, TextView getMoney,
      LinearLayout getMoneyLayout, TextView hongbaoSenderTv, TextView hongbaoStatusDescription,
      ImageView hongbaoTopImg, TextView ping, LinearLayout receiveListLayout,
      RecyclerView receiveListRl, ImageView senderAvatarImg, LinearLayout textLayout,
      TitleBar titlebar) {
    // The base constructor has to run first, recording the root and the observed-field count,
    // before the thirteen view fields are assigned. The parameters are assigned in the order they
    // are declared, so a subclass must pass the views in exactly that order; two swapped views of
    // the same type would compile and end up in the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeTemp = RelativeTemp;
    this.content = content;
    this.getMoney = getMoney;
    this.getMoneyLayout = getMoneyLayout;
    this.hongbaoSenderTv = hongbaoSenderTv;
    this.hongbaoStatusDescription = hongbaoStatusDescription;
    this.hongbaoTopImg = hongbaoTopImg;
    this.ping = ping;
    this.receiveListLayout = receiveListLayout;
    this.receiveListRl = receiveListRl;
    this.senderAvatarImg = senderAvatarImg;
    this.textLayout = textLayout;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityHongBaoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component as it stands at call time; it may be null when none has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_hong_bao_details, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityHongBaoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a root that has no parent and no container layout
    // params, so the caller must add getRoot() to a window or view group itself.
    return ViewDataBinding.<ActivityHongBaoDetailsBinding>inflateInternal(inflater, R.layout.activity_hong_bao_details, null, false, component);
  }

  @NonNull
  public static ActivityHongBaoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and leaves root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_hong_bao_details, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityHongBaoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params for the inflated tree, but the
    // tree is not added to it; when true, it is added.
    return ViewDataBinding.<ActivityHongBaoDetailsBinding>inflateInternal(inflater, R.layout.activity_hong_bao_details, root, attachToRoot, component);
  }

  public static ActivityHongBaoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHongBaoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding class is built, so view must be the root of an inflated
    // activity_hong_bao_details tree.
    return (ActivityHongBaoDetailsBinding)bind(component, view, R.layout.activity_hong_bao_details);
  }
}
