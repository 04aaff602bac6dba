package com.veltera.im.CustomEvents;

import android.view.View;

import com.veltera.baseim.model.ChatMessage;

/**
 * Click on one action of a message's long-press menu; the view's id names the action.
 */
public interface OnClickEvents {

    void onClick(View view, ChatMessage message);
}
