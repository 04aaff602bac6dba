/*
 * Abstract binding for the emotion message layout, exposing its one ImageView as a public final
 * field. Each inflate overload ends in inflateInternal with the message_emotion_layout resource,
 * and the short forms supply DataBindingUtil's default component. The bind overloads wrap a view
 * that is already inflated, using the same resource id. A subclass supplies the view and the local
 * field count through the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageEmotionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emotion;

    protected MessageEmotionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emotion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here and final afterwards, so the field always refers to the view given at
        // construction.
        this.emotion = emotion;
    }

    @NonNull
    public static MessageEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not pass one. The parent is required
        // (non-null) in this form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Under LayoutInflater's rules, attachToRoot false means root only supplies layout
        // parameters and the new view is not added to it.
        return ViewDataBinding.<MessageEmotionLayoutBinding>inflateInternal(inflater, com.veltera.im.R.layout.message_emotion_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MessageEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false inflate the view detached, without parent layout parameters.
        return ViewDataBinding.<MessageEmotionLayoutBinding>inflateInternal(inflater, com.veltera.im.R.layout.message_emotion_layout, null, false, component);
    }
    @NonNull
    public static MessageEmotionLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageEmotionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from message_emotion_layout. Passing that
        // id lets the base class select the matching binding for it.
        return (MessageEmotionLayoutBinding)bind(component, view, com.veltera.im.R.layout.message_emotion_layout);
    }
}
