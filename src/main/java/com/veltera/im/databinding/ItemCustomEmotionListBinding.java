/*
 * Holds typed references to the views of the item_custom_emotion_list layout, a container and two
 * image views, and offers static ways to create one. The inflate overloads build the views from
 * the layout and return the binding attached to them. The bind overloads wrap a view that was
 * already inflated from that layout. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, so every path ends in a single inflateInternal or
 * bind call on R.layout.item_custom_emotion_list.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ItemCustomEmotionListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView ivSelect;

    /**
     * Subclasses hand over the views they located, already cast to the right types; the fields are
     * final, so these references stay fixed for the binding's lifetime.
     */
    protected ItemCustomEmotionListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout container, ImageView icon,
            ImageView ivSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.ivSelect = ivSelect;
    }

    @NonNull
    public static ItemCustomEmotionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCustomEmotionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemCustomEmotionListBinding>inflateInternal(inflater, R.layout.item_custom_emotion_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCustomEmotionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCustomEmotionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and its XML
        // layout parameters are not resolved against a parent, so the caller sizes it when adding
        // it.
        return ViewDataBinding.<ItemCustomEmotionListBinding>inflateInternal(inflater, R.layout.item_custom_emotion_list, null, false, component);
    }

    public static ItemCustomEmotionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCustomEmotionListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCustomEmotionListBinding)bind(component, view, R.layout.item_custom_emotion_list);
    }
}
