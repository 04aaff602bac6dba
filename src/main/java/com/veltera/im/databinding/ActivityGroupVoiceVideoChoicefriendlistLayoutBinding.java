/*
 * Gives typed access to four views of activity_group_voice_video_choicefriendlist_layout: a
 * ClearEditText, a RelativeLayout, a RecyclerView named selectedList and a TitleBar, each in a
 * final field set once. Callers inflate the layout through the static inflate methods or wrap an
 * existing tree through bind. All paths reach the base class's inflateInternal or bind with this
 * layout id, and those return the concrete subclass, which fills the fields. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overload that takes one, so the same
 * layout can be bound with or without a custom component.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ClearEditText;

public abstract class ActivityGroupVoiceVideoChoicefriendlistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RelativeLayout selectedLayout;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final TitleBar titlebar;

  protected ActivityGroupVoiceVideoChoicefriendlistLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ClearEditText etSearch, RelativeLayout selectedLayout,
      RecyclerView selectedList, TitleBar titlebar) {
    // super must run before the view fields are set; it records the root and sizes the
    // observed-field table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.selectedLayout = selectedLayout;
    this.selectedList = selectedList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is read at each call and may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_voice_video_choicefriendlist_layout, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attach false yields a detached root without container layout
    // params, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityGroupVoiceVideoChoicefriendlistLayoutBinding>inflateInternal(inflater, R.layout.activity_group_voice_video_choicefriendlist_layout, null, false, component);
  }

  @NonNull
  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot keep their meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_voice_video_choicefriendlist_layout, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root gives the inflated tree its layout params, and the tree is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityGroupVoiceVideoChoicefriendlistLayoutBinding>inflateInternal(inflater, R.layout.activity_group_voice_video_choicefriendlist_layout, root, attachToRoot, component);
  }

  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupVoiceVideoChoicefriendlistLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id, not the view, chooses the binding class, so view must be the root of an
    // inflated tree of this layout.
    return (ActivityGroupVoiceVideoChoicefriendlistLayoutBinding)bind(component, view, R.layout.activity_group_voice_video_choicefriendlist_layout);
  }
}
