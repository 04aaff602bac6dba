/*
 * Drives the group screens under Robolectric against the backend TestBackend.server starts before
 * each test. Groups are usually made straight through SendRequest.createChatGroup by the group
 * helper. The tests then open the group's screens, click their views and poll with
 * TestBackend.waitFor until the expected state shows. The members helper reads the server's member
 * names back through GroupInfoEntity, so each UI step can be checked against the server. The
 * screens act as the session user, who is the last one registered unless Social.login switches to
 * someone else.
 */
package com.veltera.im.activity;

import static com.veltera.im.activity.Social.befriend;
import static com.veltera.im.activity.Social.call;
import static com.veltera.im.activity.Social.open;
import static com.veltera.im.activity.Social.register;
import static com.veltera.im.activity.Social.row;
import static com.veltera.im.activity.Social.started;
import static com.veltera.im.activity.Social.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hjq.bar.TitleBar;
import com.misarex.SendRequest;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.BaseRecyclerAdapter;
import com.veltera.im.R;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.view.ViewItemLayout;
import com.welvorio.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

/** Groups: create, list, rename, members added and removed, QR join, invitation, announcement, approval, @mention. */
@RunWith(RobolectricTestRunner.class)
public class GroupFlowTest {

    /**
     * Every register, group and SendRequest call below needs the backend from TestBackend.server,
     * so it starts before each test.
     */
    @Before
    public void server() throws Exception {
        TestBackend.server();
    }

    /**
     * Runs after every test, passed or failed, so whatever Social.closeAll releases is gone before
     * the next test.
     */
    @After
    public void close() {
        Social.closeAll();
    }

    /** A group made by its owner through SendRequest.createChatGroup, as the chat screen knows it. */
    private static UserInfo group(UserInfo owner, String name, UserInfo... members) throws Exception {
        // The owner's id leads the comma-separated uid list and each member follows, so an owner
        // "7" with members "8" and "9" gives "7,8,9".
        StringBuilder uids = new StringBuilder(owner.getId());
        for (UserInfo m : members) {
            uids.append(",").append(m.getId());
        }
        JSONObject res = call(cb -> SendRequest.createChatGroup(owner.getToken(), name, uids.toString(), cb));
        // Builds a group-typed UserInfo from the returned groupId and the name, the form the group
        // screens take in their "userInfo" extra.
        UserInfo g = new UserInfo();
        g.setId(res.getString("groupId"));
        g.setName(name);
        g.setType("group");
        return g;
    }

