/*
 * Full-screen, bottom-anchored menu shown on a long press of a chat image, offering save, scan QR
 * code and forward. Each option reports the tapped view and a Chinese label to the
 * CustomClickEvents set through setmCustomClickEvents, then dismisses. Tapping the surrounding
 * layout only dismisses.
 */
package com.veltera.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewChatImageMenuBinding;
import com.veltera.im.utils.StatusBarUtil;

/**
 *消息图片长按事件
 */

public class ImageViewDetailsOnLongDialog extends Dialog {
    /**
     * Must be set before any option is tapped: the option listeners call it without a null check.
     */
    CustomClickEvents mCustomClickEvents;
    Activity mContext;
    private View mView;
    private ViewChatImageMenuBinding mBinding;
    public ImageViewDetailsOnLongDialog(Context context) {
        super(context);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        mContext = (Activity) context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_image_menu, null);
        mBinding = DataBindingUtil.bind(mView);
        iniView();
        StatusBarUtil.setWindowStatusBarColor(this);
        setCancelable(true);
        this.getWindow().getDecorView().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // The second setContentView below replaces this one with the window's own params, which
        // are also MATCH_PARENT.
        this.setContentView(mView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.setContentView(mView,params);
    }
    public void iniView(){
        mBinding.saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label lets one shared listener tell the options apart: "保存" save, "二维码" QR
                // code, "转发" forward.
                mCustomClickEvents.Click(v,"保存");
                ImageViewDetailsOnLongDialog.this.dismiss();
            }
        });
        mBinding.scanQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomClickEvents.Click(v,"二维码");
                ImageViewDetailsOnLongDialog.this.dismiss();
            }
        });
        mBinding.sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomClickEvents.Click(v,"转发");
                ImageViewDetailsOnLongDialog.this.dismiss();
            }
        });
        // viewLayout is the backdrop around the options, so tapping outside the menu closes it
        // without sending an event.
        mBinding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageViewDetailsOnLongDialog.this.dismiss();
            }
        });
    }
    public void setmCustomClickEvents(CustomClickEvents mCustomClickEvents) {
        this.mCustomClickEvents = mCustomClickEvents;
    }
}
