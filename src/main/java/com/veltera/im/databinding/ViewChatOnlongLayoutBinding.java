/*
 * Gives typed access to the seven LinearLayout entries of R.layout.view_chat_onlong_layout:
 * addEmotion, collectionTv, contentClipboard, conversionTextTv, deleteTv, recallMessage and
 * sendMessage. The static inflate and bind overloads without a component supply DataBindingUtil's
 * default component and hand off to the overload that takes an Object component. That overload
 * inflates through ViewDataBinding.inflateInternal or binds an existing view. A concrete subclass
 * passes all seven views to the protected constructor, in the order the parameters list them.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ViewChatOnlongLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addEmotion;

  @NonNull
  public final LinearLayout collectionTv;

  @NonNull
  public final LinearLayout contentClipboard;

  @NonNull
  public final LinearLayout conversionTextTv;

  @NonNull
  public final LinearLayout deleteTv;

  @NonNull
  public final LinearLayout recallMessage;

  @NonNull
  public final LinearLayout sendMessage;

  protected ViewChatOnlongLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addEmotion, LinearLayout collectionTv,
      LinearLayout contentClipboard, LinearLayout conversionTextTv, LinearLayout deleteTv,
      LinearLayout recallMessage, LinearLayout sendMessage) {
    // The base class stores the root and sizes its observed-field slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.addEmotion = addEmotion;
    this.collectionTv = collectionTv;
    this.contentClipboard = contentClipboard;
    this.conversionTextTv = conversionTextTv;
    this.deleteTv = deleteTv;
    this.recallMessage = recallMessage;
    this.sendMessage = sendMessage;
  }

  @NonNull
  public static ViewChatOnlongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewChatOnlongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation of this binding ends in this call, keyed by
    // R.layout.view_chat_onlong_layout.
    return ViewDataBinding.<ViewChatOnlongLayoutBinding>inflateInternal(inflater, R.layout.view_chat_onlong_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatOnlongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewChatOnlongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root view comes back unattached and without parent
    // layout parameters.
    return ViewDataBinding.<ViewChatOnlongLayoutBinding>inflateInternal(inflater, R.layout.view_chat_onlong_layout, null, false, component);
  }

  public static ViewChatOnlongLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewChatOnlongLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view built from view_chat_onlong_layout.
    return (ViewChatOnlongLayoutBinding)bind(component, view, R.layout.view_chat_onlong_layout);
  }
}
