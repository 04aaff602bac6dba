/*
 * Shows a pop-up menu as wide as the screen, built from the hooks it overrides from
 * BasePopupWindow: content view, width, height and animation style. Each menu item closes the
 * pop-up, then passes the tapped view and a fixed label string to the registered CustomClickEvents
 * listener, which tells items apart only by that string.
 */
package com.veltera.im.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.baselibrary.utils.CommonUtil;

public class MainPopupWindow extends BasePopupWindow {

    /**
     * Receiver for item taps. The item handlers call it without a null check, so
     * setCustomClickEvents must run before the menu can be tapped.
     */
    CustomClickEvents mCustomClickEvents;

    public void setCustomClickEvents(CustomClickEvents mCustomClickEvents){
        this.mCustomClickEvents=mCustomClickEvents;
    }


    public MainPopupWindow(Context context) {
        super(context);

    }

    @Override
    protected int animationStyle() {
        return R.style.LoadingDialogTheme;
    }

    @Override
    protected View initContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_menu_main, null, false);
        View menuView = contentView.findViewById(R.id.menuView);
        View groupChatView = contentView.findViewById(R.id.openGroupChat);
        View addFriend = contentView.findViewById(R.id.addFriend);
        View openScan = contentView.findViewById(R.id.openScan);


        // Tapping the outer menu container only closes the pop-up and fires no callback.
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The pop-up is dismissed before the callback, so the listener runs after the menu is
        // already closing.
        groupChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCustomClickEvents.Click(v, "群聊");
            }
        });

        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCustomClickEvents.Click(v, "发个好友");
            }
        });
        openScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCustomClickEvents.Click(v, "扫一扫");
            }
        });
        return contentView;
    }

    @Override
    protected int initWidth() {
        // The width is the full screen width from CommonUtil, and the height wraps the inflated
        // content.
        return CommonUtil.getScreenWidth(context);
    }

    @Override
    protected int initHeight() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }
}
