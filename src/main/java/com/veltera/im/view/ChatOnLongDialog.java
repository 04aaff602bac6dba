/*
 * Builds the long-press menu dialog for one chat message and decides which actions it offers from
 * the message's content type, age and sender. The constructor inflates and binds the layout, shows
 * or hides each option, wires every option to the same forwarding listener, then adds the view at
 * a fixed width. Each option passes the clicked view and the message to the handler set through
 * setmEvents, then closes the dialog. The handler must be set before the user taps, and only the
 * message constructor builds the menu; the other two leave the dialog empty.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.veltera.baseim.model.ChatMessage;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.CustomEvents.OnClickEvents;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ViewChatOnlongLayoutBinding;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.UnitUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatOnLongDialog extends Dialog {

    /**
     * Binding for the inflated menu layout; every option is reached through it.
     */
    private ViewChatOnlongLayoutBinding mBinding;
    private View mView;
    private Context mContext;
    /**
     * Receives every option click; while it is null, taps do nothing and the dialog stays open.
     */
    private OnClickEvents mEvents;

    public ChatOnLongDialog(@NonNull Context context, ChatMessage message) {
        super(context);

        mContext = context;

        mView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_onlong_layout, null);
        mBinding = DataBindingUtil.bind(mView);

        // Makes the window background transparent so only the inflated layout's own background
        // shows around the menu.
        getWindow().getDecorView().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        // Copying to the clipboard is offered only for "txt" messages.
        if (!message.getContentType().equals("txt")) {
            mBinding.contentClipboard.setVisibility(View.GONE);
        }

        // Collecting is offered for these six content types and hidden for all others.
        if (message.getContentType().equals("txt") || message.getContentType().equals("audio") || message.getContentType().equals("pic")
                || message.getContentType().equals("video") || message.getContentType().equals("location") || message.getContentType().equals("emotion")) {
            mBinding.collectionTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.collectionTv.setVisibility(View.GONE);
        }

        // Converting to text is offered only for "audio" messages, and sending on is hidden for
        // them.
        if (!message.getContentType().equals("audio")) {
            mBinding.conversionTextTv.setVisibility(View.GONE);
        }

        if (message.getContentType().equals("audio")) {
            mBinding.sendMessage.setVisibility(View.GONE);
        }

        if (message.getContentType().equals("emotion")) {
            mBinding.addEmotion.setVisibility(View.VISIBLE);
        } else {
            mBinding.addEmotion.setVisibility(View.GONE);
        }

        // Both times are parsed with second precision; formatting and reparsing the current time
        // drops its milliseconds so the two dates compare evenly.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date msgTime = sdf.parse(message.getTime());
            Date nowTime = sdf.parse(sdf.format(new Date()));
            // Whole minutes, truncated: a message 119 seconds old gives 119000 / 60000 = 1, so
            // recall is shown; at 120 seconds it gives 2 and recall is hidden.
            long times = (nowTime.getTime() - msgTime.getTime()) / (1000 * 60);
            // Recall needs all three: under two minutes old, a non-blank server id, and the
            // current user as sender.
            if (times < 2 && !CommonUtil.isBlank(message.getServeId()) && message.getFromuser().equals(ImApplication.userInfo.getId())) {
                mBinding.recallMessage.setVisibility(View.VISIBLE);
            } else {
                mBinding.recallMessage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All seven listeners behave the same way, so the receiver tells the actions apart by the
        // clicked view's id.
        mBinding.contentClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view,message);
                    dismiss();
                }
            }
        });
        mBinding.sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view,message);
                    dismiss();
                }
            }
        });
        mBinding.conversionTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view,message);
                    dismiss();
                }
            }
        });
        mBinding.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view,message);
                    dismiss();
                }
            }
        });
        mBinding.recallMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view,message);
                    dismiss();
                }
            }
        });
        mBinding.collectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view,message);
                    dismiss();
                }
            }
        });

        mBinding.addEmotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvents != null) {
                    mEvents.onClick(view,message);
                    dismiss();
                }
            }
        });

        StatusBarUtil.setWindowStatusBarColor(this);

        // Fixes the menu width at 248 dp converted to pixels and lets the height wrap its content.
        addContentView(mView, new LinearLayout.LayoutParams(UnitUtils.dip2px(mContext, 248), ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Does not inflate the layout or set listeners, so a dialog made this way has no menu.
     */
    public ChatOnLongDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChatOnLongDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Must be called before the user taps an option, otherwise the tap is ignored.
     */
    public void setmEvents(OnClickEvents event) {
        mEvents = event;
    }
}
