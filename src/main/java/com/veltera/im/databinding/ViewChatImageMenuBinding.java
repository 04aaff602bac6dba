/*
 * Gives typed access to the views of R.layout.view_chat_image_menu: the TextViews saveImage,
 * scanQRCode and sendMsg, and the RelativeLayout viewLayout. The inflate and bind overloads
 * without a component add DataBindingUtil's default component and call the ones that take an
 * Object. Those build the tree with ViewDataBinding.inflateInternal, or wrap a view that already
 * exists. The four references are set once, in the protected constructor, by the concrete
 * subclass.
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

import com.veltera.im.R;

public abstract class ViewChatImageMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView saveImage;

  @NonNull
  public final TextView scanQRCode;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final RelativeLayout viewLayout;

  protected ViewChatImageMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView saveImage, TextView scanQRCode, TextView sendMsg, RelativeLayout viewLayout) {
    // _localFieldCount is handed to ViewDataBinding so it knows how many observed objects to hold.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveImage = saveImage;
    this.scanQRCode = scanQRCode;
    this.sendMsg = sendMsg;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ViewChatImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewChatImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths for this type end here with R.layout.view_chat_image_menu.
    return ViewDataBinding.<ViewChatImageMenuBinding>inflateInternal(inflater, R.layout.view_chat_image_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatImageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewChatImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<ViewChatImageMenuBinding>inflateInternal(inflater, R.layout.view_chat_image_menu, null, false, component);
  }

  public static ViewChatImageMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewChatImageMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the found binding to this type, which only fits a view from view_chat_image_menu.
    return (ViewChatImageMenuBinding)bind(component, view, R.layout.view_chat_image_menu);
  }
}
