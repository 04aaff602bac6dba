/*
 * A full-width chat menu popup with a blacklist action and two ways to close it. BasePopupWindow
 * takes its width, height, animation style and content from the overrides here, and
 * initContentView wires the buttons. The blacklist button closes the popup, then reports the tap
 * with a fixed label to the listener from setCustomClickEvents; that listener must be set first,
 * since the handler calls it without a null check.
 */
package com.veltera.im.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.baselibrary.utils.CommonUtil;

public class ChatPopupWindow extends BasePopupWindow {

    CustomClickEvents mCustomClickEvents;

    public void setCustomClickEvents(CustomClickEvents customClickEvents) {
        mCustomClickEvents = customClickEvents;
    }

    public ChatPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int initWidth() {
        // Spans the full screen width; the height wraps the menu.
        return CommonUtil.getScreenWidth(context);
    }

    @Override
    protected int initHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int animationStyle() {
        return R.style.LoadingDialogTheme;
    }

    @Override
    protected View initContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_menu_chat, null, false);
        View menuView =  contentView.findViewById(R.id.menuView);
        View blacklistView =  contentView.findViewById(R.id.blacklist);
        View cancelView = contentView.findViewById(R.id.cancel);
        // Tapping the menu area, like the cancel button, only closes the popup and reports
        // nothing.
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        blacklistView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Dismisses before notifying, so the popup is already closing when the listener
                // runs.
                mCustomClickEvents.Click(view,"拉黑");
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return contentView;
    }
}
