/*
 * Shows a red-envelope dialog for a chat message and, when the open image is tapped, claims the
 * envelope through SendRequest.openRedHongbao. The constructor fills in the sender avatar,
 * greeting and label. It picks the open or closed state from whether the current user sent the
 * envelope and from the message's open state. Group messages whose getUid is not "0" show an
 * alternate layout. A successful claim stores the received state in IMChatManager. It then posts
 * two sticky EventBus notices, one also saved locally, notifies the optional AdapterEvents
 * listener and opens HongBaoDetailsActivity. A server failure shows the returned msg as a toast.
 */
package com.veltera.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.RedEnvelopeEntity;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.R;
import com.veltera.im.activity.HongBaoDetailsActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ViewOpenHongbaoLayoutBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenHongbaoDialog extends Dialog {
    private Context mContext;
    private View mView;
    private ViewOpenHongbaoLayoutBinding mBinding;
    private RedEnvelopeEntity mRedEnvelope;
    private ChatMessage mChatMessage;


    /**
     * ImApplication.userInfo, redEnvelope.uid, redEnvelope.getUid and the message type and open
     * state all have equals called on them, so none may be null.
     */
    public OpenHongbaoDialog(@NonNull final Context context, final ChatMessage chatMessage, RedEnvelopeEntity redEnvelope) {
        super(context, R.style.MyMiddleDialogStyle);
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.view_open_hongbao_layout, null);
        mBinding = DataBindingUtil.bind(mView);
        mRedEnvelope = redEnvelope;
        mChatMessage = chatMessage;
        GlideLoader.LoderAvatar(mContext, redEnvelope.sendIcon, mBinding.hongbaoSenderAvatarImg, 100);
        mBinding.hongbaoZhufu.setText(redEnvelope.title);

        // Compares the envelope's sender uid with the current user to choose which label suffix is
        // shown.
        if (!redEnvelope.uid.equals(ImApplication.userInfo.getId()))
            mBinding.hongbaoSenderTv.setText(redEnvelope.userName + "的红包");
        else
            mBinding.hongbaoSenderTv.setText(redEnvelope.userName + "发的红包");


        mBinding.hongbaoStatusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The request is sent on every tap of the open image. A network failure shows a
                // short toast and leaves the dialog open.
                SendRequest.openRedHongbao(ImApplication.userInfo.getToken(), mRedEnvelope.id, new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(ImApplication.mContext, "网络异常,请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // optBoolean yields false when "success" is missing, so a malformed
                            // reply takes the toast branch.
                            if (json.optBoolean("success")) {
                                // The claim result supplies the ids, names and remainNum used in
                                // both notices below.
                                RedEnvelopeEntity redResultEntity = RedEnvelopeEntity.getInstanceFromJson(json.optJSONObject("data"));
                                mChatMessage.setRedReceiveState("已领取");
                                // mChatMessage and the constructor's chatMessage are the same
                                // object, so this state is also what the listener and the details
                                // screen receive.
                                IMChatManager.getInstance(ImApplication.mContext).updateRedOpenState(ImApplication.userInfo.getId(), mChatMessage);

                                ChatMessage chat = new ChatMessage();
                                chat.setState(mChatMessage.getState());
                                chat.setSendMessagePersonnel(ImApplication.userInfo);

                                UserInfo receiverInfo = new UserInfo();
                                // The receiver is the other party in the conversation. If the
                                // current user sent the original message, the to-user fields are
                                // used. Otherwise the from-user is used, with getUserIcon for
                                // groups and getAvatar for other types.
                                if (chatMessage.getFromuser().equals(ImApplication.userInfo.getId())) {
                                    receiverInfo.setId(chatMessage.getTouser());
                                    receiverInfo.setName(chatMessage.getTousernick());
                                    receiverInfo.setRemark(chatMessage.getTouserremark());
                                    receiverInfo.setIcon(chatMessage.getUserIcon());
                                    receiverInfo.setType(chatMessage.getType());
                                } else {
                                    receiverInfo.setId(chatMessage.getFromuser());
                                    receiverInfo.setName(chatMessage.getFromusernick());
                                    if (chatMessage.getType().equals("group"))
                                        receiverInfo.setIcon(chatMessage.getUserIcon());
                                    else
                                        receiverInfo.setIcon(chatMessage.getAvatar());
                                    receiverInfo.setType(chatMessage.getType());
                                }

                                chat.setReceiveMessagePersonnel(receiverInfo);
                                // The time string has second precision, and clientId is parsed
                                // back from that same string, so both change only once per second.
                                chat.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                                chat.setClientId(CommonUtil.getStringToDate(chat.getTime()));

                                chat.setContentType("notice");
                                chat.setMsgState("read");
                                chat.setProgress("true");
                                chat.setPrompt("false");
                                chat.setRedOpenState("true");
                                // content goes into the notice posted under
                                // "ImSocketService_Seng", and contentR goes into the local
                                // message. The default texts apply when the current user sent the
                                // envelope. Otherwise the names come from redResultEntity, through
                                // getUserName for content and userName for contentR.
                                String content = "你领取了自己的红包";
                                String contentR = "你领取了自己的红包";

                                if (!ImApplication.userInfo.getId().equals(mRedEnvelope.uid)) {
                                    content = redResultEntity.getUserName + "领取了你的红包";
                                    contentR = "你领取了" + redResultEntity.userName + "的红包";
                                }

                                // A suffix is appended to both texts only when the result's getUid
                                // is "0" and remainNum is exactly 0.
                                if (redResultEntity.getUid.equals("0") && redResultEntity.remainNum == 0) {
                                    content += ",你的红包已被领完";
                                    contentR += "," + redResultEntity.userName + "的红包已被领完";
                                }

                                chat.setContent(content);

                                // The extra payload is nested: title, redId, uid and myuid are
                                // serialized to a string stored under "extra", beside type 8. An
                                // example is {"type":8,"extra":"{\"title\":...}"}. If a put fails,
                                // the partly filled object is still used.
                                JSONObject redInfo = new JSONObject();
                                JSONObject noticeExtra = new JSONObject();
                                String extra = "";
                                try {

                                    redInfo.put("title", content);
                                    redInfo.put("redId", redResultEntity.id);
                                    redInfo.put("uid", redResultEntity.uid);
                                    redInfo.put("myuid", ImApplication.userInfo.getId());

                                    noticeExtra.put("type", 8);
                                    noticeExtra.put("extra", redInfo.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                extra = noticeExtra.toString();
                                chat.setExtra(extra);

                                UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                                updateDataModel.setKey("ImSocketService_Seng");
                                updateDataModel.setValue(updateDataModel.toJson(chat));
                                // EventBus keeps one sticky event per class. The later
                                // CHAT_NEW_MESSAGE post replaces this one as the value delivered
                                // to subscribers that register afterwards.
                                EventBus.getDefault().postSticky(updateDataModel);


                                // The dialog is dismissed before the listener runs, and the
                                // listener sees the open state already set to "true".
                                dismiss();
                                chatMessage.setRedOpenState("true");
                                if (events != null) {
                                    events.Click(chatMessage);
                                }
                                chatMessage.setRedReceiveState("已领取");
                                // Persists the updated message to the recent-chat record after the
                                // listener has run.
                                IMChatManager.getInstance(ImApplication.mContext).updateRecentChatUnread(ImApplication.userInfo.getId(), chatMessage);


                                JSONObject localRedInfo = new JSONObject();
                                JSONObject localNoticeExtra = new JSONObject();
                                String localExtra = "";
                                try {

                                    localRedInfo.put("title", contentR);
                                    localRedInfo.put("redId", redResultEntity.id);
                                    localRedInfo.put("uid", redResultEntity.uid);
                                    localRedInfo.put("myuid", ImApplication.userInfo.getId());

                                    localNoticeExtra.put("type", 8);
                                    localNoticeExtra.put("extra", localRedInfo.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                localExtra = localNoticeExtra.toString();

                                ChatMessage p = new ChatMessage();
                                p.setState(mChatMessage.getState());
                                p.setSendMessagePersonnel(ImApplication.userInfo);
                                p.setReceiveMessagePersonnel(receiverInfo);
                                // The time is set 1000 ms ahead of now, so time, clientId and
                                // serveId are one second later than the first notice's. For
                                // example, 12:00:00 becomes 12:00:01.
                                p.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date().getTime() + 1000));
                                p.setClientId(CommonUtil.getStringToDate(p.getTime()));
                                p.setContentType("notice");
                                p.setServeId(CommonUtil.getStringToDate(p.getTime()));
                                p.setMsgState("read");
                                p.setProgress("true");
                                p.setPrompt("true");
                                p.setRedOpenState("true");
                                p.setContent(contentR);
                                p.setExtra(localExtra);
                                // Unlike the first notice, this message has msgFrom "1", prompt
                                // "true", a success send state and a serveId, and it is also saved
                                // through IMChatManager.
                                p.setMsgFrom("1");
                                p.setSendMsgState("send_chatmessage_success");
                                UniteUpdateDataModel newMessageModel = new UniteUpdateDataModel();
                                newMessageModel.setKey("CHAT_NEW_MESSAGE");
                                newMessageModel.setValue(newMessageModel.toJson(p));
                                EventBus.getDefault().postSticky(newMessageModel);
                                IMChatManager.getInstance(ImApplication.mContext).save(p);

                                Intent createIntent = new Intent(mContext, HongBaoDetailsActivity.class);
                                createIntent.putExtra("chatMessage", chatMessage);
                                // The transition starts from the tapped image v, and mContext must
                                // be an Activity for this cast.
                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext,
                                        v, mContext.getResources().getString(R.string.title_activity_hong_bao_details));
                                ActivityCompat.startActivity(mContext, createIntent, options.toBundle());

                            } else {
                                // getString throws when "msg" is absent. The outer catch then
                                // swallows it and no toast appears.
                                String msg = json.getString("msg");
                                ToastUtils.showShort(ImApplication.mContext, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // The details link is hidden by default. Only the sender branches and the already-opened
        // branch make it visible.
        mBinding.hongbaoDetails.setVisibility(View.GONE);

        // Sender with getUid "0": the open image is enabled and details are shown. Sender
        // otherwise: a closed, disabled image with the greeting hidden. Non-sender: open and
        // enabled only when the message's open state is exactly "false"; any other value gives the
        // closed image with the status text shown.
        if (redEnvelope.uid.equals(ImApplication.userInfo.getId())) {//自己发的红包
            if (redEnvelope.getUid.equals("0")) {//可领取
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.open_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.GONE);
                mBinding.hongbaoStatusImg.setEnabled(true);
                mBinding.hongbaoStatusImg.setFocusable(true);
                mBinding.hongbaoDetails.setVisibility(View.VISIBLE);
            } else {//不可领取
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.shut_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.GONE);
                mBinding.hongbaoStatusImg.setEnabled(false);
                mBinding.hongbaoStatusImg.setFocusable(false);
                mBinding.hongbaoZhufu.setVisibility(View.GONE);
                mBinding.hongbaoDetails.setVisibility(View.VISIBLE);
            }
        } else {
            if (chatMessage.getRedOpenState().equals("false")) {
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.open_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.GONE);
                mBinding.hongbaoStatusImg.setEnabled(true);
                mBinding.hongbaoStatusImg.setFocusable(true);
            } else {
                mBinding.hongbaoStatusImg.setImageResource(R.drawable.shut_hongbao_img);
                mBinding.hongbaoStatus.setVisibility(View.VISIBLE);
                mBinding.hongbaoStatusImg.setEnabled(false);
                mBinding.hongbaoStatusImg.setFocusable(false);
                mBinding.hongbaoZhufu.setVisibility(View.GONE);
                mBinding.hongbaoDetails.setVisibility(View.VISIBLE);
            }
        }

        mBinding.shutImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Opens the details screen without a transition, then closes the dialog.
        mBinding.hongbaoDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent createIntent = new Intent(mContext, HongBaoDetailsActivity.class);
                createIntent.putExtra("chatMessage", chatMessage);
                ((Activity) mContext).startActivity(createIntent);
                dismiss();
            }
        });


        // In a group, a getUid other than "0" replaces the status layout with the alternate layout
        // and reloads the sender avatar into it. Every other case keeps the status layout.
        if (mChatMessage.getType().equals("group")) {
            if (!redEnvelope.getUid.equals("0")) {
                mBinding.statusLayout.setVisibility(View.GONE);
                mBinding.exclusiveLyaout.setVisibility(View.VISIBLE);
                mBinding.exclusiveSenderAvatarImg.setVisibility(View.VISIBLE);
                mBinding.exclusiveSendName.setText("来自" + redEnvelope.userName);
                GlideLoader.LoderAvatar(mContext, redEnvelope.sendIcon, mBinding.exclusiveSenderAvatarImg, 100);
            } else {
                mBinding.statusLayout.setVisibility(View.VISIBLE);
                mBinding.exclusiveLyaout.setVisibility(View.GONE);
                mBinding.exclusiveSenderAvatarImg.setVisibility(View.GONE);
            }

        } else {
            mBinding.statusLayout.setVisibility(View.VISIBLE);
            mBinding.exclusiveLyaout.setVisibility(View.GONE);
            mBinding.exclusiveSenderAvatarImg.setVisibility(View.GONE);
        }

        StatusBarUtil.setWindowStatusBarColor(this);

        // The bound view is added to fill the dialog window.
        this.addContentView(mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * This constructor and the next skip inflating and binding, so a dialog built through them has
     * no envelope layout and mBinding stays null.
     */
    protected OpenHongbaoDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public OpenHongbaoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Optional listener that is null-checked before use, so it only needs setting before a claim
     * succeeds.
     */
    private AdapterEvents events;

    public void setEvents(AdapterEvents events) {
        this.events = events;
    }
}
