/*
 * Bundles seven views of layout_send_message_bar as typed fields: an EditText, two TextViews,
 * three ImageViews and the enclosing sendMsgLayout. The layout holds no binding expressions, so
 * these fields are the whole interface, and callers attach listeners and change text or visibility
 * on them directly. Instances come from the static inflate and bind methods, which let
 * ViewDataBinding find the views and pass them to the constructor.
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

import com.veltera.im.R;

public abstract class LayoutSendMessageBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editEmotion;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final EditText sendEdt;

  @NonNull
  public final LinearLayout sendMsgLayout;

  @NonNull
  public final TextView sendVoiceBtn;

  @NonNull
  public final ImageView voiceTextSwitchIv;

  /**
   * Parameters arrive in field order, not in the order the views appear in the layout; the
   * subclass maps each slot to its parameter.
   */
  protected LayoutSendMessageBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editEmotion, ImageView plusIv, TextView sendBtn, EditText sendEdt,
      LinearLayout sendMsgLayout, TextView sendVoiceBtn, ImageView voiceTextSwitchIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmotion = editEmotion;
    this.plusIv = plusIv;
    this.sendBtn = sendBtn;
    this.sendEdt = sendEdt;
    this.sendMsgLayout = sendMsgLayout;
    this.sendVoiceBtn = sendVoiceBtn;
    this.voiceTextSwitchIv = voiceTextSwitchIv;
  }

  /**
   * Whether the bar is added to root at once depends on attachToRoot; with false, the returned
   * root is not added.
   */
  @NonNull
  public static LayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSendMessageBarBinding>inflateInternal(inflater, R.layout.layout_send_message_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form in which a given binding component replaces the default one.
   */
  @Deprecated
  @NonNull
  public static LayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSendMessageBarBinding>inflateInternal(inflater, R.layout.layout_send_message_bar, null, false, component);
  }

  /**
   * Use on a view already inflated from layout_send_message_bar.
   */
  public static LayoutSendMessageBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSendMessageBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSendMessageBarBinding)bind(component, view, R.layout.layout_send_message_bar);
  }
}
