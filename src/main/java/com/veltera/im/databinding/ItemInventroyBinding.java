/*
 * Typed access to the five text views of the item_inventroy row plus a bindable UserInfo variable.
 * The concrete binding implements the abstract setUserinfo. getUserinfo returns the stored
 * mUserinfo, which is null until a value is set. The static inflate overloads create views from
 * R.layout.item_inventroy and the bind overloads wrap an existing view; all of them reach the
 * deprecated variants, using DataBindingUtil's default component where none is given.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ItemInventroyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvItemDesc;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvVolume;
    @Bindable
    protected UserInfo mUserinfo;

    protected ItemInventroyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDelete, TextView tvDetail, TextView tvItemDesc, TextView tvQuantity,
            TextView tvVolume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDelete = tvDelete;
        this.tvDetail = tvDetail;
        this.tvItemDesc = tvItemDesc;
        this.tvQuantity = tvQuantity;
        this.tvVolume = tvVolume;
    }

    /**
     * The concrete binding implements this; the base class only stores the value in mUserinfo and
     * returns it.
     */
    public abstract void setUserinfo(@Nullable UserInfo userinfo);

    @Nullable
    public UserInfo getUserinfo() {
        return mUserinfo;
    }

    @NonNull
    public static ItemInventroyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInventroyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemInventroyBinding>inflateInternal(inflater, R.layout.item_inventroy, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInventroyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInventroyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false: the root is returned detached, and the caller adds
        // it.
        return ViewDataBinding.<ItemInventroyBinding>inflateInternal(inflater, R.layout.item_inventroy, null, false, component);
    }

    public static ItemInventroyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInventroyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInventroyBinding)bind(component, view, R.layout.item_inventroy);
    }
}
