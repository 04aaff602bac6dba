/*
 * Gives direct handles to the views of item_chat_list_notice_layout: three text views (body,
 * details, time), the bodyLayout container and the noticeIv image. Nothing is bound from data, so
 * callers fill the text and image after inflating. Static inflate overloads create a new view
 * tree, and bind wraps an existing one. Every overload without a component passes
 * DataBindingUtil's default component to the one that takes it.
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

public abstract class ItemChatListNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final TextView time;

  protected ItemChatListNoticeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView body, LinearLayout bodyLayout, TextView details,
      ImageView noticeIv, TextView time) {
    // Views are stored once in final fields, so the same view objects serve the binding for its
    // whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.bodyLayout = bodyLayout;
    this.details = details;
    this.noticeIv = noticeIv;
    this.time = time;
  }

  @NonNull
  public static ItemChatListNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatListNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached and no parent layout params are applied.
    return ViewDataBinding.<ItemChatListNoticeLayoutBinding>inflateInternal(inflater, R.layout.item_chat_list_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatListNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatListNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent and no attaching.
    return ViewDataBinding.<ItemChatListNoticeLayoutBinding>inflateInternal(inflater, R.layout.item_chat_list_notice_layout, null, false, component);
  }

  public static ItemChatListNoticeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatListNoticeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of item_chat_list_notice_layout for the cast to be valid.
    return (ItemChatListNoticeLayoutBinding)bind(component, view, R.layout.item_chat_list_notice_layout);
  }
}
