/*
 * Abstract binding for the name card message layout. It exposes two text views, an avatar image
 * and two linear layouts as final fields. The inflate overloads funnel into inflateInternal with
 * message_name_card_layout, defaulting the component through DataBindingUtil. The bind overloads
 * attach to an inflated tree. MessageNameCardLayoutBindingImpl calls the protected constructor,
 * passing bindings[0] as nameCardLayout and the other views in parameter order.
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

public abstract class MessageNameCardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardIdTv;
    @NonNull
    public final ImageView nameCardAvatarImg;
    @NonNull
    public final LinearLayout nameCardAvatarLayout;
    @NonNull
    public final LinearLayout nameCardLayout;
    @NonNull
    public final TextView nameCardNameTv;

    protected MessageNameCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cardIdTv
        , ImageView nameCardAvatarImg
        , LinearLayout nameCardAvatarLayout
        , LinearLayout nameCardLayout
        , TextView nameCardNameTv
        ) {
        // Base initialisation comes first; each field is then set once and is final.
        super(_bindingComponent, _root, _localFieldCount);
        // The order matters. cardIdTv and nameCardNameTv are both TextViews, and the two
        // LinearLayouts also share a type, so a swapped argument would compile unnoticed.
        this.cardIdTv = cardIdTv;
        this.nameCardAvatarImg = nameCardAvatarImg;
        this.nameCardAvatarLayout = nameCardAvatarLayout;
        this.nameCardLayout = nameCardLayout;
        this.nameCardNameTv = nameCardNameTv;
    }

    @NonNull
    public static MessageNameCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageNameCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false: root supplies layout parameters only. true: the inflated view
        // becomes a child of root.
        return ViewDataBinding.<MessageNameCardLayoutBinding>inflateInternal(inflater, com.veltera.im.R.layout.message_name_card_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MessageNameCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less variant with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageNameCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with false yields a detached view without parent layout parameters.
        return ViewDataBinding.<MessageNameCardLayoutBinding>inflateInternal(inflater, com.veltera.im.R.layout.message_name_card_layout, null, false, component);
    }
    @NonNull
    public static MessageNameCardLayoutBinding bind(@NonNull View view) {
        // Default-component form for views that are already inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageNameCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be inflated from message_name_card_layout. The id is passed so the base
        // class can pick the matching binding.
        return (MessageNameCardLayoutBinding)bind(component, view, com.veltera.im.R.layout.message_name_card_layout);
    }
}