    /** The member names the server lists for a group, read through the app's GroupInfoEntity. */
    private static String members(UserInfo viewer, UserInfo group) throws Exception {
        // The response is handed over through an AtomicReference and waited for; onError does
        // nothing, so a failed load leaves it null until waitFor gives up.
        AtomicReference<GroupInfoEntity> got = new AtomicReference<>();
        SendRequest.loadChatGroupInfo(viewer.getToken(), group.getId(), new GenericsCallback<GroupInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(GroupInfoEntity response, int id) {
                got.set(response);
            }
        });
        TestBackend.waitFor("group info", () -> got.get() != null);
        // Joins names with commas in the server's order, with no leading comma; the assertions
        // depend on that order, e.g. "Hugo,Fay,Gil" after Gil joins.
        StringBuilder names = new StringBuilder();
        for (GroupInfoEntity.DataBean.UserListBean m : got.get().getData().getUserList()) {
            names.append(names.length() == 0 ? "" : ",").append(m.getName());
        }
        return names.toString();
    }

    private static ChatGroupInfoActivity info(UserInfo group) throws Exception {
        ChatGroupInfoActivity info = open(ChatGroupInfoActivity.class, new Intent().putExtra("userInfo", group));
        // The info screen counts as loaded once view_layout turns VISIBLE.
        TestBackend.waitFor("group info", () -> info.findViewById(R.id.view_layout).getVisibility() == View.VISIBLE);
        return info;
    }

    /** Clicks the member-grid tile of the given id (0 add, -1 remove). */
    private static void tile(ChatGroupInfoActivity info, int id) {
        RecyclerView grid = info.findViewById(R.id.groupUserList);
        // The grid is laid out first so findViewHolderForAdapterPosition can return holders for
        // its items.
        Social.layout(grid);
        @SuppressWarnings("unchecked")
        BaseRecyclerAdapter<GroupInfoEntity.DataBean.UserListBean, ?> adapter =
                (BaseRecyclerAdapter<GroupInfoEntity.DataBean.UserListBean, ?>) grid.getAdapter();
        // Tiles are matched on the UserListBean id (0 is the add tile, -1 the remove tile) and the
        // click goes to that holder's im_tv_layout; when no tile has the id, the AssertionError is
        // thrown, which onlyTheOwnerCanRemoveMembers expects for a member.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getmList().get(i).getId() == id) {
                grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.im_tv_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + id);
    }

    private static String content(Activity a, int itemId) {
        // Reads the content text shown in a ViewItemLayout row through its mBinding.
        return ((ViewItemLayout) a.findViewById(itemId)).mBinding.itemContent.getText().toString();
    }

    private static void pick(Activity picker, String name) throws Exception {
        // Waits for the named friend to be listed, then taps that row's view_layout to select it.
        RecyclerView list = picker.findViewById(R.id.friend_list);
        TestBackend.waitFor(name + " listed", () -> row(list, name) != null);
        row(list, name).findViewById(R.id.view_layout).performClick();
    }

    private static void right(Activity a) {
        ((TitleBar) a.findViewById(R.id.titlebar)).getRightView().performClick();
    }

    private static ChatGroupListActivity groupList() throws Exception {
        // Reaches the group list the way a user would: tab index 3 on the main screen, an idle so
        // the tab is shown, then the groupChat entry.
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.mian_navigetion)).selectTab(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.groupChat).performClick();
        return open(ChatGroupListActivity.class, started(main, ChatGroupListActivity.class));
    }

    @Test
    public void createdGroupOpensItsChatAndIsInTheGroupList() throws Exception {
        // Ada, registered last, is the session user; Bea and Cal are made her friends so the
        // picker lists them.
        UserInfo bea = register("Bea");
        UserInfo cal = register("Cal");
        UserInfo ada = register("Ada");
        befriend(bea, ada);
        befriend(cal, ada);

        CreateChatGroupActivity create = open(CreateChatGroupActivity.class, new Intent());
        pick(create, "Bea");
        pick(create, "Cal");
        // The confirm button counts the picks: two picks give "完成(2)".
        assertEquals("完成(2)", ((TitleBar) create.findViewById(R.id.titlebar)).getRightView().getText().toString());
        ((EditText) create.findViewById(R.id.groupName)).setText("Team");
        right(create);
        TestBackend.waitFor("group created", create::isFinishing);
        // When the create screen finishes, it starts IMChatActivity with chat_type "group" and the
        // new group in "userInfo", and the creator is among the members the server reports.
        Intent chat = started(create, IMChatActivity.class);
        assertEquals("group", chat.getStringExtra("chat_type"));
        assertEquals("Ada,Bea,Cal", members(ada, (UserInfo) chat.getSerializableExtra("userInfo")));

        ChatGroupListActivity list = groupList();
        RecyclerView groups = list.findViewById(R.id.group_chat_list);
        TextView count = list.findViewById(R.id.group_chatsum);
        // The group list's count text must read "1个群组" for the single group the session user
        // belongs to.
        TestBackend.waitFor("one group counted", () -> "1个群组".equals(count.getText().toString()));
        assertNotNull(row(groups, "Team"));
    }

    @Test
    public void renamedGroupShowsInTheGroupList() throws Exception {
        UserInfo dan = register("Dan");
        UserInfo eli = register("Eli");
        // Eli, registered last, is both the owner and the session user.
        UserInfo g = group(eli, "Old", dan);

        ChatGroupInfoActivity info = info(g);
        assertEquals("Old", content(info, R.id.groupName));
        info.findViewById(R.id.groupName).performClick();
        PersonalEditActivity edit = open(PersonalEditActivity.class, started(info, PersonalEditActivity.class));
        ((EditText) edit.findViewById(R.id.value_edit)).setText("Renamed");
        right(edit);
        TestBackend.waitFor("renamed", edit::isFinishing);
        // The info screen shows the new name once the editor finishes, without being reopened.
        assertEquals("Renamed", content(info, R.id.groupName));

        RecyclerView groups = groupList().findViewById(R.id.group_chat_list);
        TestBackend.waitFor("Renamed listed", () -> row(groups, "Renamed") != null);
        // Once the renamed group is listed, no row may still carry the old name.
        assertNull(row(groups, "Old"));
    }

    @Test
    public void ownerAddsAndRemovesMembers() throws Exception {
        UserInfo fay = register("Fay");
        UserInfo gil = register("Gil");
        UserInfo hugo = register("Hugo");
        // Gil must be Hugo's friend to be offered by the picker; Fay is already a member from
        // creation, and Hugo is the session user.
        befriend(gil, hugo);
        UserInfo g = group(hugo, "Club", fay);

        ChatGroupInfoActivity info = info(g);
        RecyclerView grid = info.findViewById(R.id.groupUserList);
        // The add tile opens ChoiceFriendListActivity to pick new members.
        tile(info, 0);
        ChoiceFriendListActivity add = open(ChoiceFriendListActivity.class, started(info, ChoiceFriendListActivity.class));
        pick(add, "Gil");
        right(add);
        // The grid updates in place after the add, and the server lists the new member last.
        TestBackend.waitFor("Gil joined", () -> row(grid, "Gil") != null);
        assertEquals("Hugo,Fay,Gil", members(hugo, g));

        tile(info, -1);
        ChoiceFriendListActivity remove = open(ChoiceFriendListActivity.class, started(info, ChoiceFriendListActivity.class));
        // The remove tile opens the same picker titled "删除成员", listing members instead of friends.
        assertEquals("删除成员", ((TitleBar) remove.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        pick(remove, "Fay");
        right(remove);
        TestBackend.waitFor("Fay removed", () -> row(grid, "Fay") == null);
        assertEquals("Hugo,Gil", members(hugo, g));
    }

    @Test
    public void memberTileOpensTheProfileWhereTheOwnerCanAddThem() throws Exception {
        UserInfo wes = register("Wes");
        UserInfo xia = register("Xia");
        // Xia, registered last, is both the owner and the session user.
        UserInfo g = group(xia, "Meet", wes);

        ChatGroupInfoActivity info = info(g);
        RecyclerView grid = info.findViewById(R.id.groupUserList);
        // A member tile starts UserInfoActivity with the group id in extra "cgid", which the
        // profile uses to show how that member joined.
        row(grid, "Wes").findViewById(R.id.im_tv_layout).performClick();
        Intent intent = started(info, UserInfoActivity.class);
        assertEquals(g.getId(), intent.getStringExtra("cgid"));
        UserInfoActivity profile = open(UserInfoActivity.class, intent);
        TextView inviter = profile.findViewById(R.id.inviter);
        TestBackend.waitFor("profile", () -> profile.findViewById(R.id.view_layout).getVisibility() == View.VISIBLE);
        // With a cgid given, the profile names who invited the member, here the owner as
        // "Xia邀请进群".
        assertEquals("Xia邀请进群", inviter.getText().toString());
        // Wes is not yet Xia's friend, so add_layout is visible; tapping it sends a request and
        // finishes the profile with the "已发送" toast.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.add_layout).getVisibility());
        profile.findViewById(R.id.add_layout).performClick();
        TestBackend.waitFor("request sent", profile::isFinishing);
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        JSONObject notices = call(cb -> SendRequest.friendsNoticePager(wes.getToken(), "10", "0", cb));
        assertEquals("Xia", notices.getJSONArray("data").getJSONObject(0).getString("applayName"));
    }

    @Test
    public void onlyTheOwnerCanRemoveMembers() throws Exception {
        UserInfo ian = register("Ian");
        UserInfo jay = register("Jay");
        UserInfo kai = register("Kai");
        UserInfo g = group(ian, "Crew", jay, kai);

        ChatGroupInfoActivity info = info(g); // as Kai, a member
        RecyclerView grid = info.findViewById(R.id.groupUserList);
        assertNotNull(row(grid, "Ian"));
        // tile must fail here: its AssertionError is caught, while the IllegalStateException is
        // not an AssertionError, so it escapes the catch and fails the test if a member does get
        // the remove tile.
        try {
            tile(info, -1);
            throw new IllegalStateException("a member sees the remove tile");
        } catch (AssertionError expected) {
            // only the owner gets it
        }
        // The group management entry is hidden from members as well.
        assertEquals(View.GONE, info.findViewById(R.id.groupManager).getVisibility());
        // The server refuses a removal requested by a member, and the member list stays unchanged.
        JSONObject refused = Social.reply(cb -> SendRequest.exitUserList(kai.getToken(), g.getId(), jay.getId(), cb));
        assertFalse(refused.getBoolean("success"));
        assertEquals("Ian,Jay,Kai", members(ian, g));
    }

    @Test
    public void scanningAGroupQrJoinsIt() throws Exception {
        UserInfo lea = register("Lea");
        // The group starts with only Lea; Max, registered last, is the session user who joins.
        UserInfo g = group(lea, "Open");
        register("Max");

        // Only the group id is passed, in extra "cgid", as a scanned group code would provide it.
        JoinGroupActicity join = open(JoinGroupActicity.class, new Intent().putExtra("cgid", g.getId()));
        TestBackend.waitFor("group shown", () -> "Open".equals(((TextView) join.findViewById(R.id.user_name)).getText().toString()));
        // The member count is shown before joining: one member, "(共1人)".
        assertEquals("(共1人)", ((TextView) join.findViewById(R.id.friend_num)).getText().toString());
        join.findViewById(R.id.configJoin).performClick();
        TestBackend.waitFor("joined", join::isFinishing);
        // The joiner is added after the owner.
        assertEquals("Lea,Max", members(lea, g));

        // The joined group must also show in the joiner's own group list.
        RecyclerView groups = groupList().findViewById(R.id.group_chat_list);
        TestBackend.waitFor("Open listed", () -> row(groups, "Open") != null);
    }

    @Test
    public void approvalSwitchMakesJoiningARequest() throws Exception {
        UserInfo ned = register("Ned");
        UserInfo ola = register("Ola");
        // Ola, registered last, owns the group and is the session user at first.
        UserInfo g = group(ola, "Closed");

        ChatGroupInfoActivity info = info(g);
        info.findViewById(R.id.groupManager).performClick();
        ChatGroupManagerActivity manager = open(ChatGroupManagerActivity.class, started(info, ChatGroupManagerActivity.class));
        // The approval setting is the itemSwitch of the group_manager row; its selected state
        // means approval is on, and it starts off.
        View on = ((ViewItemLayout) manager.findViewById(R.id.group_manager)).mBinding.itemSwitch;
        assertFalse(on.isSelected());
        on.performClick();
        // The switch is expected to turn selected after the tap, so the poll waits for that rather
        // than checking at once.
        TestBackend.waitFor("approval on", on::isSelected);

        // Switching to Ned makes the join below come from someone outside the group.
        Social.login(ned.getPhone(), "secret1");
        JoinGroupActicity join = open(JoinGroupActicity.class, new Intent().putExtra("cgid", g.getId()));
        TestBackend.waitFor("group shown", () -> "Closed".equals(((TextView) join.findViewById(R.id.user_name)).getText().toString()));
        // With approval on, the join button opens a dialog for a reason instead of joining;
        // sendMsg sends the request and finishes the screen.
        join.findViewById(R.id.configJoin).performClick();
        android.app.AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) reason.findViewById(R.id.content)).setText("我是Ned");
        reason.findViewById(R.id.sendMsg).performClick();
        TestBackend.waitFor("request sent", join::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The request alone adds no one, so the owner is still the only member.
        assertEquals("Ola", members(ola, g));
        // A direct join through the API is refused as well while approval is on.
        JSONObject direct = Social.reply(cb -> SendRequest.joinChatGroup(ned.getToken(), g.getId(), ned.getId(), cb));
        assertFalse(direct.getBoolean("success"));
    }

    @Test
    public void ownerAcceptsAnInvitation() throws Exception {
        UserInfo pia = register("Pia");
        UserInfo quin = register("Quin");
        UserInfo rex = register("Rex");
        // Rex, registered last, owns the group and is the session user who handles the invitation.
        UserInfo g = group(rex, "Band", pia);
        // The invitation names Pia as inviter, Quin in OtherList, Rex in GMid, and a state of "0".
        JSONObject invite = new JSONObject().put("uid", pia.getId()).put("name", "Pia").put("OtherList", quin.getId())
                .put("GMid", rex.getId()).put("info", "一起玩").put("state", "0");

        // the request as the owner's group chat holds it: a type-16 notice from the group
        ChatMessage request = new ChatMessage();
        // Saved straight into the local chat store through IMChatManager, with master and touser
        // both Rex, so the message is in Rex's group chat when it opens; the extra holds the
        // invitation JSON as a string under "extra".
        request.setMaster(rex.getId());
        request.setFromuser(g.getId());
        request.setTouser(rex.getId());
        request.setType("group");
        request.setContentType("notice");
        request.setContent("Pia邀请Quin加入群聊");
        request.setClientId("invite-1");
        request.setServeId("1");
        request.setMsgState("read");
        request.setExtra(new JSONObject().put("type", 16).put("extra", invite.toString()).toString());
        IMChatManager.getInstance(RuntimeEnvironment.getApplication()).save(request);

        IMChatActivity chat = open(IMChatActivity.class, new Intent().putExtra("userInfo", g).putExtra("chat_type", "group"));
        RecyclerView rows = chat.findViewById(R.id.chat_list);
        // The list is laid out on every poll, since getChildCount counts only rows that have been
        // laid out.
        TestBackend.waitFor("request row", () -> {
            Social.layout(rows);
            return rows.getChildCount() > 0;
        });
        // The first row's details view opens InviteInfoActivity for the invitation.
        rows.getChildAt(0).findViewById(R.id.details).performClick();
        InviteInfoActivity accept = open(InviteInfoActivity.class, started(chat, InviteInfoActivity.class));
        TestBackend.waitFor("inviter shown", () -> "Pia".equals(((TextView) accept.findViewById(R.id.user_name)).getText().toString()));
        // OtherList holds one id, so the screen reads "邀请1位好友进群".
        assertEquals("邀请1位好友进群", ((TextView) accept.findViewById(R.id.friend_num)).getText().toString());
        RecyclerView invitees = accept.findViewById(R.id.recycler_view);
        TestBackend.waitFor("Quin shown", () -> row(invitees, "Quin") != null);
        accept.findViewById(R.id.consent_join).performClick();
        TestBackend.waitFor("accepted", accept::isFinishing);
        // Accepting adds the invitee after the inviter, who was already a member.
        assertEquals("Rex,Pia,Quin", members(rex, g));
    }

    @Test
    public void ownerPublishesTheAnnouncementMembersReadIt() throws Exception {
        UserInfo sam = register("Sam");
        UserInfo tia = register("Tia");
        // Tia, registered last, owns the group and is the session user who publishes.
        UserInfo g = group(tia, "News", sam);

        ChatGroupInfoActivity info = info(g);
        info.findViewById(R.id.groupaAnnoun).performClick();
        SettingChatGroupaAnnounActivity edit = open(SettingChatGroupaAnnounActivity.class, started(info, SettingChatGroupaAnnounActivity.class));
        ((EditText) edit.findViewById(R.id.content)).setText("周五聚餐");
        // determine opens a confirm dialog, and tv_right there publishes; the editor finishes only
        // after publishing.
        edit.findViewById(R.id.determine).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_right).performClick(); // 发布
        TestBackend.waitFor("published", edit::isFinishing);
        // The announcement row of the info screen shows the new text once the editor finishes.
        assertEquals("周五聚餐", content(info, R.id.groupaAnnoun));

        // Switching to Sam, a member, opens the same announcement in read mode.
        Social.login(sam.getPhone(), "secret1");
        ChatGroupInfoActivity memberView = info(g);
        memberView.findViewById(R.id.groupaAnnoun).performClick();
        SettingChatGroupaAnnounActivity read = open(SettingChatGroupaAnnounActivity.class, started(memberView, SettingChatGroupaAnnounActivity.class));
        // Read mode shows the text and the publisher's name and hides the content editor.
        assertEquals("周五聚餐", ((TextView) read.findViewById(R.id.announ)).getText().toString());
        assertEquals("Tia", ((TextView) read.findViewById(R.id.userName)).getText().toString());
        assertEquals(View.GONE, read.findViewById(R.id.content).getVisibility());
    }

    @Test
    public void mentionPickerHandsBackTheChosenMember() throws Exception {
        UserInfo uma = register("Uma");
        UserInfo vic = register("Vic");
        UserInfo g = group(vic, "Talk", uma);

        // Extra type "@friend" with the group in "userInfo" makes the picker list group members
        // for a mention; the session user Vic, the owner, must not be listed.
        ChoiceFriendListActivity picker = open(ChoiceFriendListActivity.class, new Intent().putExtra("type", "@friend").putExtra("userInfo", g));
        pick(picker, "Uma");
        assertNull(text(picker.getWindow().getDecorView(), "Vic"));
        // With sticky = true, registering also delivers a matching sticky event posted before
        // registration, so the handler sees the event even if it is posted as sticky.
        Chat chat = new Chat();
        EventBus.getDefault().register(chat);
        try {
            right(picker);
        } finally {
            EventBus.getDefault().unregister(chat);
        }
        assertTrue(picker.isFinishing());
        assertNotNull(chat.mention);
        // The mention text is passed as the failure message so a wrong value shows in the report.
        assertTrue(chat.mention, chat.mention.contains("Uma"));
    }

    /** Stands where the chat screen listens for the picked members. */
    public static class Chat {
        String mention;

        @Subscribe(sticky = true)
        public void on(UniteUpdateDataModel event) {
            // Events with any other key are ignored, so only the picker's answer is recorded.
            if ("@friend".equals(event.getKey())) {
                mention = event.getValue();
            }
        }
    }
}
