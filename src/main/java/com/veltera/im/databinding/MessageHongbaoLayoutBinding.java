/*
 * Abstract binding for the hongbao message layout, holding references to its two text views, two
 * linear layouts and one image view. Every inflate path ends in inflateInternal with
 * message_hongbao_layout. When no component is given, DataBindingUtil's default is used. bind
 * wraps an existing view tree through the same id. The protected constructor receives the views
 * from a subclass, which resolves them first.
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

public abstract class MessageHongbaoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView hongbaoDescription;
    @NonNull
    public final LinearLayout hongbaoLayout;
    @NonNull
    public final LinearLayout hongbaoOpenLayout;
    @NonNull
    public final TextView hongbaoOpenState;
    @NonNull
    public final ImageView openStatus;

    protected MessageHongbaoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView hongbaoDescription
        , LinearLayout hongbaoLayout
        , LinearLayout hongbaoOpenLayout
        , TextView hongbaoOpenState
        , ImageView openStatus
        ) {
        // The base class is set up before the view fields are assigned, so nothing here reads a
        // field before it is filled.
        super(_bindingComponent, _root, _localFieldCount);
        // The views are stored in parameter order. Two TextViews and two LinearLayouts share
        // types, so a subclass that swaps them would still compile but wire the wrong views.
        this.hongbaoDescription = hongbaoDescription;
        this.hongbaoLayout = hongbaoLayout;
        this.hongbaoOpenLayout = hongbaoOpenLayout;
        this.hongbaoOpenState = hongbaoOpenState;
        this.openStatus = openStatus;
    }

    @NonNull
    public static MessageHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters. With true, the inflated
        // view is added to root.
        return ViewDataBinding.<MessageHongbaoLayoutBinding>inflateInternal(inflater, com.veltera.im.R.layout.message_hongbao_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MessageHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageHongbaoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached and has no parent layout parameters.
        return ViewDataBinding.<MessageHongbaoLayoutBinding>inflateInternal(inflater, com.veltera.im.R.layout.message_hongbao_layout, null, false, component);
    }
    @NonNull
    public static MessageHongbaoLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageHongbaoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from message_hongbao_layout. The layout id is what the base
        // class uses to choose the binding.
        return (MessageHongbaoLayoutBinding)bind(component, view, com.veltera.im.R.layout.message_hongbao_layout);
    }
}
