/*
 * The conversation tab of the main screen. It shows the same list as ChatMessageActivity and keeps
 * it current through ChatMessageActivity's shared list methods; the title bar's right item opens
 * the "+" menu (group chat, add friend, scan).
 */
package com.veltera.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baselibrary.MessageBus;
import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.MainMessageAdapter;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.AddFriendActivity;
import com.veltera.im.activity.ChatMessageActivity;
import com.veltera.im.activity.CreateChatGroupActivity;
import com.veltera.im.activity.IMChatActivity;
import com.veltera.im.activity.ImNoticeActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainMessageLayoutBinding;
import com.veltera.im.fragment.base.FitterBaseFragment;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.utils.MainMessageRecycleviewDiffUtil;
import com.baselibrary.utils.PermissionUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.MainPopupWindow;
import com.veltera.im.view.RecycleViewDivider;
import com.zxing.CommonScanActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The list is read from IMChatManager once in onCreateView and handed to MainMessageAdapter. After
 * that it changes in three ways: the sticky EventBus handlers pass it to ChatMessageActivity's
 * update methods, a long-press delete removes a row, and onResume reloads it from the database
 * after a chat or notice was opened. Each path refreshes the adapter. The delete and the reload
 * also post an "unReadMessage" MessageBus so the badge is recounted.
 */
