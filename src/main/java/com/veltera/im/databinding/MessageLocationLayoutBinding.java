/*
 * Abstract binding for the location message layout. It holds two text views, a linear layout and
 * an image view named mes. All inflate overloads end in inflateInternal with
 * message_location_layout, and the shorter ones add DataBindingUtil's default component. bind
 * wraps a view already built from that layout. A subclass supplies the resolved views through the
 * protected constructor in the declared parameter order.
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

public abstract class MessageLocationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView aoiname;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final ImageView mes;

    protected MessageLocationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView address
        , TextView aoiname
        , LinearLayout locationLayout
        , ImageView mes
        ) {
        // The base class is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned in parameter order. address and aoiname are both TextViews, so swapping the
        // arguments would compile yet exchange the two fields.
        this.address = address;
        this.aoiname = aoiname;
        this.locationLayout = locationLayout;
        this.mes = mes;
    }

    @NonNull
    public static MessageLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards all other arguments unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root gives only layout parameters and the new view is not added
        // to it.
        return ViewDataBinding.<MessageLocationLayoutBinding>inflateInternal(inflater, com.veltera.im.R.layout.message_location_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MessageLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: a null parent means no parent layout parameters.
        return ViewDataBinding.<MessageLocationLayoutBinding>inflateInternal(inflater, com.veltera.im.R.layout.message_location_layout, null, false, component);
    }
    @NonNull
    public static MessageLocationLayoutBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageLocationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on view having been inflated from message_location_layout, the id the
        // base class matches against.
        return (MessageLocationLayoutBinding)bind(component, view, com.veltera.im.R.layout.message_location_layout);
    }
}
