/*
 * Dialog for sending a personal contact card to a chat partner, confirmed with an optional
 * leave-message. Build it with the receiving user, call updata with the card's user and
 * setCustomClickEvents, then show it. show fills in the receiver's name and avatar and the card
 * label each time it opens. Send passes the send button to the listener with the label "名片发送",
 * carrying any leave-message as the view's tag.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewFriendCardLayoutBinding;
import com.veltera.im.utils.GlideLoader;

/**
 * 名片发送弹框
 */

public class FriendCardDialog extends Dialog {
    private View mView;
    private Context mContext;
    private CustomClickEvents mEvents;
    /**
     * mUserInfo is the user on the card, set by updata. mReceiveUserInfo is the recipient, fixed
     * at construction.
     */
    private UserInfo mUserInfo,mReceiveUserInfo;
    private ViewFriendCardLayoutBinding mBinding;
    public FriendCardDialog(Context context, UserInfo userInfo) {
        super(context);
        mContext = context;
        mReceiveUserInfo = userInfo;
        mView = LayoutInflater.from(context).inflate(R.layout.view_friend_card_layout, null);
        mBinding = DataBindingUtil.bind(mView);
        mBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Without a card user, tapping send does nothing and the dialog stays open.
        mBinding.sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfo == null)return;
                // The message reaches the listener only as the tag of the tapped view, so the
                // listener must read v.getTag().
                v.setTag(null);
                if (!mBinding.leaveMessageTv.getText().toString().equals("")) {
                    v.setTag("" + mBinding.leaveMessageTv.getText().toString());
                }
                if (mEvents != null) mEvents.Click(v,"名片发送");
                dismiss();
            }
        });
        // The transparent decor background plus MATCH_PARENT width makes the inflated layout fill
        // the screen width with its own rounded or styled background.
        Window window = this.getWindow();
        window.getDecorView().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.setContentView(mView, params);
    }

    public void setCustomClickEvents(CustomClickEvents events) {
        mEvents = events;
    }

    public void updata(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public void show() {
        super.show();
        // Fields are refreshed only once a card user exists, so updata must come before show. The
        // leave-message is cleared on every opening.
        if (mUserInfo != null) {
            mBinding.userNameTv.setText("" + mReceiveUserInfo.getName());
            mBinding.leaveMessageTv.setText("");
            GlideLoader.LoderAvatar(mContext, mReceiveUserInfo.getIcon(), mBinding.avatar, 100);
            mBinding.cardIdTv.setText("[个人名片]" + mUserInfo.getName());
        }
    }
}
