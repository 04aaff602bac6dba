/*
 * Holds the twelve views of message_audio_layout as typed fields: five LinearLayouts (asrConfirm,
 * asrViewLayout, audioLayout, audioLayoutSuperior, temp), two TextViews (asrContect, mes), one
 * ProgressBar (asrProgress) and four ImageViews in left and right pairs. The layout declares no
 * bound variables, so showing a message means setting text, images, progress and visibility on
 * these fields directly. Instances come only from the static inflate and bind methods. These let
 * ViewDataBinding find each view in the inflated tree and pass it to the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class MessageAudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout asrConfirm;

  @NonNull
  public final TextView asrContect;

  @NonNull
  public final ProgressBar asrProgress;

  @NonNull
  public final LinearLayout asrViewLayout;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final LinearLayout audioLayoutSuperior;

  @NonNull
  public final ImageView leftAudioState;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView mes;

  @NonNull
  public final ImageView rightAudioState;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final LinearLayout temp;

  /**
   * Views are received in field order; _localFieldCount is forwarded so the base class can size
   * its table of watched objects.
   */
  protected MessageAudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout asrConfirm, TextView asrContect, ProgressBar asrProgress,
      LinearLayout asrViewLayout, LinearLayout audioLayout, LinearLayout audioLayoutSuperior,
      ImageView leftAudioState, ImageView leftImg, TextView mes, ImageView rightAudioState,
      ImageView rightImg, LinearLayout temp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asrConfirm = asrConfirm;
    this.asrContect = asrContect;
    this.asrProgress = asrProgress;
    this.asrViewLayout = asrViewLayout;
    this.audioLayout = audioLayout;
    this.audioLayoutSuperior = audioLayoutSuperior;
    this.leftAudioState = leftAudioState;
    this.leftImg = leftImg;
    this.mes = mes;
    this.rightAudioState = rightAudioState;
    this.rightImg = rightImg;
    this.temp = temp;
  }

  /**
   * Default-component form; the deprecated overload below takes an explicit component instead.
   */
  @NonNull
  public static MessageAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageAudioLayoutBinding>inflateInternal(inflater, R.layout.message_audio_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; use the three-argument form when the root's layout params must
   * resolve against a parent.
   */
  @NonNull
  public static MessageAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageAudioLayoutBinding>inflateInternal(inflater, R.layout.message_audio_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from message_audio_layout without inflating it again.
   */
  public static MessageAudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageAudioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageAudioLayoutBinding)bind(component, view, R.layout.message_audio_layout);
  }
}
