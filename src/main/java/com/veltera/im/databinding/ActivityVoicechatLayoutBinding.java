/*
 * Holds the views of the voice chat screen layout as public final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in a ViewDataBinding call that is passed R.layout.activity_voicechat_layout. The
 * concrete subclass finds the views and hands them to the constructor, so the fields are fixed
 * once construction ends. Two sets of call controls sit side by side, one under sendLayout and one
 * under groupLayout, along with a title bar and a RecyclerView.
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

/**
 * Abstract, so instances are built only by the subclass the binding library picks for this layout
 * id; callers get them through inflate or bind.
 */
public abstract class ActivityVoicechatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerStatus;

  @NonNull
  public final ImageView disconnectImg;

  @NonNull
  public final ImageView groupDisconnectImg;

  @NonNull
  public final RelativeLayout groupLayout;

  @NonNull
  public final ImageView groupMuteImg;

  @NonNull
  public final ImageView groupSpeakerImg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView microphoneImg;

  @NonNull
  public final LinearLayout receiveContainer;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final ImageView speakerImg;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final RecyclerView userlisRl;

  /**
   * The argument order must match the subclass call exactly, because each view is stored in the
   * field of the same name. Swapping two ImageView arguments would still compile but would wire
   * the wrong control.
   */
  protected ActivityVoicechatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerStatus, ImageView disconnectImg, ImageView groupDisconnectImg,
      RelativeLayout groupLayout, ImageView groupMuteImg, ImageView groupSpeakerImg,
      ImageView imageView, ImageView microphoneImg, LinearLayout receiveContainer,
      RelativeLayout sendLayout, ImageView speakerImg, TitleBar titlebar, RecyclerView userlisRl) {
    // The third argument is the count of observed local fields, and it must reach the superclass
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerStatus = answerStatus;
    this.disconnectImg = disconnectImg;
    this.groupDisconnectImg = groupDisconnectImg;
    this.groupLayout = groupLayout;
    this.groupMuteImg = groupMuteImg;
    this.groupSpeakerImg = groupSpeakerImg;
    this.imageView = imageView;
    this.microphoneImg = microphoneImg;
    this.receiveContainer = receiveContainer;
    this.sendLayout = sendLayout;
    this.speakerImg = speakerImg;
    this.titlebar = titlebar;
    this.userlisRl = userlisRl;
  }

  /**
   * Uses the default component, so callers with no custom binding adapters need only this
   * overload. When attachToRoot is false, root only supplies layout parameters and the returned
   * view is not added to it.
   */
  @NonNull
  public static ActivityVoicechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVoicechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoicechatLayoutBinding>inflateInternal(inflater, R.layout.activity_voicechat_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as passing a null root and false.
   */
  @NonNull
  public static ActivityVoicechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVoicechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoicechatLayoutBinding>inflateInternal(inflater, R.layout.activity_voicechat_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new copy.
   */
  @NonNull
  public static ActivityVoicechatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVoicechatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVoicechatLayoutBinding)bind(component, view, R.layout.activity_voicechat_layout);
  }
}
