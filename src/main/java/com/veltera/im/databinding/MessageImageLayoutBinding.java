/*
 * Abstract binding for the image message layout, holding its single LoadingImgView in the field
 * mes. The inflate overloads all route to inflateInternal with message_image_layout, using
 * DataBindingUtil's default component when none is passed. The bind overloads attach the binding
 * to a view tree that is already inflated.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.view.LoadingImgView;

public abstract class MessageImageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LoadingImgView mes;

    protected MessageImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingImgView mes
        ) {
        // The base class is initialised first; mes is then set once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.mes = mes;
    }

    @NonNull
    public static MessageImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. Unlike the deprecated form, root here is marked
        // non-null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false means root only contributes layout parameters. true adds the new view
        // to root.
        return ViewDataBinding.<MessageImageLayoutBinding>inflateInternal(inflater, com.veltera.im.R.layout.message_image_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MessageImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form: no parent and the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with false: the view is returned detached.
        return ViewDataBinding.<MessageImageLayoutBinding>inflateInternal(inflater, com.veltera.im.R.layout.message_image_layout, null, false, component);
    }
    @NonNull
    public static MessageImageLayoutBinding bind(@NonNull View view) {
        // Uses the default component for views that are already inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to come from message_image_layout, or the cast to this type is not
        // backed by a matching binding.
        return (MessageImageLayoutBinding)bind(component, view, com.veltera.im.R.layout.message_image_layout);
    }
}
