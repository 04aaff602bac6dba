/*
 * Typed holder for the views of R.layout.activity_setting_chat_groupa_announ, handed out by static
 * inflate and bind factories that pass that layout id to ViewDataBinding. The concrete subclass
 * finds each view and passes it to the protected constructor, which stores it in a public final
 * field. topBar is not a plain view but the binding object of an included layout, so the views
 * inside that include are reached through its own fields. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ActivitySettingChatGroupaAnnounBinding extends ViewDataBinding {
  @NonNull
  public final TextView announ;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView time;

  /**
   * A binding of an included layout rather than a View; the subclass invalidates it, checks it for
   * pending work and executes it together with this binding.
   */
  @NonNull
  public final PersonalTopBarLayoutBinding topBar;

  @NonNull
  public final RelativeLayout txtContainer;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  protected ActivitySettingChatGroupaAnnounBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView announ, ScrollView container, EditText content,
      TextView hintView, TextView time, PersonalTopBarLayoutBinding topBar,
      RelativeLayout txtContainer, ImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announ = announ;
    this.container = container;
    this.content = content;
    this.hintView = hintView;
    this.time = time;
    this.topBar = topBar;
    this.txtContainer = txtContainer;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Inflates into root only when attachToRoot is true; otherwise root only supplies layout
   * parameters and the returned view stays detached.
   */
  @NonNull
  public static ActivitySettingChatGroupaAnnounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingChatGroupaAnnounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingChatGroupaAnnounBinding>inflateInternal(inflater, R.layout.activity_setting_chat_groupa_announ, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingChatGroupaAnnounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingChatGroupaAnnounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingChatGroupaAnnounBinding>inflateInternal(inflater, R.layout.activity_setting_chat_groupa_announ, null, false, component);
  }

  public static ActivitySettingChatGroupaAnnounBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree inflated from this layout; the shared bind result is cast to this
   * class.
   */
  @Deprecated
  public static ActivitySettingChatGroupaAnnounBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySettingChatGroupaAnnounBinding)bind(component, view, R.layout.activity_setting_chat_groupa_announ);
  }
}
