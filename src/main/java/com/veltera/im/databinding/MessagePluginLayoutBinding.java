/*
 * Abstract binding for the plugin message layout. It holds three image views, three text views and
 * the container LinearLayout. Inflation goes through inflateInternal with message_plugin_layout,
 * with the short overloads supplying DataBindingUtil's default component. bind wraps an existing
 * tree. MessagePluginLayoutBindingImpl passes the views into the protected constructor; the
 * container arrives from bindings[0] and the rest arrive in parameter order, not slot order.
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
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class MessagePluginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final LinearLayout pluginsContainer;
    @NonNull
    public final ImageView pluginsIcon;
    @NonNull
    public final ImageView pluginsImage;
    @NonNull
    public final TextView pluginsInfo;
    @NonNull
    public final TextView pluginsName;

    protected MessagePluginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView gameIcon
        , TextView gameName
        , LinearLayout pluginsContainer
        , ImageView pluginsIcon
        , ImageView pluginsImage
        , TextView pluginsInfo
        , TextView pluginsName
        ) {
        // The base class is initialised before the seven view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter order decides which view each field gets. With three ImageViews and three
        // TextViews, a swapped argument compiles silently, so the subclass casts must keep this
        // exact order.
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.pluginsContainer = pluginsContainer;
        this.pluginsIcon = pluginsIcon;
        this.pluginsImage = pluginsImage;
        this.pluginsInfo = pluginsInfo;
        this.pluginsName = pluginsName;
    }

    @NonNull
    public static MessagePluginLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and forwards everything else.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessagePluginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false: root contributes layout parameters only. true: the result is added
        // to root.
        return ViewDataBinding.<MessagePluginLayoutBinding>inflateInternal(inflater, R.layout.message_plugin_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MessagePluginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessagePluginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false return a detached view without parent layout parameters.
        return ViewDataBinding.<MessagePluginLayoutBinding>inflateInternal(inflater, R.layout.message_plugin_layout, null, false, component);
    }
    @NonNull
    public static MessagePluginLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessagePluginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from message_plugin_layout, the id the base class
        // uses to select the binding.
        return (MessagePluginLayoutBinding)bind(component, view, R.layout.message_plugin_layout);
    }
}
