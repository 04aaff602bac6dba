/*
 * Application entry point that sets up process-wide helpers (message center, shared preferences,
 * AutoSize, title bar style, chat database) in onCreate and then registers itself on the default
 * EventBus. From then on it reacts to sticky events. UniteUpdateDataModel events carry
 * chat-message state changes, which are saved through IMChatManager, or network changes, which
 * start or stop the IM and AV services. MainMessage events handle logout and reload the per-friend
 * chat settings. Priority -100 subscribers on the same event types drop the leftover sticky event
 * so it is not replayed to later registrants. The user, the chat-settings map and the login marker
 * are static state shared by these handlers and by setUserInfo, which starts the services once a
 * user is known.
 */
package com.veltera.im.application;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.util.Log;

import com.baselibrary.WebUserInfo;
import com.hjq.bar.TitleBar;
import com.hjq.bar.style.TitleBarLightStyle;
import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.ChatSettingEntity;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.gangtie.ImSocketService;
import com.veltera.baseim.service.gangtie.MsgPushService;
import com.veltera.baseim.utils.ChatDBHelper;
import com.veltera.baseim.utils.NetChangeReceiver;
import com.baselibrary.utils.MsgCache;
import com.veltera.baseim.utils.NetUtil;
import com.veltera.im.IMSharedPreferences.ImSharedPreferences;
import com.veltera.im.activity.ApplyHintActivity;
import com.veltera.im.download.DownLoadManager;
import com.veltera.im.manager.MessageCenterManager;
import com.veltera.im.service.AVChatService;

