/*
 * Collects the twelve views of merge_panel_content as typed fields: one ViewPager,
 * chatExtViewpager, and eleven LinearLayouts, including panelContent, panelContent1,
 * panelContent2, photo, camera, video, location, hongbao, icVoicechat, icVideochat and icUser. The
 * layout declares no bound variables, so callers set listeners and visibility straight on these
 * fields. The static methods either inflate merge_panel_content or wrap a copy that is already
 * inflated. Both paths go through ViewDataBinding, which finds the views and passes them to the
 * constructor in field order.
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
import androidx.viewpager.widget.ViewPager;

import com.veltera.im.R;

public abstract class MergePanelContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final ViewPager chatExtViewpager;

  @NonNull
  public final LinearLayout hongbao;

  @NonNull
  public final LinearLayout icUser;

  @NonNull
  public final LinearLayout icVideochat;

  @NonNull
  public final LinearLayout icVoicechat;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final LinearLayout panelContent1;

  @NonNull
  public final LinearLayout panelContent2;

  @NonNull
  public final LinearLayout photo;

  @NonNull
  public final LinearLayout video;

  /**
   * Each argument must match its field by name; the order of the list does not follow the views'
   * positions in the tree.
   */
  protected MergePanelContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout camera, ViewPager chatExtViewpager, LinearLayout hongbao, LinearLayout icUser,
      LinearLayout icVideochat, LinearLayout icVoicechat, LinearLayout location,
      LinearLayout panelContent, LinearLayout panelContent1, LinearLayout panelContent2,
      LinearLayout photo, LinearLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.chatExtViewpager = chatExtViewpager;
    this.hongbao = hongbao;
    this.icUser = icUser;
    this.icVideochat = icVideochat;
    this.icVoicechat = icVoicechat;
    this.location = location;
    this.panelContent = panelContent;
    this.panelContent1 = panelContent1;
    this.panelContent2 = panelContent2;
    this.photo = photo;
    this.video = video;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root before the binding is returned.
   */
  @NonNull
  public static MergePanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergePanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MergePanelContentBinding>inflateInternal(inflater, R.layout.merge_panel_content, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root has no layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static MergePanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergePanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MergePanelContentBinding>inflateInternal(inflater, R.layout.merge_panel_content, null, false, component);
  }

  /**
   * The view should be the root inflated from merge_panel_content; the result is cast to this
   * type.
   */
  public static MergePanelContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergePanelContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MergePanelContentBinding)bind(component, view, R.layout.merge_panel_content);
  }
}
