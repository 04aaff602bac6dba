/*
 * Binds the chat input bar layout: a text input, a voice recording button, emotion and keyboard
 * icons, a send text and stacked panel containers. Besides plain views, it holds two nested
 * bindings, pane1 and pane2, for layouts placed inside this one, so their views are reached
 * through those objects. It also carries one bindable Integer, mEditType, read through getEditType
 * and set only through the abstract setEditType. All factories resolve to
 * R.layout.chat_edittext_layout, using the default component unless one is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;
import com.veltera.im.view.AudioRecorderButton;
import com.veltera.im.view.MsgEditText;

public abstract class ChatEdittextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editEmotion;

  @NonNull
  public final RelativeLayout editInputLayout;

  @NonNull
  public final ImageView editJianpan2;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final MsgEditText editTextInput;

  @NonNull
  public final RelativeLayout editTypeLayout;

  @NonNull
  public final ImageView editYuyin;

  @NonNull
  public final LinearLayout emotionMessageLayout;

  @NonNull
  public final LinearLayout emotionPanelLayout;

  @NonNull
  public final ImageView otherMessage;

  @NonNull
  public final LinearLayout otherPane2Layout;

  /**
   * A nested binding, not a view; its own fields give the views of the inner layout.
   */
  @NonNull
  public final SubPanelContentBinding pane1;

  /**
   * Also a nested binding, of type MergePanelContentBinding, reached the same way as pane1.
   */
  @NonNull
  public final MergePanelContentBinding pane2;

  @NonNull
  public final LinearLayout paneLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final AudioRecorderButton voiceText;

  @Bindable
  protected Integer mEditType;

  /**
   * Sixteen views come in a fixed order. Many are ImageView or LinearLayout, so swapping
   * same-typed neighbours compiles yet wires the wrong field.
   */
  protected ChatEdittextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editEmotion, RelativeLayout editInputLayout, ImageView editJianpan2,
      LinearLayout editLayout, MsgEditText editTextInput, RelativeLayout editTypeLayout,
      ImageView editYuyin, LinearLayout emotionMessageLayout, LinearLayout emotionPanelLayout,
      ImageView otherMessage, LinearLayout otherPane2Layout, SubPanelContentBinding pane1,
      MergePanelContentBinding pane2, LinearLayout paneLayout, TextView sendText,
      AudioRecorderButton voiceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmotion = editEmotion;
    this.editInputLayout = editInputLayout;
    this.editJianpan2 = editJianpan2;
    this.editLayout = editLayout;
    this.editTextInput = editTextInput;
    this.editTypeLayout = editTypeLayout;
    this.editYuyin = editYuyin;
    this.emotionMessageLayout = emotionMessageLayout;
    this.emotionPanelLayout = emotionPanelLayout;
    this.otherMessage = otherMessage;
    this.otherPane2Layout = otherPane2Layout;
    this.pane1 = pane1;
    this.pane2 = pane2;
    this.paneLayout = paneLayout;
    this.sendText = sendText;
    this.voiceText = voiceText;
  }

  /**
   * Implemented by the subclass. The getter below only reads mEditType, so the value it returns is
   * whatever that implementation stored.
   */
  public abstract void setEditType(@Nullable Integer editType);

  /**
   * Returns the last stored value, or null before any set. The result is a boxed Integer, so
   * unboxing a null result into an int throws NullPointerException.
   */
  @Nullable
  public Integer getEditType() {
    return mEditType;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ChatEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatEdittextLayoutBinding>inflateInternal(inflater, R.layout.chat_edittext_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as a null root and false.
   */
  @NonNull
  public static ChatEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatEdittextLayoutBinding>inflateInternal(inflater, R.layout.chat_edittext_layout, null, false, component);
  }

  /**
   * Binds to an existing view from chat_edittext_layout instead of inflating a new one.
   */
  @NonNull
  public static ChatEdittextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChatEdittextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatEdittextLayoutBinding)bind(component, view, R.layout.chat_edittext_layout);
  }
}
