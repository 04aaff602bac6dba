/*
 * Abstract binding for the text message layout. It holds the TextView mes and one bindable
 * variable of type MessageAdapter. Subclasses must implement setMessage; getMessage simply returns
 * the protected field mMessage. Inflation goes through inflateInternal with message_text_layout,
 * using DataBindingUtil's default component when none is given, and bind wraps an already inflated
 * view.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;
import com.veltera.im.model.MessageAdapter;

public abstract class MessageTextLayoutBinding extends ViewDataBinding {
    @Bindable
    protected MessageAdapter mMessage;
    @NonNull
    public final TextView mes;

    protected MessageTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mes
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mes = mes;
    }
    /**
     * Abstract: how the value is stored and applied to the views is left to the subclass.
     */
    public abstract void setMessage(@Nullable MessageAdapter Message);
    @Nullable
    public MessageAdapter getMessage() {
        // Returns the field directly, so the result is null if no subclass has assigned it.
        return mMessage;
    }

    @NonNull
    public static MessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false means root only provides layout parameters.
        return ViewDataBinding.<MessageTextLayoutBinding>inflateInternal(inflater, R.layout.message_text_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with false: the view is returned detached.
        return ViewDataBinding.<MessageTextLayoutBinding>inflateInternal(inflater, R.layout.message_text_layout, null, false, component);
    }
    @NonNull
    public static MessageTextLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to come from message_text_layout, the id the base class matches.
        return (MessageTextLayoutBinding)bind(component, view, R.layout.message_text_layout);
    }
}
