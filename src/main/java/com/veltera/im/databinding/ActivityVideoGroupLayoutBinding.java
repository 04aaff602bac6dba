/*
 * Holds typed references to the views of the activity_video_group_layout layout, which declares no
 * data variables. It also offers static factories that inflate that layout or attach to a view
 * already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id. A subclass fills every field through
 * the protected constructor.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;

public abstract class ActivityVideoGroupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView answerStatus;
    @NonNull
    public final ImageView groupCameraImg;
    @NonNull
    public final ImageView groupDisconnectImg;
    @NonNull
    public final LinearLayout groupLayout;
    /**
     * Only exposed here; nothing in this binding sets its adapter or items.
     */
    @NonNull
    public final RecyclerView groupList;
    @NonNull
    public final ImageView groupMuteImg;
    @NonNull
    public final ImageView groupSpeakerImg;
    @NonNull
    public final RelativeLayout groupVideoLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout receiveContainer;
    @NonNull
    public final TitleBar titlebar;

    /**
     * Stores each reference as a final field, so none of them change after construction.
     */
    protected ActivityVideoGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView answerStatus, ImageView groupCameraImg, ImageView groupDisconnectImg, LinearLayout groupLayout, RecyclerView groupList, ImageView groupMuteImg, ImageView groupSpeakerImg, RelativeLayout groupVideoLayout, ImageView imageView, LinearLayout receiveContainer, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerStatus = answerStatus;
        this.groupCameraImg = groupCameraImg;
        this.groupDisconnectImg = groupDisconnectImg;
        this.groupLayout = groupLayout;
        this.groupList = groupList;
        this.groupMuteImg = groupMuteImg;
        this.groupSpeakerImg = groupSpeakerImg;
        this.groupVideoLayout = groupVideoLayout;
        this.imageView = imageView;
        this.receiveContainer = receiveContainer;
        this.titlebar = titlebar;
    }

    @NonNull
    public static ActivityVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root. Otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityVideoGroupLayoutBinding>inflateInternal(inflater, R.layout.activity_video_group_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root view is detached until the caller adds
        // it.
        return ViewDataBinding.<ActivityVideoGroupLayoutBinding>inflateInternal(inflater, R.layout.activity_video_group_layout, null, false, component);
    }

    public static ActivityVideoGroupLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoGroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ActivityVideoGroupLayoutBinding)bind(component, view, R.layout.activity_video_group_layout);
    }
}
