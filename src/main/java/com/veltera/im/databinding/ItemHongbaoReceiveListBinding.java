/*
 * Typed access to the views of the item_hongbao_receive_list row: three text views, two image
 * views and a relative layout, all public and final once constructed. No binding variable is
 * declared, so callers fill the row by writing to these view fields directly. The inflate
 * overloads build the views from R.layout.item_hongbao_receive_list, and the bind overloads wrap
 * an existing view. Overloads without a component use DataBindingUtil's default component.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.im.R;

public abstract class ItemHongbaoReceiveListBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView best;
    @NonNull
    public final RelativeLayout imTvLayout;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView receiveTimeTv;

    /**
     * The view arguments arrive in alphabetical order of the field names, not in layout order, so
     * a subclass must pass its mapped views in this sequence.
     */
    protected ItemHongbaoReceiveListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView amountTv, ImageView avatarImage, ImageView best,
            RelativeLayout imTvLayout, TextView nameTv, TextView receiveTimeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTv = amountTv;
        this.avatarImage = avatarImage;
        this.best = best;
        this.imTvLayout = imTvLayout;
        this.nameTv = nameTv;
        this.receiveTimeTv = receiveTimeTv;
    }

    @NonNull
    public static ItemHongbaoReceiveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegating with the default component keeps this overload and the deprecated one on a
        // single code path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHongbaoReceiveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHongbaoReceiveListBinding>inflateInternal(inflater, R.layout.item_hongbao_receive_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHongbaoReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHongbaoReceiveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHongbaoReceiveListBinding>inflateInternal(inflater, R.layout.item_hongbao_receive_list, null, false, component);
    }

    public static ItemHongbaoReceiveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHongbaoReceiveListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the binding created for this layout id is of this type.
        return (ItemHongbaoReceiveListBinding)bind(component, view, R.layout.item_hongbao_receive_list);
    }
}