import io.agora.AgoraAPIOnlySignal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ImApplication extends BaseApplication {

    private static final String TAG = "ImApplication";

    // 消息推送管理器
    public static MessageCenterManager messageCenterManager;
    // 上传下载管理器
    private static DownLoadManager downLoadManager;

    // 用户信息
    public static volatile UserInfo userInfo = new UserInfo();

    public static volatile int keyboardheight = 0;

    /**
     * Empty until either logout branch sets it to the re-login marker string; setUserInfo does not
     * reset it.
     */
    public static volatile String login = "";

    // Application整个生命周期有效
    public static Context mContext;
    /**
     * Assigned in onCreate and read directly by getMetaData, so getMetaData must only be used
     * after onCreate has run.
     */
    public static ContextWrapper mContextWrapper;

    /**
     * mContext is captured first because the preferences init and the context wrapper are built
     * from it. EventBus registration comes last: sticky subscribers receive already-posted sticky
     * events at registration, so those events arrive only after the database helper and managers
     * are set up.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //获取上下文
        mContext = getApplicationContext();

        messageCenterManager = MessageCenterManager.getInstance();
        //初始化sp
        ImSharedPreferences.init(mContext);

        //-------------------------------支持Fragment----------------------------------//
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true);
        //---------------------------------支持titlebar----------------------------------//
        TitleBar.initStyle(new TitleBarLightStyle(this));

        //改变上下文
        mContextWrapper = getContextWrapper();

        //初始化数据库
        new ChatDBHelper(this);

        EventBus.getDefault().register(this);
        registerReceiver(new NetChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Runs on an EventBus background thread. Priority 100 puts it ahead of the priority -100
     * cleanup subscribers for the same event type in delivery order.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.ASYNC)
    public void getMessage(UniteUpdateDataModel uniteUpdateDataModel) {
        // 无网络时消息标记为发送失败
        if (!NetUtil.getNetWork(getBaseContext()) && !uniteUpdateDataModel.getKey().equals("send_chatmessage_fail")
                && !uniteUpdateDataModel.getKey().equals("NETWORK_NONE")) {
            // When offline, any event whose key is not already the failure key is rewritten. The
            // replacement event carries the same message JSON with its state set to
            // send_chatmessage_fail. The message is also saved here, so the failure state is
            // stored before the reposted event is handled.
            UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
            updateDataModel.setKey("send_chatmessage_fail");
            ChatMessage chatMessage = uniteUpdateDataModel.Json_Model(ChatMessage.class);
            chatMessage.setSendMsgState("send_chatmessage_fail");
            updateDataModel.setValue(updateDataModel.toJson(chatMessage));
            IMChatManager.getInstance(mContext).save(chatMessage);

            // Removing the original, then whatever UniteUpdateDataModel is still sticky, leaves no
            // sticky copy of this type. The post below is then the only one kept, since EventBus
            // holds one sticky event per class.
            EventBus.getDefault().removeStickyEvent(uniteUpdateDataModel);
            UniteUpdateDataModel updateEvent = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
            if (updateEvent != null) {
                Log.i(TAG, "删除事件了:");
                EventBus.getDefault().removeStickyEvent(updateEvent);
            }

            // The repost is delivered to this method again. Its key now equals the failure key, so
            // it skips this branch and reaches the send_chatmessage_fail case, which saves the
            // message once more.
            EventBus.getDefault().postSticky(updateDataModel);
            return;
        }

        Log.e("EventBus", "测试...在Aoolication操作数据库.....");
        switch (uniteUpdateDataModel.getKey()) {
            // Either connection type restarts the IM socket service. If no Agora signalling API
            // exists yet, it calls setupAgoraEngine; otherwise it starts the AV chat service.
            case "NETWORK_WIFI":
            case "NETWORK_MOBILE":
                if (userInfo == null) {
                    break;
                }
                ImSocketService.startImService(mContext);
                if (getmAgoraAPI() == null) {
                    setupAgoraEngine();
                } else {
                    AVChatService.startAVChatService(mContext);
                }
                break;
            // Stops the two services that the connected branches start.
            case "NETWORK_NONE":
                stopService(new Intent(mContext, ImSocketService.class));
                stopService(new Intent(mContext, AVChatService.class));
                break;
            // Audio, pic, video and location messages go through updateMediaFail instead of a
            // plain save; every other content type is saved as is.
            case "send_chatmessage":
                ChatMessage chatMessage = uniteUpdateDataModel.Json_Model(ChatMessage.class);
                if (chatMessage.getContentType().equals("audio") ||
                        chatMessage.getContentType().equals("pic") ||
                        chatMessage.getContentType().equals("video") ||
                        chatMessage.getContentType().equals("location")) {
                    IMChatManager.getInstance(getApplicationContext()).updateMediaFail(chatMessage);
                } else {
                    IMChatManager.getInstance(mContext).save(chatMessage);
                }
                break;
            case "send_chatmessage_success":
                // 数据的修改
                ChatMessage chatMsg = uniteUpdateDataModel.Json_Model(ChatMessage.class);
                // For an extra whose type is 16, the message is saved only when the nested extra's
                // GMid equals the current user's id, or when no user is set; otherwise the handler
                // returns without saving.
                // A malformed extra is only logged, and the message is still saved.
                if (!chatMsg.getExtra().isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(chatMsg.getExtra());
                        if (jsonObject.optString("type").equals("16")) {
                            JSONObject object = new JSONObject(jsonObject.optString("extra"));
                            UserInfo currentUser = userInfo;
                            if (currentUser != null && !object.optString("GMid").equals(currentUser.getId())) {
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                IMChatManager.getInstance(mContext).save(chatMsg);
                break;
            // This key and the two below differ only in name: each parses the message and saves it
            // unchanged.
            case "send_chatmessage_fail":
                // 数据的修改
                ChatMessage chatMsgs = uniteUpdateDataModel.Json_Model(ChatMessage.class);
                IMChatManager.getInstance(mContext).save(chatMsgs);
                break;
            case "proceed":
                // 数据的修改
                ChatMessage msg = uniteUpdateDataModel.Json_Model(ChatMessage.class);
                IMChatManager.getInstance(mContext).save(msg);
                break;
            case "updata_Local_data":
                // 数据的修改
                ChatMessage up_msg = uniteUpdateDataModel.Json_Model(ChatMessage.class);
                IMChatManager.getInstance(mContext).save(up_msg);
                break;
        }
    }

    // Map 记录当前好友的消息设置
    public static Map<String, ChatSettingEntity> ChatSettingMap = new HashMap<>();

    /**
     * Runs on the main thread at priority 100. It first removes every sticky event of every type,
     * so neither the triggering MainMessage nor a pending UniteUpdateDataModel is replayed to
     * subscribers that register later.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void MainMessage(MainMessage mainMessage) {
        EventBus.getDefault().removeAllStickyEvents();
        switch (mainMessage.getKey()) {
            // Full logout stops polling and the IM, AV and push services, and forgets the user and
            // the chat settings. It also removes the cached user and the stored login. It then
            // opens ApplyHintActivity tagged ExitLogin in a new task, clearing the existing one.
            case "ExitLogin":
                if (messageCenterManager != null) {
                    messageCenterManager.stopPolling();
                }
                ChatSettingMap.clear();
                userInfo = null;
                login = "重新登录";
                EventBus.getDefault().removeStickyEvent(mainMessage);

                //断开im，自己的轮询
                stopService(new Intent(mContext, ImSocketService.class));
                stopService(new Intent(mContext, AVChatService.class));
                stopService(new Intent(mContext, MsgPushService.class));

                //清除缓存
                MsgCache.get(mContext).remove("user_info");
                setWebUser("", "", "", "");
                ImSharedPreferences.exitLogin();
                EventBus.getDefault().removeAllStickyEvents();
                Intent intentLogin = new Intent(mContext, ApplyHintActivity.class);
                intentLogin.putExtra("type", "ExitLogin");
                intentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentLogin);
                break;
            // Does the same teardown as ExitLogin but leaves the cached user and the stored
            // preferences in place, and tags the activity with type logout.
            case "SOCKET_USER_LOGOUT":
                if (messageCenterManager != null) {
                    messageCenterManager.stopPolling();
                }
                ChatSettingMap.clear();
                userInfo = null;
                login = "重新登录";

                //断开im，自己的轮询
                stopService(new Intent(mContext, ImSocketService.class));
                stopService(new Intent(mContext, AVChatService.class));
                stopService(new Intent(mContext, MsgPushService.class));

                Intent intent = new Intent(mContext, ApplyHintActivity.class);
                intent.putExtra("type", "logout");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                EventBus.getDefault().removeStickyEvent(mainMessage);
                UniteUpdateDataModel updateEvent = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
                if (updateEvent != null) {
                    Log.i(TAG, "删除事件了:");
                    EventBus.getDefault().removeStickyEvent(updateEvent);
                }
                EventBus.getDefault().removeAllStickyEvents();
                break;
            // Rebuilds the friend-id-to-setting map for the current user. It is cleared first so
            // entries for removed friends do not linger. Because it reads userInfo, a user must
            // have been set since the last logout.
            case "ChatSetting":
                ChatSettingMap.clear();
                List<ChatSettingEntity> list = ChatSettingManager.getInstance().queryAll(userInfo.getId());
                if (list.size() > 0) {
                    for (ChatSettingEntity entity : list) {
                        // If two entities share a friend id, the one listed last wins.
                        ChatSettingMap.put(entity.getFriend(), entity);
                    }
                }
                break;
        }
    }

    private static void setWebUser(String id, String token, String name, String icon) {
        WebUserInfo web = getInstance().getWebUserInfo();
        web.setId(id);
        web.setToken(token);
        web.setName(name);
        web.setIcon(icon);
        MsgCache.get(mContext).put("web_user_info", web);
    }

    /**
     * Call after login, and only after onCreate, since it uses mContext; a null argument does
     * nothing. It stores the user's toString form in preferences and the object in MsgCache under
     * user_info, the key ExitLogin removes. It then starts the IM service and the AV side the same
     * way as the network handler, and reloads chat settings like the ChatSetting event.
     */
    public static void setUserInfo(UserInfo userNowInfo) {
        if (userNowInfo != null) {
            // Cleared before the reload below so a previous user's settings do not survive the
            // switch.
            ChatSettingMap.clear();
            userInfo = userNowInfo;
            ImSharedPreferences.setValue("nowUserInfo", userInfo.toString());
            // 保存到缓存
            MsgCache.get(mContext).put("user_info",userInfo);
            // the account is the web side's user too (the fields its login bridge sets)
            setWebUser(userInfo.getId(), userInfo.getToken(), userInfo.getName(), userInfo.getIcon());

            // 启动 IM ：服务
            ImSocketService.startImService(mContext);

            // 启动 Agora ：服务
            if (getmAgoraAPI() == null) {
                setupAgoraEngine();
            } else {
                AVChatService.startAVChatService(mContext);
            }

            List<ChatSettingEntity> list = ChatSettingManager.getInstance().queryAll(userInfo.getId());
            if (list.size() > 0) {
                for (ChatSettingEntity entity : list) {
                    ChatSettingMap.put(entity.getFriend(), entity);
                }
            }
        }
    }

    /**
     * Runs after the priority 100 handlers in delivery order and drops whichever
     * UniteUpdateDataModel is still sticky. This main-thread subscriber and the background-thread
     * deleteSticky both receive every such event; the null check makes a second removal a no-op.
     */
    @Subscribe(priority = -100, sticky = true, threadMode = ThreadMode.MAIN)
    public void deleteMainSticky(UniteUpdateDataModel uniteUpdateDataModel) {
        // 清除保留的消息实体
        UniteUpdateDataModel stickyEvent = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
        if (stickyEvent != null)
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        Log.i(TAG, "删除消息体的EventBus,Main线程.");
    }

    /**
     * On a MainMessage it removes only the sticky UniteUpdateDataModel. The MainMessage's own
     * sticky copy is removed by the priority 100 handler's removeAllStickyEvents.
     */
    @Subscribe(priority = -100, sticky = true, threadMode = ThreadMode.MAIN)
    public void deleteSticky(MainMessage mainMessage) {
        UniteUpdateDataModel stickyEvent = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
        if (stickyEvent != null)
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        Log.i(TAG, "清除好友消息设置的EventBus,Main线程");
    }

    /**
     * Background-thread counterpart of deleteMainSticky, with the same removal.
     */
    @Subscribe(priority = -100, sticky = true, threadMode = ThreadMode.ASYNC)
    public void deleteSticky(UniteUpdateDataModel uniteUpdateDataModel) {
        // 清除保留的消息实体
        UniteUpdateDataModel stickyEvent = EventBus.getDefault().getStickyEvent(UniteUpdateDataModel.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        Log.i(TAG, "删除消息体的EventBus,子线程.");
    }

    /**
     * 获取上传下载管理器
     */
    public static DownLoadManager getUploadDownloadManager() {
        // Created on the first call and reused afterwards; it needs mContext, so call it only
        // after onCreate.
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager(mContext);
        }
        return downLoadManager;
    }

    /**
     * 获取版本号或渠道标签, 失败或未知属性时返回空字符串.
     *
     * @param appName "version" 或 "channel"
     * @return 对应的值
     */
    public static String getMetaData(String appName) {
        //获取版本号
        if (appName.equals("version")) {
            // Takes the package name from a newly built wrapper and the package manager from
            // mContextWrapper. Any failure is printed and returns an empty string.
            try {
                String pkName = getContextWrapper().getPackageName();
                return mContextWrapper.getPackageManager().getPackageInfo(pkName, 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        //渠道标签
        if (appName.equals("channel")) {
            // Reads the channel entry from the application's manifest meta-data. A missing
            // meta-data bundle or a non-String value throws; that exception is caught and an empty
            // string is returned.
            try {
                ApplicationInfo appInfo = mContextWrapper.getPackageManager().getApplicationInfo(mContextWrapper.getPackageName(), PackageManager.GET_META_DATA);
                return (String) appInfo.metaData.get("channel");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Builds a new wrapper on every call; onCreate keeps one of these in mContextWrapper.
     */
    private static ContextWrapper getContextWrapper() {
        return new ContextWrapper(mContext);
    }

    private static volatile AgoraAPIOnlySignal m_agoraAPI;

    public static AgoraAPIOnlySignal getmAgoraAPI() {
        return m_agoraAPI;
    }

    public static void setupAgoraEngine() {
        m_agoraAPI = AgoraAPIOnlySignal.getInstance(mContext, "YOUR_AGORA_APP_ID");
        AVChatService.startAVChatService(mContext);
    }
}
