/*
 * Gives typed access to the sixteen views of the activity_my_collection_list_ltem_info layout.
 * They are grouped into sections: a title bar, a user icon and name, a text message area, an audio
 * row with its duration, a picture, a video cover with a play icon, a location image, and a
 * collection time. Each section's container is kept as well as its inner views, so callers can
 * switch whole sections on or off. All views are passed to the constructor once and stored in
 * final fields. The static inflate overloads build the tree from
 * R.layout.activity_my_collection_list_ltem_info, and bind wraps an existing one.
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

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityMyCollectionListLtemInfoBinding extends ViewDataBinding {

  /**
   * The audio icon inside audioLayout; audioTime is its companion text.
   */
  @NonNull
  public final ImageView audio;

  /**
   * Container for audio, audioTime and any other children of the audio row, toggled as one unit.
   */
  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final TextView collectionTime;

  /**
   * The message text shown within messageLayout.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView location;

  /**
   * Container holding the location image. Like the other *Layout fields, it lets a caller hide the
   * location section as a whole.
   */
  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView pictures;

  /**
   * Container holding pictures.
   */
  @NonNull
  public final RelativeLayout picturesLayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView videoCover;

  /**
   * Container holding videoCover and videoPlay.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView videoPlay;

  /**
   * The sixteen view parameters must come in this exact order. For example, the subclass passes
   * bindings[7] first, so slot 7 must hold the audio ImageView. Swapping two views of the same
   * type would still compile but connect the wrong widgets.
   */
  protected ActivityMyCollectionListLtemInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView audio, LinearLayout audioLayout, TextView audioTime,
      TextView collectionTime, TextView content, ImageView location, RelativeLayout locationLayout,
      LinearLayout messageLayout, ImageView pictures, RelativeLayout picturesLayout,
      TitleBar titlebar, ImageView userIcon, TextView userName, ImageView videoCover,
      RelativeLayout videoLayout, ImageView videoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audio = audio;
    this.audioLayout = audioLayout;
    this.audioTime = audioTime;
    this.collectionTime = collectionTime;
    this.content = content;
    this.location = location;
    this.locationLayout = locationLayout;
    this.messageLayout = messageLayout;
    this.pictures = pictures;
    this.picturesLayout = picturesLayout;
    this.titlebar = titlebar;
    this.userIcon = userIcon;
    this.userName = userName;
    this.videoCover = videoCover;
    this.videoLayout = videoLayout;
    this.videoPlay = videoPlay;
  }

  @NonNull
  public static ActivityMyCollectionListLtemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_collection_list_ltem_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyCollectionListLtemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectionListLtemInfoBinding>inflateInternal(inflater, R.layout.activity_my_collection_list_ltem_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectionListLtemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_collection_list_ltem_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyCollectionListLtemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectionListLtemInfoBinding>inflateInternal(inflater, R.layout.activity_my_collection_list_ltem_info, null, false, component);
  }

  /**
   * The view must come from activity_my_collection_list_ltem_info, or the cast in the overload
   * below fails.
   */
  public static ActivityMyCollectionListLtemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMyCollectionListLtemInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyCollectionListLtemInfoBinding)bind(component, view, R.layout.activity_my_collection_list_ltem_info);
  }
}