public class MainMessageFragment extends FitterBaseFragment implements OnTitleBarListener, CustomClickEvents {
    private FragmentMainMessageLayoutBinding mBinding;
    /**
     * Kept here so getUnreadCount, the delete handler and the event handlers work on the list the
     * adapter was last given. onResume swaps in a newly loaded list and passes that one to
     * refreshData.
     */
    private List<ChatMessage> messageAdapterList; //主页消息
    private IMChatManager imChatManager; //聊天管理数据库操作
    private MainMessageAdapter adapter; // 主页消息
    /**
     * One code serves both the camera permission request and the scanner's activity result, so
     * onRequestPermissionsResult and onActivityResult each check for it before acting.
     */
    private static final int RESULT_SCAN = 100; //请求扫码的标识
    /**
     * The peer of the chat opened from this list; with isUpdate it keeps that row's unread count
     * at zero while the chat is open.
     */
    private String IMChatID;
    /**
     * Set when a chat or notice is opened from the list. onResume then reloads the list once and
     * clears the flag. The current value is also passed with IMChatID to every updateMessageList
     * call.
     */
    private boolean isUpdate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned root to the container
        // itself; attaching it here as well would give the view two parents and fail.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_message_layout, container, false);
        imChatManager = IMChatManager.getInstance(getActivity().getApplication());
        // ImApplication.userInfo must already hold the signed-in user at this point, since its id
        // selects whose chat list is loaded.
        messageAdapterList = imChatManager.getMainChatList(ImApplication.userInfo.getId());
        adapter = new MainMessageAdapter(getActivity(), messageAdapterList);
        mBinding.ChatList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.ChatList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.ChatList.setAdapter(adapter);
        // The divider is 1 thick in divide_color, and its left edge is inset by 71 dp converted to
        // pixels, so row separators start 71 dp in from the left rather than at the edge.
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.divide_color));
        divider.setLeft(UnitUtils.dip2px(getActivity(), 71));
        mBinding.ChatList.addItemDecoration(divider);
        mBinding.titlebar.setOnTitleBarListener(this);
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(Object o, int position) {
                ChatMessage item = (ChatMessage) o;
                // Only "friend" and "group" rows open IMChatActivity and only "notice" rows open
                // ImNoticeActivity; tapping a row of any other type does nothing.
                if (item.getType().equals("friend") || item.getType().equals("group")) {  //普通聊天类型
                    // The unread count is read before it is zeroed so IMChatActivity still
                    // receives the original number in "unreadCount". For example, a row with 4
                    // unread passes 4 to the chat while the row itself drops to 0.
                    int unread = item.getUnreadCount();
                    item.setUnreadCount(0);
                    item.setHintState("read");
                    // chatUser builds the peer from the row, and its id is kept as IMChatID for
                    // later updateMessageList calls.
                    UserInfo user = ChatMessageActivity.chatUser(item);
                    IMChatID = user.getId();
                    Intent intent = new Intent(getActivity(), IMChatActivity.class);
                    intent.putExtra("userInfo", user);
                    intent.putExtra("chat_type", item.getType());
                    intent.putExtra("unreadCount", unread);
                    // Set before startActivity so that when the user returns and this fragment
                    // resumes, onResume reloads the list from the database.
                    isUpdate = true;
                    startActivity(intent);
                } else if (item.getType().equals("notice")) { //通知聊天
                    ImNoticeActivity.startChat(getActivity(), ImApplication.userInfo.getId(), item.getType(), item.getFromuser());
                    // Unlike the chat branch, a notice row is not changed here; it is marked read
                    // in the database through imChatManager.read, and the reload in onResume shows
                    // the result.
                    imChatManager.read(ImApplication.userInfo.getId(), item);
                    isUpdate = true;
                }
            }

            @Override
            public void onLongClick(Object o, int position) {
                ChatMessage item = (ChatMessage) o;
                // The left button "取消" does nothing; the right button "删除" runs the deletion. The
                // message warns that the chat's history will be cleared.
                DialogManager.ShowConfirmDialog(getActivity(), "删除后，将清空改聊天的消息记录", "取消", "删除", new DialogManager.Listener() {
                    @Override
                    public void onItemLeft() {
                    }

                    @Override
                    public void onItemRight() {
                        // The row is deleted from the database first, then the same object is
                        // removed from the in-memory list and the adapter is refreshed, so the
                        // stored and shown lists match. The posted "unReadMessage" lets the badge
                        // drop the deleted row's unread count.
                        imChatManager.deleteChatFriend(ImApplication.userInfo.getId(), item);
                        messageAdapterList.remove(item);
                        adapter.refreshData(messageAdapterList);
                        EventBus.getDefault().post(new MessageBus.Builder().codeType("unReadMessage").build());
                    }
                });
            }
        });
        // Registered once the list exists: the sticky events are delivered at registration.
        EventBus.getDefault().register(this);
        // Posted after the list is loaded and the handlers are registered, so the badge is
        // recomputed once the initial list is in place.
        EventBus.getDefault().post(new MessageBus.Builder().codeType("unReadMessage").build());
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView so each created view is registered exactly
        // once. EventBus refuses to register a subscriber that is still registered, which is what
        // would happen if the view were recreated without this call.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unread messages of the chats that are not muted: the count of the tab's badge.
     */
    public int getUnreadCount() {
        // A chat counts as muted when its setting entity has shield set; a row with no setting
        // entity counts as not muted. Example: rows with 2, 5 (shielded) and 3 unread give 5. A
        // null list gives 0.
        int count = 0;
        if (messageAdapterList != null) {
            for (ChatMessage item : messageAdapterList) {
                if (item.getSettingEntity() == null || !item.getSettingEntity().getShield()) {
                    count += item.getUnreadCount();
                }
            }
        }
        return count;
    }

    /**
     * Because the subscription is sticky, the last UniteUpdateDataModel posted before registration
     * is delivered as soon as onCreateView registers. MAIN mode runs the list and adapter changes
     * on the UI thread. Priority 97 only orders this handler among other subscribers to the same
     * event type.
     */
    @Subscribe(sticky = true, priority = 97, threadMode = ThreadMode.MAIN)
    public void getMessage(UniteUpdateDataModel model) {
        ChatMessageActivity.updateMessageList(model, messageAdapterList, adapter, isUpdate, IMChatID);
    }

    /**
     * Uses the same sticky, main-thread delivery: the last MainMessage posted is applied through
     * updateChatSetting to the shared list and adapter as soon as the fragment registers.
     */
    @Subscribe(sticky = true, priority = 99, threadMode = ThreadMode.MAIN)
    public void MainMessage(MainMessage mainMessage) {
        ChatMessageActivity.updateChatSetting(mainMessage, messageAdapterList, adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so a later resume without opening a chat skips
        // the database read.
        if (isUpdate) {
            isUpdate = false;
            List<ChatMessage> messages = imChatManager.getMainChatList(ImApplication.userInfo.getId());
            // The diff between the freshly loaded list and the current one is dispatched first, so
            // the adapter gets item-level change notices. The new list then replaces the field and
            // is passed to refreshData.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MainMessageRecycleviewDiffUtil(messages, messageAdapterList));
            diffResult.dispatchUpdatesTo(adapter);
            messageAdapterList = messages;
            adapter.refreshData(messages);
            //同步红点
            EventBus.getDefault().post(new MessageBus.Builder().codeType("unReadMessage").build());
        }
    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
        // A new popup is built on each tap and anchored below the title bar; taps on its items
        // come back to this fragment's Click method.
        MainPopupWindow popupWindow = new MainPopupWindow(getActivity());
        popupWindow.setCustomClickEvents(this);
        popupWindow.showAsDropDown(mBinding.titlebar);
    }

    @Override
    public void Click(View v, String text) {
        // A null view is ignored, and ids other than the three menu items fall through with no
        // action.
        if (v != null) {
            int id = v.getId();
            if (id == R.id.openGroupChat) {
                //创建群聊
                startActivity(new Intent(getActivity(), CreateChatGroupActivity.class));
            } else if (id == R.id.addFriend) {
                //添加好友
                startActivity(new Intent(getActivity(), AddFriendActivity.class));
            } else if (id == R.id.openScan) {
                //打开扫一扫
                if (PermissionUtils.checkPermissionAllGranted(getActivity(), PermissionUtils.CAMERA)) {
                    // The scanner starts at once when camera permission is already granted.
                    // Otherwise the answer to the permission request arrives in
                    // onRequestPermissionsResult under the same code.
                    startActivityForResult(new Intent(getActivity(), CommonScanActivity.class), RESULT_SCAN);
                } else {
                    requestPermissions(PermissionUtils.camera, RESULT_SCAN);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RESULT_SCAN) {
            // If any single permission is denied, the app's settings page opens and the method
            // stops; the scanner starts only when none is denied.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.openAppDetails(getActivity(), "储存和相机");
                    return;
                }
            }
            startActivityForResult(new Intent(getActivity(), CommonScanActivity.class), RESULT_SCAN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns an intent is handled. The string extra
        // "ScanningResult" goes to openScanResult, which decides what the scanned text opens.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_SCAN && data != null) {
            ChatMessageActivity.openScanResult(getActivity(), data.getStringExtra("ScanningResult"));
        }
    }
}
