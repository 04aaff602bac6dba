/*
 * Hosts a picker screen launched by another app or by the chat UI. It logs in, confirms a login,
 * or sends a share or forwarded message to recent chats. onCreate reads the launch extras and
 * picks a panel. For external shares, uploadShareInfo builds the shared ChatMessage on a worker
 * thread. initShareView and initData fill the recent-contact list from the local chat database.
 * Taps either open a confirm dialog at once (single mode) or build up a selection of at most nine
 * (multi mode). sendMessageUsers posts one sticky EventBus event per recipient, then either shows
 * a success dialog or finishes. The result handed back to the caller always uses RESULT_OK, with a
 * "result" extra of "success" or "cancel".
 */
package com.veltera.im.activity.share;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.gangtie.ImSocketService;
import com.veltera.baseim.utils.BitmapUtils;
import com.veltera.baseim.utils.ChatDBHelper;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.FileUtils;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.ChoiceFriendListAdpter;
import com.veltera.im.Adapter.SelectedFriendListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.activity.ShareUserListActivity;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityShareChatListBinding;
import com.veltera.im.utils.GlideLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareChatListAvtivity extends FitterBaseActivity implements View.OnClickListener, ItemClickListener, SelectedFriendListAdapter.OnSelectedItemClickListener {
    private static final String TAG = "ShareChatListAvtivity";
    private ActivityShareChatListBinding mBinding;
    /**
     * Contacts currently shown, rebuilt from the chat_recent table on every initData call, so
     * check flags on these objects reset whenever the list reloads.
     */
    private List<UserInfo> mList = new ArrayList<>();
    /**
     * Derived view of mList: updataJoinFriends refills it with every entry whose check flag is 2;
     * it is never edited directly.
     */
    private List<UserInfo> selectedList = new ArrayList<>();
    /**
     * Scratch list reused by the search box; it is cleared on each keystroke and handed to the
     * adapter as the filtered data.
     */
    private List<UserInfo> searchList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private ChoiceFriendListAdpter friendsAdapter;
    private SelectedFriendListAdapter selectedAdapter;
    private UserInfo userInfo;
    /**
     * Starts empty rather than null so the equals checks in setShareMessageDialog also work on the
     * forwarding path, where uploadShareInfo never runs.
     */
    private String shareType = "";

    private String type;
    private String className;
    private String packageName;
    private ChatMessage chatMessage;
    private String friend;
    private boolean timeline;

    /**
     * Replaced by the "ImageByte" extra for text shares; the empty default only holds until then.
     */
    private byte[] thumbData = new byte[0];
    private String url, desc, strTitle;
    private int thumbW, thumbH, imageW, imageH;
    private byte[] bytesThumb;

    /**
     * Stays empty until the thumbnail or image upload responds, so a text share's extra JSON first
     * carries an empty thumUrl.
     */
    private String imageUrl = "";
    private String icon = "";
    private String name = "";

    /**
     * Without extras the screen backs out at once. The forwarding type uses the ChatMessage passed
     * in the bundle and skips the token check. Every other type first checks for a stored token.
     * With a token, the IM service starts and the login-confirm or share panel appears. Without
     * one, share data is still prepared and the login form is shown, and GameLogin later reveals
     * the right panel. Portrait is forced only outside forwarding. The EventBus registration at
     * the end happens on every path, matching the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityShareChatListBinding) getViewData(this, R.layout.activity_share_chat_list);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            type = intent.getStringExtra("type");
            packageName = intent.getStringExtra("packageName");
            className = intent.getStringExtra("className");
            LogUtil.i(TAG, "onCreate: type " + type);
            if (type.equals("type_zhuanfa")) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    chatMessage = (ChatMessage) bundle.getSerializable("ChatMessage");
                    friend = bundle.getString("friend");
                } else {
                    onBackPressed();
                }

                initShareView();
                mBinding.shareLayout.setVisibility(View.VISIBLE);
            } else {
                // getUserInfo() is read again here instead of reusing a field, because userInfo is
                // only assigned once a token is known to exist.
                if (!CommonUtil.isBlank(getUserInfo().getToken())) {
                    userInfo = getUserInfo();

                    ImSocketService.startImService(getApplication());

                    if (type.equals("type_login")) {
                        mBinding.loginLayout.loginView.setVisibility(View.VISIBLE);
                    } else if (type.equals("type_share")) {
                        uploadShareInfo(intent);
                        initShareView();
                        mBinding.shareLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (type.equals("type_share")) {
                        // Share data is prepared before login so it is ready by the time GameLogin
                        // shows the share panel.
                        uploadShareInfo(intent);
                    }
                    mBinding.licensedLayout.licensedView.setVisibility(View.VISIBLE);
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            onBackPressed();
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on a plain thread with the loading dialog up, and replaces chatMessage with a new
     * object. Text shares become a "share" message whose extra JSON holds title, url, desc,
     * thumbnail url, icon and name. Image shares become a "pic" message, taken either from a
     * remote URL or from raw bytes written to a temp file. Uploads are asynchronous. Their
     * callbacks patch chatMessage in place after the dialog is already hidden. A send that starts
     * before the response arrives therefore carries the pre-upload values.
     */
    private void uploadShareInfo(final Intent intent) {
        showLoadingDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                chatMessage = new ChatMessage();
                shareType = intent.getStringExtra("shareType");
                if (shareType.equals("type_share_txt")) {

                    url = intent.getStringExtra("url");
                    strTitle = intent.getStringExtra("title");
                    desc = intent.getStringExtra("desc");
                    thumbData = intent.getByteArrayExtra("ImageByte");
                    icon = intent.getStringExtra("icon");
                    name = intent.getStringExtra("name");

                    // The thumbnail bytes are decoded and then re-encoded into a temp JPEG so they
                    // can go through the file upload call.
                    Bitmap bitmap = thumbData != null ? BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length) : null;
                    File file1 = FileUtils.createTempFile(System.currentTimeMillis() + "_Thumb.jpg");

                    JSONObject extra = null;
                    try {
                        extra = new JSONObject();
                        extra.put("title", strTitle);
                        extra.put("url", url);
                        extra.put("desc", desc);
                        extra.put("thumUrl", imageUrl);
                        extra.put("icon", icon);
                        extra.put("name", name);

                        // The extra is written once now, with an empty thumUrl, so the message is
                        // usable even if the upload fails or never answers.
                        chatMessage.setExtra(extra.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    chatMessage.setContentType("share");

                    if (BitmapUtils.createBitmapToFile(bitmap, file1)) {
                        final JSONObject finalExtra = extra;

                        SendRequest.getUpFile(file1, new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // The server reply is expected to be JSON whose "ok" field is
                                    // the uploaded file's URL; a missing field lands in the catch
                                    // and leaves the earlier extra in place.
                                    imageUrl = jsonObject.getString("ok");
                                    if (shareType.equals("type_share_txt")) {
                                        // Re-serialising finalExtra replaces the whole extra
                                        // string; only thumUrl changes, since the other keys were
                                        // put before the upload began.
                                        finalExtra.put("thumUrl", imageUrl);
                                        chatMessage.setExtra(finalExtra.toString());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(okhttp3.Call call, Exception e, int id) {

                            }
                        });
                    }

                } else if (shareType.equals("type_share_image")) {
                    String thumbUrl = intent.getStringExtra("imageUrl");
                    icon = intent.getStringExtra("icon");
                    name = intent.getStringExtra("name");
                    // A remote image URL takes priority: it fills content, url and thumbnail, and
                    // no upload happens.
                    if (thumbUrl != null) {
                        chatMessage.setContent("" + thumbUrl);
                        chatMessage.setUrl("" + thumbUrl);
                        chatMessage.setThumbnailUrl("" + thumbUrl);
                        chatMessage.setContentType("pic");
                    } else {
                        byte[] bytesImage = intent.getByteArrayExtra("bytesImage");
                        if (bytesImage != null) {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytesImage, 0, bytesImage.length);
                            final File file = FileUtils.createTempFile(System.currentTimeMillis() + "_IMG.jpg");

                            // Before upload the message points at the local temp file; only url is
                            // later swapped for the server URL, while content and thumbnail keep
                            // the local name and path.
                            chatMessage.setContent(file.getName());
                            chatMessage.setUrl(file.getPath());
                            chatMessage.setThumbnailUrl(file.getAbsolutePath());
                            chatMessage.setContentType("pic");

                            if (BitmapUtils.createBitmapToFile(bitmap, file)) {
                                SendRequest.getUpFile(file, new StringCallback() {
                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            imageUrl = jsonObject.getString("ok");
                                            if (shareType.equals("type_share_image")) {
                                                chatMessage.setUrl(imageUrl);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(okhttp3.Call call, Exception e, int id) {

                                    }
                                });
                            } else {
                                // If the bitmap cannot be written, the message keeps type "pic"
                                // but gets empty content, url and thumbnail.
                                chatMessage.setContent("");
                                chatMessage.setUrl("");
                                chatMessage.setThumbnailUrl("");
                                chatMessage.setContentType("pic");
                            }
                        }
                    }
                }
                // Reached on every branch, including an unknown shareType, so the loading dialog
                // shown at the start is always hidden when local setup ends.
                hideLoadingDialog();
            }
        }).start();

    }

    /**
     * Sets the header for choosing recipients and starts in single-choice mode, tracked by the
     * menu's tag. It also wires the "more friends" link to open ShareUserListActivity with the
     * same type, shareType, message and name. initData(false) loads the list. The search box
     * filters mList by name prefix, case-sensitively, so typing "Al" keeps "Alice" but not
     * "alice". Clearing the box restores the full list. When mList is empty, a non-empty query
     * leaves the adapter unchanged.
     */
    private void initShareView() {
        mBinding.title.setText("选择");
        mBinding.menu.setText("多选");
        mBinding.menu.setTag(MENU_STATE.MENU_STATE_ONE);
        mBinding.tvMorefriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareChatListAvtivity.this, ShareUserListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("shareType", shareType);
                bundle.putSerializable("ChatMessage", chatMessage);
                bundle.putString("name", name);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        selectedAdapter = new SelectedFriendListAdapter(this, selectedList);
        linearLayoutManager = new LinearLayoutManager(getApplication());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.selectedListView.setLayoutManager(linearLayoutManager);
        mBinding.selectedListView.setAdapter(selectedAdapter);
        selectedAdapter.setOnItemClickListener(this);
        initData(false);

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchList.clear();
                if (charSequence != null) {
                    String str = charSequence.toString();
                    if (charSequence.toString().equals("")) {
                        friendsAdapter.refreshData(mList);
                    } else {
                        if (mList.size() > 0) {
                            for (UserInfo u : mList) {
                                if (u.getName().startsWith(str)) {
                                    searchList.add(u);
                                }
                            }
                            friendsAdapter.refreshData(searchList);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Used for the login-confirm path: it returns the current user's id as "code", with fixed
     * "result" and "state" extras, then closes the screen.
     */
    private void ResultActivity(UserInfo userInfo) {
        Intent intent = new Intent();
        intent.putExtra("result", "success");
        intent.putExtra("code", getUserInfo().id);
        intent.putExtra("state", "state");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * In single mode a tap goes straight to the confirm dialog with just that contact. In multi
     * mode the tap's check state is not changed here; updataJoinFriends only collects entries
     * whose flag is 2. Once nine are selected, tapping an entry whose flag is already 1 still
     * refreshes. Any other entry is forced back to 1 with a toast, so a tenth contact cannot join.
     */
    @Override
    public void onItemClick(Object _object, int position) {
        UserInfo userInfo = (UserInfo) _object;
        if (mBinding.menu.getTag().equals(MENU_STATE.MENU_STATE_ONE)) {
            List<UserInfo> list = new ArrayList<>();
            list.add(userInfo);
            setShareMessageDialog(list, this.chatMessage);
        } else {
            if (selectedList.size() < 9) {
                updataJoinFriends(userInfo);
            } else {
                if (userInfo.getCheck() == 1) {
                    updataJoinFriends(userInfo);
                } else {
                    userInfo.setCheck(1);
                    friendsAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(getApplication(), "最多选择9个好友和群组");
                }
            }
        }
    }

    /**
     * Tapping a chip in the horizontal selected strip unchecks that contact (flag 1), and the
     * recount then drops it from selectedList.
     */
    @Override
    public void onSelectedItemClick(Object _object, int position) {
        UserInfo userInfo = (UserInfo) _object;
        userInfo.setCheck(1);
        updataJoinFriends(userInfo);
    }

    /**
     * Rebuilds selectedList from scratch by scanning mList, so it always matches the flags, e.g.
     * flags [2,1,2] give two selected. Clearing the search box at the end fires onTextChanged with
     * empty text, which puts the full list back in the adapter.
     */
    private void updataJoinFriends(UserInfo userInfo) {
        selectedList.clear();
        for (int i = 0; i < mList.size(); i++) {
            UserInfo temp = mList.get(i);
            if (temp.getCheck() == 2) {
                selectedList.add(temp);
            }
        }
        refreshView();
        friendsAdapter.notifyDataSetChanged();
        selectedAdapter.refreshData(selectedList);
        mBinding.selectedListView.smoothScrollToPosition(selectedAdapter.getItemCount());
        mBinding.etSearch.setText("");
    }

    /**
     * Builds the menu label from the selection count, e.g. three selected shows the multi label
     * followed by "(3)". With none selected it shows the single-choice label.
     */
    public void refreshView() {
        String menu = "单选";
        if (selectedList.size() > 0) {
            menu = "多选" + "(" + selectedList.size() + ")";
        }

        mBinding.menu.setText(menu);

    }

    /**
     * Builds a new adapter over a freshly queried list, which is how switching modes resets every
     * check flag. isMore tells the adapter whether to show check boxes.
     */
    private void initData(boolean isMore) {
        // GetRecentList's parameter is matched against the username column, and the current user's
        // id is what is passed.
        mList = GetRecentList(getUserInfo().getId());
        mBinding.shareUserList.setLayoutManager(new LinearLayoutManager(getApplication()));
        mBinding.shareUserList.setNestedScrollingEnabled(false);
        friendsAdapter = new ChoiceFriendListAdpter(getApplication(), mList);
        friendsAdapter.setCheck(isMore);
        mBinding.shareUserList.setAdapter(friendsAdapter);
        friendsAdapter.setOnItemClickListener(this);
    }

    /**
     * The layout is set on the window after show() so it replaces the default alert content.
     * Recipients appear in a five-column grid, and an image share also previews msg's url. Send
     * runs sendMessageUsers on a new thread, because that method sleeps between recipients, and
     * closes the dialog at once.
     */
    private void setShareMessageDialog(final List<UserInfo> userList, final ChatMessage msg) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
        window.setContentView(R.layout.view_share_messages_dialog_alert);
        RecyclerView recyclerView = window.findViewById(R.id.recyclerView);
        ImageView shareImage = window.findViewById(R.id.shareImage);
        // On the forwarding path shareType is still empty, so the preview stays hidden there.
        if (shareType.equals("type_share_image")) {
            shareImage.setVisibility(View.VISIBLE);
            GlideLoader.LoderAvatar(getApplication(), msg.getUrl(), shareImage);
        }
        GridLayoutManager linearManage = new GridLayoutManager(getApplication(), 5);
        linearManage.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearManage);
        recyclerView.setAdapter(new SelectedFriendListAdapter(this, userList));
        TextView content = window.findViewById(R.id.content);
        TextView cancel = window.findViewById(R.id.cancel);
        TextView send = window.findViewById(R.id.sendMsg);
        if (type.equals("type_zhuanfa")) {
            content.setText(msg.getContentDescr());
        } else {
            send.setText("分享");
            content.setText("" + msg.getContentDescr());
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sendMessageUsers(userList, msg);
                    }
                }).start();

                dialog.cancel();
            }
        });
    }

    /**
     * Clones the message once and reuses that copy for every recipient, overwriting sender,
     * receiver, time, client id and state fields each pass. The value is serialised with toJson
     * before posting, so each event carries its own recipient. The 500 ms sleep spaces out the
     * posts, e.g. five recipients take about 2.5 s. This activity also subscribes to
     * UniteUpdateDataModel, but the "send_chatmessage" key matches neither branch in onEvent, so
     * its own posts are ignored there.
     */
    private void sendMessageUsers(final List<UserInfo> userList, ChatMessage cm1) {
        //发送给不同的人
        ChatMessage msg;
        msg = cm1.clone();
        showLoadingDialog("发送中...");
        for (UserInfo u : userList) {
            msg.setSendMessagePersonnel(ImApplication.getUserInfo());
            msg.setReceiveMessagePersonnel(u);
            msg.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // The client id joins the parsed send time with the recipient's id, so recipients sent
            // within the same second still get distinct ids.
            msg.setClientId(CommonUtil.getStringToDate(msg.getTime()) + u.id);
            msg.setServeId("");
            msg.setMsgState("read");
            msg.setProgress("true");
            msg.setPrompt("false");
            msg.setSendMsgState("send_chatmessage");

            UniteUpdateDataModel dataModel = new UniteUpdateDataModel();
            dataModel.setKey("send_chatmessage");
            dataModel.setValue(dataModel.toJson(msg));
            EventBus.getDefault().postSticky(dataModel);
            try {
                Thread.currentThread();
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        hideLoadingDialog();

        // External shares report success to the caller before the success dialog. Forwarded
        // messages just close, unless the content type is "plugins". The dialog work goes through
        // runOnUiThread because this method runs on a worker thread.
        if (!type.equals("type_zhuanfa")) {
            Intent intent = new Intent();
            intent.putExtra("result", "success");
            setResult(RESULT_OK, intent);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setShareSucceedDialog(userList.get(0));

                }
            });
        } else {
            if (msg.getContentType().equals("plugins")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setShareSucceedDialog(userList.get(0));

                    }
                });
            } else {
                finish();
            }

        }
    }

    /**
     * Not cancelable, so the user must pick a button. One returns to the calling app, labelled
     * with its name when the caller supplied one. The other opens MainActivity with the first
     * recipient. The density is reset to a 375-wide design before inflating, so the dialog keeps
     * its intended scale.
     */
    private void setShareSucceedDialog(final UserInfo user) {
        AutoSizeCompat.autoConvertDensity(this.getResources(), 375, true);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
        window.setContentView(R.layout.view_share_succeed_dialog_alert);

        TextView game = window.findViewById(R.id.game);
        TextView app = window.findViewById(R.id.app);
        if (!CommonUtil.isBlank(name)) {
            game.setText("返回" + name);
        }
        game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShareChatListAvtivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", user);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * With a selection pending, the menu button opens the confirm dialog for it. Otherwise it
     * flips between single and multi mode and reloads the list. The back button reports "cancel"
     * to external callers before leaving.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.menu) {
            if (selectedList.size() > 0) {
                setShareMessageDialog(selectedList, this.chatMessage);
            } else {
                if (mBinding.menu.getTag().equals(MENU_STATE.MENU_STATE_ONE)) {
                    mBinding.menu.setText("单选");
                    mBinding.menu.setTag(MENU_STATE.MENU_STATE_MORE);
                    initData(true);
                } else {
                    mBinding.menu.setText("多选");
                    mBinding.menu.setTag(MENU_STATE.MENU_STATE_ONE);
                    initData(false);
                }
            }

        } else if (id == R.id.confirmLogin) {
            ResultActivity(userInfo);
        } else if (id == R.id.bt_login) {
            // Both fields are trimmed before the blank checks, so input made only of spaces is
            // rejected with a toast.
            String account = mBinding.licensedLayout.edLoginUsername.getText().toString().trim();
            String password = mBinding.licensedLayout.edLoginPassword.getText().toString().trim();
            if (CommonUtil.isBlank(account)) {
                ToastUtils.showShort(getApplication(), "用户名不能为空");
                return;
            }
            if (CommonUtil.isBlank(password)) {
                ToastUtils.showShort(getApplication(), "密码不能为空");
                return;
            }
            GameLogin(account, password);
        } else if (id == R.id.back) {
            if (!type.equals("type_zhuanfa")) {
                Intent intent = new Intent();
                intent.putExtra("result", "cancel");
                setResult(RESULT_OK, intent);
            }
            onBackPressed();
        }
    }

    /**
     * The loading dialog is tied to the request's before and after hooks. On success, the user
     * JSON is passed to UserInfo.getInstanceFromJson and the IM service starts. The login form is
     * then hidden and the panel for the original type shown, as onCreate would have with a token.
     * On failure, the server's "msg" text is shown as a toast.
     */
    private void GameLogin(String account, final String pwd) {
        SendRequest.login(account, pwd, new StringCallback() {
            @Override
            public void onBefore(okhttp3.Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        JSONObject userJson = jsonObject.getJSONObject("user");
                        UserInfo.getInstanceFromJson(userJson);

                        ImSocketService.startImService(getApplication());

                        mBinding.licensedLayout.licensedView.setVisibility(View.GONE);
                        if (type.equals("type_login")) {
                            mBinding.loginLayout.loginView.setVisibility(View.VISIBLE);
                        } else if (type.equals("type_share")) {
                            initShareView();
                            mBinding.shareLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(getApplication(), "" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Delivered on the main thread. One key closes the screen with a success result for the
     * caller; the other just finishes. Any other key, including this screen's own send events, is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UniteUpdateDataModel dataModel) {
        if (dataModel.getKey().equals("游戏分享成功")) {
            Intent intent = new Intent();
            intent.putExtra("result", "success");
            setResult(RESULT_OK, intent);
            finish();
        } else if (dataModel.getKey().equals("转发成功")) {
            finish();
        }
    }

    @Override
    public void onButtonClick(Object object, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The default back handling still runs after the "cancel" result is set for non-forwarding
     * callers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!type.equals("type_zhuanfa")) {
                Intent intent = new Intent();
                intent.putExtra("result", "cancel");
                setResult(RESULT_OK, intent);
            }
        }


        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stored as the menu view's tag to record whether taps send at once (ONE) or build a selection
     * (MORE).
     */
    private enum MENU_STATE {
        MENU_STATE_ONE,
        MENU_STATE_MORE,
    }

    /**
     * Reads chat_recent rows for the given username, newest message first, and turns each into the
     * other party of that conversation. If the row's sender is its master, the peer is the
     * receiver; otherwise it is the sender. Only rows typed "friend" or "group" are kept, each
     * with the same initial-letter heading. The cursor and database are closed before returning.
     */
    private List<UserInfo> GetRecentList(String name) {
        SQLiteDatabase db;
        ChatDBHelper chatDBHelper = new ChatDBHelper(ImApplication.getInstance());
        db = chatDBHelper.getReadableDatabase();
        String sql = "SELECT * FROM chat_recent WHERE username=? ORDER BY msg_time DESC";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(name)});
        List<UserInfo> list = new ArrayList<>();
        while (c.moveToNext()) {
            ChatMessage message = IMChatManager.getInstance(this).cursorToChatMessage(c);
            UserInfo userInfo = new UserInfo();
            if (message.getFromuser().equals(message.getMaster())) {
                //自己
                userInfo.setId(message.getTouser());
                userInfo.setName(message.getTousernick());
                userInfo.setIcon(message.getUserIcon());
            } else {
                //好友
                userInfo.setId(message.getFromuser());
                userInfo.setName(message.getFromusernick());
                userInfo.setIcon(message.getUserIcon());
            }

            userInfo.setType(message.getType());
            userInfo.setInitialLetter("最近聊天");

            if (userInfo.getType().equals("friend") || userInfo.getType().equals("group")) {
                list.add(userInfo);
            }

        }
        c.close();
        db.close();
        return list;
    }

}
