/*
 * Gives typed access to the twelve views of the activity_map_location layout. These are an AMap
 * MapView, a radio group holding three GPS buttons, a TitleBar, a text input with a back icon, two
 * RecyclerViews and the RelativeLayout that wraps the search list. Each view is passed to the
 * constructor once and kept in a final field. The static inflate overloads create the view tree,
 * and bind wraps an existing one. All of them pass R.layout.activity_map_location to the library,
 * so the object that comes back always matches this layout.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityMapLocationBinding extends ViewDataBinding {

  /**
   * gpsFollowButton, gpsLocateButton and gpsRotateButton are the three buttons in gpsRadioGroup.
   * The group is kept separately so callers can listen for the checked choice in one place.
   */
  @NonNull
  public final RadioButton gpsFollowButton;

  @NonNull
  public final RadioButton gpsLocateButton;

  @NonNull
  public final RadioGroup gpsRadioGroup;

  @NonNull
  public final RadioButton gpsRotateButton;

  @NonNull
  public final EditText inputEdittext;

  @NonNull
  public final ImageView ivSearchBack;

  /**
   * The map widget is exposed directly. Any lifecycle forwarding that MapView needs has to be done
   * by the code that owns this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView openSearch;

  /**
   * poiListView and poiSearchListView are two separate lists. Adapters set on one have no effect
   * on the other.
   */
  @NonNull
  public final RecyclerView poiListView;

  @NonNull
  public final RecyclerView poiSearchListView;

  /**
   * Container for the search results list. Callers can change its visibility as one unit instead
   * of changing each child.
   */
  @NonNull
  public final RelativeLayout searchListLayout;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The parameter order must match the order the subclass uses when it passes entries from its
   * located-view array. Swapping two views of the same type would compile but connect the wrong
   * widgets.
   */
  protected ActivityMapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton gpsFollowButton, RadioButton gpsLocateButton, RadioGroup gpsRadioGroup,
      RadioButton gpsRotateButton, EditText inputEdittext, ImageView ivSearchBack, MapView mapView,
      TextView openSearch, RecyclerView poiListView, RecyclerView poiSearchListView,
      RelativeLayout searchListLayout, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpsFollowButton = gpsFollowButton;
    this.gpsLocateButton = gpsLocateButton;
    this.gpsRadioGroup = gpsRadioGroup;
    this.gpsRotateButton = gpsRotateButton;
    this.inputEdittext = inputEdittext;
    this.ivSearchBack = ivSearchBack;
    this.mapView = mapView;
    this.openSearch = openSearch;
    this.poiListView = poiListView;
    this.poiSearchListView = poiSearchListView;
    this.searchListLayout = searchListLayout;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the three-argument form behaves the same as the deprecated
    // overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_map_location, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapLocationBinding>inflateInternal(inflater, R.layout.activity_map_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller is responsible for placing the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_map_location, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapLocationBinding>inflateInternal(inflater, R.layout.activity_map_location, null, false, component);
  }

  /**
   * Expects a view that came from activity_map_location. Any other layout would fail the cast in
   * the overload below.
   */
  public static ActivityMapLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMapLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMapLocationBinding)bind(component, view, R.layout.activity_map_location);
  }
}
