/*
 * Shows the incoming friend requests as a paged list and lets the user accept or decline each one.
 * Paging is cursor-based: a refresh asks for 25 items from cursor "0" and replaces the rows, while
 * load-more asks from the nextCursor of the last parsed page and appends. The loadMore flag, set
 * before the request, tells the shared response handler which of the two to do, and completeView
 * resets it. Accepting or declining calls the server, updates the item's status in place, and an
 * accept also posts a sticky EventBus event carrying a notice chat message. The screen also opens
 * user search, contact import after the contacts permission is granted, and an applicant's
 * profile.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hjq.bar.OnTitleBarListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.PermissionUtils;
import com.veltera.im.Adapter.AddFrirndListAdapter;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityAddNewFriendLayoutBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.model.AddFrirndQequest;
import com.veltera.im.utils.GsonUtils;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewFriendActivity extends FitterBaseActivity implements AdapterEvents, ItemClickListener {
    private static final int REQUEST_CONTACTS = 100;
    private ActivityAddNewFriendLayoutBinding mBinding;
    /**
     * Backing list given to the adapter; its contents are changed through the adapter's
     * refreshData and loadMoreData.
     */
    private List<AddFrirndQequest.DataBean> mlist = new ArrayList<>();
    private AddFrirndListAdapter mAdapter;
    /**
     * Last parsed page; onLoadMore reads its hasnext flag and cursor, so it stays null until the
     * first response arrives.
     */
    private AddFrirndQequest addFrirndEntity;
    /**
     * True only from a load-more trigger until completeView, so the next response is appended
     * instead of replacing the rows.
     */
    private boolean loadMore = false;
    private int size = 25;
    /**
     * Cursor for the next page; "0" is the value a refresh uses to start from the first page.
     */
    private String nextCursor = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_friend_layout);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);

        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Intent search = new Intent(AddNewFriendActivity.this, AddFriendActivity.class);
                startActivity(search);
            }
        });

        mBinding.addPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this returns false, the contacts screen is opened later from
                // onRequestPermissionsResult, once REQUEST_CONTACTS comes back with every
                // permission granted.
                if (checkPermissions(PermissionUtils.CONTACTS, REQUEST_CONTACTS)) {
                    Intent add = new Intent(AddNewFriendActivity.this, AddPhoneContactsActivity.class);
                    startActivity(add);
                }
            }
        });

        mAdapter = new AddFrirndListAdapter(this, mlist);
        mAdapter.setEvents(this);
        mAdapter.setOnItemClickListener(this);
        mBinding.addRecord.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mBinding.addRecord.getItemAnimator()).setSupportsChangeAnimations(false);
        RecycleViewDivider devide = new RecycleViewDivider(this, 1, 1, getResources().getColor(R.color.divide_color));
        // The divider starts 76dp from the left edge, converted to pixels for this device.
        devide.setLeft(UnitUtils.dip2px(this, 76));
        mBinding.addRecord.addItemDecoration(devide);
        mBinding.addRecord.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.addRecord.setRefreshProgressStyle(23);
        mBinding.addRecord.setLoadingMoreProgressStyle(23);
        mBinding.addRecord.setFootViewText(getResources().getString(R.string.loading), getResources().getString(R.string.noMore));
        mBinding.addRecord.setAdapter(mAdapter);
        mBinding.addRecord.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // loadMore is left false here, so the response replaces the whole list starting
                // again from cursor "0".
                friendsNoticePager(size, "0");
            }

            @Override
            public void onLoadMore() {
                // Whether another page exists comes from the last response. For example, a first
                // page with hasnext true and cursor C makes this request 25 items from C and
                // append them.
                if (addFrirndEntity.isHasnext()) {
                    nextCursor = addFrirndEntity.getNextCursor();
                    loadMore = true;
                    friendsNoticePager(size, nextCursor);
                } else {
                    // With no further page, the footer indicator is stopped without sending a
                    // request.
                    completeView();
                }
            }
        });

        mBinding.searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent search = new Intent(AddNewFriendActivity.this, AddFriendActivity.class);
                startActivity(search);
            }
        });

        mBinding.addRecord.refresh();
        // Loads the first page; loadMore is still false, so the result fills the list as a
        // refresh.
        friendsNoticePager(size, "0");
    }

    /**
     * Runs after every handled response and when paging has ended, so both indicators stop and the
     * next response defaults to replacing the rows.
     */
    private void completeView() {
        loadMore = false;
        mBinding.addRecord.refreshComplete();
        mBinding.addRecord.loadMoreComplete();
    }


    /**
     * 好友申请列表
     *
     * @param size
     * @param cursor
     */
    private void friendsNoticePager(int size, String cursor) {
        SendRequest.friendsNoticePager(ImApplication.userInfo.token, String.valueOf(size), cursor, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                addFrirndEntity = GsonUtils.parseJsonToBean(response, AddFrirndQequest.class);
                // An empty page changes nothing, so a refresh that returns no items keeps the rows
                // already shown.
                if (addFrirndEntity.getData().size() > 0) {
                    if (loadMore) {
                        mAdapter.loadMoreData(addFrirndEntity.getData());
                    } else {
                        mAdapter.refreshData(addFrirndEntity.getData());
                    }
                }
                // Runs whether or not items arrived, so the refresh and load-more indicators
                // always stop after a response.
                completeView();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                completeView();
            }
        });

    }

    /**
     * 请求权限回调
     *
     * @param requestCode  权限请求码
     * @param permissions  权限
     * @param grantResults 允许状态
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            boolean isSuccess = true;
            // 判断权限是否全部允许
            for (int i = 0; i < PermissionUtils.contacts.length; i++) {
                // The check runs over the expected contacts permissions; a result array shorter
                // than that list, such as an empty one from a cancelled request, counts as denied.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isSuccess = false;
                    break;
                }
            }
            // 如果请求已经被允许
            if (isSuccess) {
                Intent phone = new Intent(AddNewFriendActivity.this, AddPhoneContactsActivity.class);
                startActivity(phone);
            } else {
                // On denial the user is sent to this app's system details screen, where
                // permissions can be granted by hand.
                PermissionUtils.openAppDetailsInit(AddNewFriendActivity.this);
            }
        }
    }

    @Override
    public void Click(Object object) {
        // Builds a UserInfo from the request: the applicant's name fills both name and remark,
        // extStr becomes the icon, the uid becomes a string id, and the request status is copied
        // into isFriends. It travels as the "user" extra, so UserInfo must be Serializable or
        // Parcelable.
        if (object instanceof AddFrirndQequest.DataBean) {
            AddFrirndQequest.DataBean about = (AddFrirndQequest.DataBean) object;
            Intent intent = new Intent(this, UserInfoActivity.class);
            UserInfo userInfo = new UserInfo();
            userInfo.setIsFriends(about.getStatus());
            userInfo.setName(about.getApplayName());
            userInfo.setRemark(about.getApplayName());
            userInfo.setId(about.getApplayUid() + "");
            userInfo.setIcon(about.getExtStr());
            intent.putExtra("user", userInfo);
            startActivity(intent);
        }
    }

    @Override
    public void onButtonClick(final Object object, int position) {
        if (object instanceof AddFrirndQequest.DataBean) {
            final AddFrirndQequest.DataBean dataBean = (AddFrirndQequest.DataBean) object;
            // The left button declines and the right button accepts; both send the request's own
            // id, not the applicant's uid.
            DialogManager.ShowConfirmDialog(AddNewFriendActivity.this, "加为好友？", "不同意", "同意", new DialogManager.Listener() {
                @Override
                public void onItemLeft() {

                    SendRequest.disagreeNotice(ImApplication.userInfo.token, String.valueOf(dataBean.getId()), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.show("请求错误");
                        }

                        // onBefore and onAfter wrap each call with the loading dialog, so it
                        // closes whether the call succeeds or fails.
                        @Override
                        public void onBefore(Request request, int id) {
                            showLoadingDialog();
                        }

                        @Override
                        public void onAfter(int id) {
                            hideLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getBoolean throws when "success" is missing, and that case is
                                // only logged. On success the item is marked with status 3 in
                                // memory and redrawn, without reloading the list.
                                if (jsonObject.getBoolean("success")) {
                                    dataBean.setStatus(3);
                                    mAdapter.notifyDataSetChanged();
                                    ToastUtils.show("已拒绝申请");
                                } else {
                                    ToastUtils.show(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }

                @Override
                public void onItemRight() {

                    SendRequest.agreeNotice(ImApplication.userInfo.token, String.valueOf(dataBean.getId()), new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.show("请求错误");
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            showLoadingDialog();
                        }

                        @Override
                        public void onAfter(int id) {
                            hideLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getBoolean("success")) {
                                    // Status 2 marks the request as accepted in memory; the notice
                                    // below is sent only after the server reports success.
                                    dataBean.setStatus(2);
                                    mAdapter.notifyDataSetChanged();
                                    //发送消息通知
                                    sendNoticeMessage(dataBean);
                                    ToastUtils.show("已加为好友");
                                } else {
                                    ToastUtils.show(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds a notice chat message addressed to the other party's id, using the applicant's name
     * and icon, and hands it on as an EventBus event instead of sending it from here. The time is
     * formatted to the second, and the clientId is derived from that formatted string. The extra
     * field holds JSON with type "9" and a nested JSON object, stored as a string, whose title
     * repeats the content.
     */
    private void sendNoticeMessage(AddFrirndQequest.DataBean dataBean) {


        try {

            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
            chatMessage.setTouser(dataBean.getOtherId() + "");
            chatMessage.setTousernick(dataBean.getApplayName());
            chatMessage.setTouserremark(dataBean.getApplayName());
            chatMessage.setUserIcon(dataBean.getExtStr());
            chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()));
            chatMessage.setType("friend");
            chatMessage.setContentType("notice");
            chatMessage.setMsgState("read");
            chatMessage.setProgress("true");
            chatMessage.setPrompt("false");
            chatMessage.setContent(getUserInfo().getName() + "" + "已添加了" + dataBean.getApplayName() + "，现在可以聊天了。");

            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", chatMessage.getContent());
            json.put("type", "9");
            json.put("extra", jsonObject.toString());
            chatMessage.setExtra(json.toString());
            chatMessage.setSendMsgState("send_chatmessage");

            UniteUpdateDataModel model = new UniteUpdateDataModel();
            model.setKey("send_chatmessage");
            String strChatMessage = model.toJson(chatMessage);
            // The message is stored as a JSON string under the key "send_chatmessage". It is
            // posted sticky, so a subscriber that registers after the post still receives the
            // latest event of this type.
            model.setValue(strChatMessage);

            //发布通知
            EventBus.getDefault().postSticky(model);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing; this screen responds to adapter input only through Click and onButtonClick.
     */
    @Override
    public void onItemClick(Object object, int position) {

    }
}
