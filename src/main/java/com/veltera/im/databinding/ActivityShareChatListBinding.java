/*
 * Typed holder for R.layout.activity_share_chat_list whose public final fields expose the top-bar
 * views, the search box, two RecyclerViews and two included layouts. The static factories pass the
 * layout id to ViewDataBinding, which builds the concrete subclass; that subclass finds each view
 * and hands it, together with the bindings of the included layouts, to the protected constructor.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltera.im.R;

public abstract class ActivityShareChatListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final EditText etSearch;

  /**
   * This field and loginLayout hold bindings of included layouts, not views; the views inside each
   * include are reached through their own fields.
   */
  @NonNull
  public final ViewGameLicensedLoginBinding licensedLayout;

  @NonNull
  public final ViewGameLoginBinding loginLayout;

  @NonNull
  public final TextView menu;

  @NonNull
  public final RecyclerView selectedListView;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final RecyclerView shareUserList;

  @NonNull
  public final TextView title;

  /**
   * A RelativeLayout of this layout itself, filled from the topBar id, not an included binding.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvMorefriend;

  @NonNull
  public final LinearLayout users;

  protected ActivityShareChatListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout back, EditText etSearch,
      ViewGameLicensedLoginBinding licensedLayout, ViewGameLoginBinding loginLayout, TextView menu,
      RecyclerView selectedListView, RelativeLayout shareLayout, RecyclerView shareUserList,
      TextView title, RelativeLayout topBar, TextView tvMorefriend, LinearLayout users) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etSearch = etSearch;
    this.licensedLayout = licensedLayout;
    this.loginLayout = loginLayout;
    this.menu = menu;
    this.selectedListView = selectedListView;
    this.shareLayout = shareLayout;
    this.shareUserList = shareUserList;
    this.title = title;
    this.topBar = topBar;
    this.tvMorefriend = tvMorefriend;
    this.users = users;
  }

  @NonNull
  public static ActivityShareChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true inflates straight into root; false uses root only for layout parameters and
   * returns a detached tree.
   */
  @NonNull
  @Deprecated
  public static ActivityShareChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareChatListBinding>inflateInternal(inflater, R.layout.activity_share_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container supplies layout parameters and the root view is returned
    // unattached.
    return ViewDataBinding.<ActivityShareChatListBinding>inflateInternal(inflater, R.layout.activity_share_chat_list, null, false, component);
  }

  public static ActivityShareChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree inflated from this layout; the shared bind result is cast to this class.
   */
  @Deprecated
  public static ActivityShareChatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareChatListBinding)bind(component, view, R.layout.activity_share_chat_list);
  }
}
