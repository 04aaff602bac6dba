/*
 * Holds typed references to the activity_custom_emotion layout's emotionList RecyclerView, a
 * bottomView bar with a delete TextView, and a title bar. Every static inflate and bind overload
 * resolves R.layout.activity_custom_emotion through ViewDataBinding, defaulting the component
 * through DataBindingUtil when none is supplied. A concrete subclass calls the protected
 * constructor, which stores the four views in final fields.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityCustomEmotionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RecyclerView emotionList;

  @NonNull
  public final TitleBar titlebar;

  /**
   * A subclass must pass bottomView, delete, emotionList and titlebar in this order, since each is
   * stored by position.
   */
  protected ActivityCustomEmotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView, TextView delete, RecyclerView emotionList, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.delete = delete;
    this.emotionList = emotionList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityCustomEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomEmotionBinding>inflateInternal(inflater, R.layout.activity_custom_emotion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomEmotionBinding>inflateInternal(inflater, R.layout.activity_custom_emotion, null, false, component);
  }

  public static ActivityCustomEmotionBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_custom_emotion.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomEmotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type.
    return (ActivityCustomEmotionBinding)bind(component, view, R.layout.activity_custom_emotion);
  }
}
