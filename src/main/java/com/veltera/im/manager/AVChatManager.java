/*
 * Builds outgoing one-to-one chat messages (a fixed text message, an audio/video call start notice
 * and a call stop notice) and can also open the video chat screen for a friend given by numeric
 * id. Each send method fills a ChatMessage, with the sender taken from ImApplication.userInfo,
 * stamps it with the current time and a client id, wraps it as JSON in a UniteUpdateDataModel
 * keyed "send_chatmessage" and posts it as a sticky EventBus event for whichever subscriber does
 * the actual sending. ImApplication.userInfo must be set before any send method runs. The manager
 * keeps no state of its own.
 */
package com.veltera.im.manager;

import android.app.Activity;
import android.content.Intent;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.activity.VideoAChatctivity;
import com.veltera.im.application.ImApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AVChatManager {
    private static AVChatManager mInstance;

    /**
     * Lazily creates the single instance on first call; since the class has no fields, every
     * caller shares one stateless object.
     */
    public static AVChatManager getInstance() {
        if (mInstance == null) {
            mInstance = new AVChatManager();
        }
        return mInstance;
    }

    /**
     * Builds a placeholder friend whose id, name and icon are all the decimal form of id, so id 42
     * gives "42" for each, then opens the video chat screen in the "video_send" role with that
     * friend attached as "ChatFriend".
     */
    public void sendAVMessage(Activity mActivity, int id) {
        UserInfo info = new UserInfo();
        info.setId(String.valueOf(id));
        info.setName(String.valueOf(id));
        info.setIcon(String.valueOf(id));
        info.setType("friend");
        Intent intent = new Intent(mActivity, VideoAChatctivity.class);
        intent.putExtra("type", "video_send");
        intent.putExtra("ChatFriend", info);
        mActivity.startActivity(intent);
    }

    /**
     * Sends the fixed text content to the friend with this id; like the placeholder above, the
     * recipient's nick, remark and icon are all just the id as a string.
     */
    public void sendTxtMessage(int id) {
        ChatMessage item = new ChatMessage();
        item.setMaster(ImApplication.userInfo.id);
        item.setFromuser(ImApplication.userInfo.id);
        item.setFromusernick(ImApplication.userInfo.name);
        item.setFromuserremark(ImApplication.userInfo.remark);
        item.setNickname(ImApplication.userInfo.name);
        item.setTouser(String.valueOf(id));
        item.setTousernick(String.valueOf(id));
        item.setTouserremark(String.valueOf(id));
        item.setUserIcon(String.valueOf(id));
        item.setType("friend");
        item.setContentType("txt");
        item.setContent("内容");
        // Time has second precision, so messages created within the same second share this string.
        String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());// 当前时间
        item.setTime(datetime);
        // The client id combines the value derived from the timestamp string with a random integer
        // from 0 to 999, because Math.random() returns a value in [0, 1) that is scaled and
        // truncated.
        item.setClientId(CommonUtil.getStringToDate(item.getTime()) + (int) (Math.random() * (1000)));
        item.setMsgState("read");
        item.setProgress("true");
        item.setPrompt("false");
        item.setSendMsgState("send_chatmessage");

        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(item));
        // A sticky post is held by EventBus and also delivered to subscribers that register later;
        // a newer sticky UniteUpdateDataModel replaces the held one.
        EventBus.getDefault().postSticky(model);
    }

    /**
     * userInfo must be non-null; the message tells the peer which channel to join, and both
     * parties are described inside the extra JSON.
     */
    public void sendStartAVMessage(UserInfo userInfo, String channel) {
        ChatMessage item = new ChatMessage();
        item.setMaster(ImApplication.userInfo.id);
        item.setFromuser(ImApplication.userInfo.id);
        item.setFromusernick(ImApplication.userInfo.name);
        item.setFromuserremark(ImApplication.userInfo.remark);
        item.setNickname(ImApplication.userInfo.name);
        item.setTouser(userInfo.getId());
        item.setTousernick(userInfo.getName());
        item.setTouserremark(userInfo.getName());
        item.setUserIcon(userInfo.getName());
        item.setType("friend");

        JSONObject extra = new JSONObject();
        try {
            extra.put("avType", "2");
            extra.put("avChatType", "1");
            extra.put("joinChannel", channel);// 频道名称

            JSONObject mSponsor = new JSONObject();
            mSponsor.put("id", ImApplication.userInfo.id);// 发起方id
            mSponsor.put("name", ImApplication.userInfo.name);// 发起方名称
            mSponsor.put("icon", ImApplication.userInfo.name);
            // sponsor and receiversObject are stored as JSON strings nested inside extra, not as
            // objects, so a reader must parse them a second time.
            extra.put("sponsor", mSponsor.toString());
            JSONObject mReceivers = new JSONObject();
            mReceivers.put("id", userInfo.getId());// 参与方
            mReceivers.put("name", userInfo.getName());
            mReceivers.put("icon", userInfo.getName());
            extra.put("receiversObject", mReceivers.toString());
            extra.put("content", "开始音视频通话");
            item.setExtra(extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        item.setContentType("avchat_start");
        item.setContent("开始音视频通话");
        String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());// 当前时间
        item.setTime(datetime);
        item.setClientId(CommonUtil.getStringToDate(item.getTime()) + (int) (Math.random() * (1000)));
        item.setMsgState("read");
        item.setProgress("true");
        item.setPrompt("false");
        item.setSendMsgState("send_chatmessage");

        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(item));
        EventBus.getDefault().postSticky(model);
    }

    /**
     * status 1 yields the normal end text and 2 the unanswered-call text; any other value leaves
     * content out of extra, while avStopType still carries the raw status.
     */
    public void sendStopAVMessage(UserInfo userInfo, String channel, int status) {
        ChatMessage item = new ChatMessage();
        item.setMaster(ImApplication.userInfo.id);
        item.setFromuser(ImApplication.userInfo.id);
        item.setFromusernick(ImApplication.userInfo.name);
        item.setFromuserremark(ImApplication.userInfo.remark);
        item.setNickname(ImApplication.userInfo.name);
        item.setTouser(userInfo.getId());
        item.setTousernick(userInfo.getName());
        item.setTouserremark(userInfo.getName());
        item.setUserIcon(userInfo.getName());
        item.setType("friend");

        JSONObject extra = new JSONObject();
        try {
            extra.put("avType", "2");
            extra.put("avChatType", "1");
            extra.put("joinChannel", channel);// 频道名称

            JSONObject mSponsor = new JSONObject();
            mSponsor.put("id", ImApplication.userInfo.id);
            mSponsor.put("name", ImApplication.userInfo.name);
            mSponsor.put("icon", ImApplication.userInfo.name);
            // The current user is recorded under "leaver" here, not "sponsor" as in the start
            // message.
            extra.put("leaver", mSponsor.toString());
            extra.put("avStopType", status);

            if (status == 1) {
                extra.put("content", "结束音视频通话");
            } else if (status == 2) {
                extra.put("content", "暂时无人接听,结束通话");
            }

            item.setExtra(extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        item.setContentType("avchat_stop");
        // The top-level content is the same end text for every status; only extra distinguishes
        // the reason.
        item.setContent("结束音视频通话");
        String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());// 当前时间
        item.setTime(datetime);
        item.setClientId(CommonUtil.getStringToDate(item.getTime()) + (int) (Math.random() * (1000)));
        item.setMsgState("read");
        item.setProgress("true");
        item.setPrompt("false");
        item.setSendMsgState("send_chatmessage");

        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(item));
        EventBus.getDefault().postSticky(model);
    }
}
