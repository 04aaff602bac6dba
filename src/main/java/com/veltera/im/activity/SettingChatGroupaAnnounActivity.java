/*
 * Shows a group's announcement and lets the group owner edit and publish it. onCreate loads the
 * group from the intent; for anyone other than the owner it hides the editor and cancel button and
 * shows a read-only card with the creator's avatar, name and time. The confirm button asks for
 * confirmation, then publishNotify sends the text to the server. On success a non-empty notice is
 * also posted as a sticky "@所有人" text message addressed to the group. A "群公告" event then carries
 * the new text, and the screen closes. An empty text is treated as clearing the announcement.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySettingChatGroupaAnnounBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.model.GroupInfoEntity;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.utils.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingChatGroupaAnnounActivity extends FitterBaseActivity {

    private ActivitySettingChatGroupaAnnounBinding mBinding;
    private GroupInfoEntity groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_chat_groupa_announ);

        // finish() does not return, so the title and listener setup below still runs when the
        // extra is missing. That setup doesn't read groupInfo until a click.
        if (CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))){
            finish();
        }else {
            groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");

            mBinding.content.setText(groupInfo.getData().getNotice());
            // Puts the cursor after the existing notice so the owner continues typing at the end.
            mBinding.content.setSelection(mBinding.content.getText().length());

            // The owner check compares the current user's id string with the group's uid turned
            // into a string. Only a match keeps the editable view.
            if(!ImApplication.userInfo.id.equals(groupInfo.getData().getUid()+"")){
                mBinding.topBar.cancel.setVisibility(View.GONE);
                mBinding.content.setVisibility(View.GONE);
                mBinding.container.setVisibility(View.VISIBLE);
                GlideLoader.LoderAvatar(this, groupInfo.getData().getCreatUser().getIcon(), mBinding.userIcon, 100);
                mBinding.userName.setText(groupInfo.getData().getCreatUser().getName());
                // The displayed time is the creator's utime, read as epoch milliseconds and
                // formatted to the minute.
                Date date_file = new Date(groupInfo.getData().getCreatUser().getUtime());
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String fileTime = df.format(date_file);
                mBinding.time.setText(fileTime);
                mBinding.announ.setText(groupInfo.getData().getNotice());
            }

        }

        mBinding.topBar.personalTitle.setText("群公告");
        mBinding.topBar.personalTitle.getPaint().setFakeBoldText(true);

        mBinding.topBar.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Uses the trimmed text. Non-empty text asks to publish and empty text asks to clear, but
        // both confirmations call publishNotify with that same text.
        mBinding.topBar.determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String notify = mBinding.content.getText().toString().trim();
                if (!CommonUtil.isBlank(notify)){
                    DialogManager.ShowConfirmDialog(
                            SettingChatGroupaAnnounActivity.this,
                            "该公告会通知全部群成员，是否发布？",
                            "取消", "发布", new DialogManager.Listener() {
                                @Override
                                public void onItemRight() {
                                    publishNotify(notify);

                                }

                                @Override
                                public void onItemLeft() {

                                }
                            });
                }
                else {
                    DialogManager.ShowConfirmDialog(
                            SettingChatGroupaAnnounActivity.this,
                            "确定清空群公告？",
                            "取消", "清空", new DialogManager.Listener() {
                                @Override
                                public void onItemRight() {
                                    publishNotify(notify);

                                }

                                @Override
                                public void onItemLeft() {

                                }
                            });
                }
            }
        });
    }
    /**
     * Sends the notice for the group's cgid and handles the server reply. A network error shows
     * a toast, and onAfter dismisses the loading dialog.
     */
    private void publishNotify(final String notify) {
        SendRequest.publishNotify(ImApplication.userInfo.token, String.valueOf(groupInfo.getData().getCgid()), notify, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "保存失败，请重试");

            }

            @Override
            public void onBefore(Request request, int id) {
                // Shown before the request starts, and onAfter hides it whether the request
                // succeeded or failed.
                showLoadingDialog("正在保存...");
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws when "success" is missing; the exception is caught below
                    // and printed, and nothing is shown to the user.
                    boolean is = jsonObject.getBoolean("success");
                    if (is) {
                        if (!CommonUtil.isBlank(notify)){
                            ChatMessage ChatMessageData = new ChatMessage();
                            ChatMessageData.setContentType("txt");
                            ChatMessageData.setContent("@所有人\n"+notify);
                            // Builds the mention list from the owner's uid followed by every
                            // member id, comma-separated. For example, owner 7 with members 3 and
                            // 9 gives "7,3,9".
                            String atId = groupInfo.getData().getUid()+"";

                            int size = groupInfo.getData().getUserList().size();
                            if (size>0){
                                for (int i = 0; i < size; i++) {
                                    atId = atId + ","  + groupInfo.getData().getUserList().get(i).getId();
                                }
                            }

                            ChatMessageData.setExtra(atId);

                            ChatMessageData.setSendMessagePersonnel(ImApplication.userInfo);
                            // The receiver is built from the group's own name, icon and cgid with
                            // type "group", so the message is addressed to the group chat.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setName(groupInfo.getData().getName());
                            userInfo.setIcon(groupInfo.getData().getIcon());
                            userInfo.setId(groupInfo.getData().getCgid()+"");
                            userInfo.setType("group");
                            ChatMessageData.setReceiveMessagePersonnel(userInfo);
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String time = df.format(new Date());
                            ChatMessageData.setTime(time);
                            ChatMessageData.setClientId(CommonUtil.getStringToDate(ChatMessageData.getTime()) + (int) (Math.random() * 1000.0));
                            ChatMessageData.setMsgState("read");
                            ChatMessageData.setProgress("true");
                            ChatMessageData.setPrompt("false");
                            ChatMessageData.setSendMsgState("send_chatmessage");
                            UniteUpdateDataModel model2 = new UniteUpdateDataModel();
                            model2.setKey("send_chatmessage");
                            model2.setValue(model2.toJson(ChatMessageData));
                            // Posted sticky so the chat screen can pick up the announcement
                            // message even if it subscribes after this activity closes.
                            EventBus.getDefault().postSticky(model2);
                        }

                        // Posted for both publishing and clearing, carrying the new text, which is
                        // empty after a clear.
                        UniteUpdateDataModel model = new UniteUpdateDataModel();
                        model.setKey("群公告");
                        model.setValue(notify);
                        EventBus.getDefault().post(model);
                        finish();

                    } else {
                        // On failure the server's "msg" is shown as a toast and the screen stays
                        // open for another try.
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(getApplication(), msg + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
