/*
 * Drives the friends screens under Robolectric against the backend that TestBackend.server starts
 * before each test. Each test registers users through Social and sets up server state directly
 * with SendRequest calls wherever a step is not the one being exercised. It then opens activities,
 * clicks their views and polls with TestBackend.waitFor until rows or texts appear. Where the
 * screens cannot show the outcome, it reads the server's side back with further SendRequest calls.
 * contactsTab and waitForContact find and watch the friend list fragment, and bothLoadsAnswered
 * lets the request list settle before a tap.
 */
package com.veltera.im.activity;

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

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hjq.bar.TitleBar;
import com.misarex.SendRequest;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.fragment.MainFriendListFragment;
import com.welvorio.testing.TestBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Friends: search and add, requests accepted or refused, the contacts tab, the "already friends" rule. */
@RunWith(RobolectricTestRunner.class)
public class FriendsFlowTest {

    /**
     * Every register and SendRequest call below needs the backend that TestBackend.server brings
     * up, so it runs before each test.
     */
    @Before
    public void server() throws Exception {
        TestBackend.server();
    }

    /**
     * Runs after every test, passed or failed, so whatever Social.closeAll releases is gone before
     * the next test starts its backend.
     */
    @After
    public void close() {
        Social.closeAll();
    }

    /** The contacts tab of the main screen, with its friend list loaded. */
    static MainFriendListFragment contactsTab(MainActivity main) throws Exception {
        ((BottomNavigationBar) main.findViewById(R.id.mian_navigetion)).selectTab(2);
        // Runs the main-thread work queued by selecting tab index 2, such as the fragment switch,
        // before the fragment manager is searched.
        ShadowLooper.idleMainLooper();
        // Returns the first attached MainFriendListFragment; if none is attached after the switch,
        // the AssertionError below fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFriendListFragment) {
                return (MainFriendListFragment) f;
            }
        }
        throw new AssertionError("no contacts tab");
    }

    /** Waits until the contacts tab lists a row showing the text. */
    static void waitForContact(MainFriendListFragment tab, String text) throws Exception {
        // The list is looked up inside the fragment's own view, so the tab must already have been
        // created, as contactsTab ensures.
        RecyclerView list = tab.getView().findViewById(R.id.Friend_List);
        // Polls until row finds an item in Friend_List that shows the text; the label names what
        // was awaited if the wait gives up.
        TestBackend.waitFor(text + " in contacts", () -> row(list, text) != null);
    }

    @Test
    public void searchFromContactsTabAndSendRequest() throws Exception {
        // Bob is registered first and Amy last, and the closing assertion expects Amy as the
        // applicant, so the screens here act as the last registered user.
        UserInfo bob = register("Bob");
        register("Amy");
        MainActivity main = open(MainActivity.class, new Intent());
        MainFriendListFragment tab = contactsTab(main);
        ((TitleBar) tab.getView().findViewById(R.id.titlebar)).getRightView().performClick();
        // started returns the Intent that main launched for AddFriendActivity, and open builds the
        // activity from it, as if the title bar button had navigated there.
        AddFriendActivity search = open(AddFriendActivity.class, started(main, AddFriendActivity.class));

        ((EditText) search.findViewById(R.id.search_edit)).setText(bob.getPhone());
        // Typing the phone number alone is expected to start the search; no button is pressed
        // before the result row is awaited.
        RecyclerView results = search.findViewById(R.id.result_list);
        TestBackend.waitFor("Bob found", () -> row(results, "Bob") != null);
        // add_status is the row's action text: "添加" before the tap, "已发送" once the request is
        // accepted by the server, and disabled afterwards so the same row cannot send twice.
        TextView add = row(results, "Bob").findViewById(R.id.add_status);
        assertEquals("添加", add.getText().toString());
        add.performClick();
        TestBackend.waitFor("request sent", () -> "已发送".equals(add.getText().toString()));
        assertFalse(add.isEnabled());

        // Reads Bob's first notice page from the server (page size "10", offset "0") to prove the
        // request really arrived there and not only in the row's text.
        JSONObject notices = call(cb -> SendRequest.friendsNoticePager(bob.getToken(), "10", "0", cb));
        assertEquals("Amy", notices.getJSONArray("data").getJSONObject(0).getString("applayName"));
    }

    @Test
    public void acceptedRequestPutsTheNewFriendInContacts() throws Exception {
        UserInfo carl = register("Carl");
        UserInfo dora = register("Dora");
        // Carl's request goes through the API rather than the UI, so Dora, the session user,
        // starts with a pending request to answer.
        call(cb -> SendRequest.addFriends(carl.getToken(), dora.getId(), cb));

        MainActivity main = open(MainActivity.class, new Intent());
        MainFriendListFragment tab = contactsTab(main);
        // The new_friend entry on the contacts tab opens the list of incoming requests.
        tab.getView().findViewById(R.id.new_friend).performClick();
        AddNewFriendActivity requests = open(AddNewFriendActivity.class, started(main, AddNewFriendActivity.class));
        RecyclerView list = requests.findViewById(R.id.add_record);
        TestBackend.waitFor("Carl's request", () -> row(list, "Carl") != null);
        // Without this pause, the tap could land on the first-loaded row, which the second load
        // then replaces.
        bothLoadsAnswered();
        row(list, "Carl").findViewById(R.id.add_status).performClick();
        // The status tap opens an alert dialog; tv_right is the accepting side and tv_left, used
        // in the refusal test, the refusing side.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_right).performClick(); // 同意
        // text searches only inside Carl's row, so the poll passes only when that same row shows
        // "已添加".
        TestBackend.waitFor("accepted", () -> text(row(list, "Carl"), "已添加") != null);

        // onResume is called by hand so the tab reloads its list; the new friend must then appear
        // as a contact row.
        requests.finish();
        tab.onResume();
        waitForContact(tab, "Carl");
    }

    @Test
    public void refusedRequestShowsRefusedToTheApplicant() throws Exception {
        UserInfo eve = register("Eve");
        UserInfo finn = register("Finn");
        // Finn is the session user and holds Eve's pending request.
        call(cb -> SendRequest.addFriends(eve.getToken(), finn.getId(), cb));

        // The request list is opened straight from an empty Intent here rather than through the
        // contacts tab.
        AddNewFriendActivity requests = open(AddNewFriendActivity.class, new Intent());
        RecyclerView list = requests.findViewById(R.id.add_record);
        TestBackend.waitFor("Eve's request", () -> row(list, "Eve") != null);
        bothLoadsAnswered();
        row(list, "Eve").findViewById(R.id.add_status).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_left).performClick(); // 不同意
        TestBackend.waitFor("refused", () -> text(row(list, "Eve"), "已拒绝") != null);

        // Switching the session to Eve makes the search below run as the applicant who was
        // refused.
        Social.login(eve.getPhone(), "secret1");
        AddFriendActivity search = open(AddFriendActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.search_edit)).setText(finn.getPhone());
        RecyclerView results = search.findViewById(R.id.result_list);
        TestBackend.waitFor("Finn found", () -> row(results, "Finn") != null);
        TextView add = row(results, "Finn").findViewById(R.id.add_status);
        // A refused applicant sees "已拒绝" on the result row, disabled, so the request cannot be
        // resent from search.
        assertEquals("已拒绝", add.getText().toString());
        assertFalse(add.isEnabled());
    }

    @Test
    public void aFriendCannotBeAddedAgain() throws Exception {
        UserInfo gus = register("Gus");
        UserInfo hal = register("Hal");
        // Makes the two users friends entirely through the API: Gus asks, Hal reads the id from
        // his first notice and agrees with it; Hal is the session user for the screens below.
        call(cb -> SendRequest.addFriends(gus.getToken(), hal.getId(), cb));
        JSONObject notices = call(cb -> SendRequest.friendsNoticePager(hal.getToken(), "10", "0", cb));
        String id = notices.getJSONArray("data").getJSONObject(0).getString("id");
        call(cb -> SendRequest.agreeNotice(hal.getToken(), id, cb));

        AddFriendActivity search = open(AddFriendActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.search_edit)).setText(gus.getPhone());
        RecyclerView results = search.findViewById(R.id.result_list);
        TestBackend.waitFor("Gus found", () -> row(results, "Gus") != null);
        TextView add = row(results, "Gus").findViewById(R.id.add_status);
        // Search shows an existing friend as "已添加" and disables the action.
        assertEquals("已添加", add.getText().toString());
        assertFalse(add.isEnabled());
        // Social.reply is used for an answer whose success flag is expected to be false, so both
        // the flag and the server's msg can be checked.
        JSONObject again = Social.reply(cb -> SendRequest.addFriends(hal.getToken(), gus.getId(), cb));
        assertFalse(again.getBoolean("success"));
        assertEquals("你们已经是好友了", again.getString("msg"));

        // The profile takes the user from extra "user"; view_layout turning VISIBLE marks it
        // loaded, and for a friend add_layout must be GONE with no "添加到通讯录" anywhere in the window
        // while the name still shows.
        UserInfoActivity profile = open(UserInfoActivity.class, new Intent().putExtra("user", gus));
        TestBackend.waitFor("profile", () -> profile.findViewById(R.id.view_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.add_layout).getVisibility());
        assertNull(text(profile.getWindow().getDecorView(), "添加到通讯录"));
        assertNotNull(text(profile.getWindow().getDecorView(), "Gus"));
    }

    @Test
    public void phoneContactsWhoUseTheAppCanBeAdded() throws Exception {
        UserInfo ivy = register("Ivy");
        register("Jon");
        String p = ivy.getPhone();
        // Set before the provider is created so it serves these numbers. Ivy's number is stored
        // split as three digits, a space, four digits, a hyphen and the rest, e.g. 13800001111
        // becomes "138 0000-1111", so matching must ignore separators; "10086" belongs to no
        // registered user.
        PhoneBook.numbers = new String[]{p.substring(0, 3) + " " + p.substring(3, 7) + "-" + p.substring(7), "10086"};
        // Registering PhoneBook under ContactsContract.AUTHORITY routes the app's contacts query
        // to it.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        // READ_CONTACTS is granted up front so the screen reads contacts without stopping at a
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        AddNewFriendActivity requests = open(AddNewFriendActivity.class, new Intent());
        requests.findViewById(R.id.add_phone).performClick();
        AddPhoneContactsActivity contacts = open(AddPhoneContactsActivity.class, started(requests, AddPhoneContactsActivity.class));
        RecyclerView list = contacts.findViewById(R.id.phone_contacts);
        TestBackend.waitFor("Ivy matched", () -> row(list, "Ivy") != null);
        // Exactly one row: the number with no account is dropped and only Ivy is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView add = row(list, "Ivy").findViewById(R.id.tv_state);
        assertEquals("添加", add.getText().toString());
        add.performClick();
        // On this screen the sent state is confirmed by the "已发送" toast, not by the row's text.
        TestBackend.waitFor("request sent", () -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject notices = call(cb -> SendRequest.friendsNoticePager(ivy.getToken(), "10", "0", cb));
        assertEquals("Jon", notices.getJSONArray("data").getJSONObject(0).getString("applayName"));
    }

    @Test
    public void remarkShowsOnTheProfileAndInContacts() throws Exception {
        UserInfo kim = register("Kim");
        UserInfo leo = register("Leo");
        // Social.befriend makes the two friends before any screen opens; Leo, registered last, is
        // the session user.
        Social.befriend(kim, leo);

        MainActivity main = open(MainActivity.class, new Intent());
        MainFriendListFragment tab = contactsTab(main);
        waitForContact(tab, "Kim");
        // Tapping a contact row's view_layout opens that friend's profile.
        row((RecyclerView) tab.getView().findViewById(R.id.Friend_List), "Kim").findViewById(R.id.view_layout).performClick();
        UserInfoActivity profile = open(UserInfoActivity.class, started(main, UserInfoActivity.class));
        TextView nickname = profile.findViewById(R.id.nickname);
        TestBackend.waitFor("profile", () -> "Kim".equals(nickname.getText().toString()));

        // setNickname on a friend's profile edits the remark; the title bar's right button saves
        // it, and the editor finishes only after the save.
        profile.findViewById(R.id.setNickname).performClick();
        PersonalEditActivity edit = open(PersonalEditActivity.class, started(profile, PersonalEditActivity.class));
        ((EditText) edit.findViewById(R.id.value_edit)).setText("Coach");
        ((TitleBar) edit.findViewById(R.id.titlebar)).getRightView().performClick();
        TestBackend.waitFor("remark saved", edit::isFinishing);
        // The profile's nickname field must already show the remark when the editor has finished,
        // without reopening the profile.
        assertEquals("Coach", nickname.getText().toString());

        // After the tab resumes, the contact row must show the remark "Coach" in place of the
        // name.
        tab.onResume();
        waitForContact(tab, "Coach");
    }

    @Test
    public void blockedFriendIsInTheBlacklistUntilRestored() throws Exception {
        UserInfo mia = register("Mia");
        UserInfo ned = register("Ned");
        Social.befriend(mia, ned);

        // add_layout turning GONE shows the profile has loaded and sees Mia as a friend of the
        // session user Ned.
        UserInfoActivity profile = open(UserInfoActivity.class, new Intent().putExtra("user", mia));
        TestBackend.waitFor("friend profile", () -> profile.findViewById(R.id.add_layout).getVisibility() == View.GONE);
        ((TitleBar) profile.findViewById(R.id.titlebar)).getRightView().performClick();
        FriendInfoSettingActivity settings = open(FriendInfoSettingActivity.class, started(profile, FriendInfoSettingActivity.class));
        // The same add_blacklist_img view toggles the block; success is signalled only by the
        // "拉黑好友成功" toast.
        settings.findViewById(R.id.add_blacklist_img).performClick();
        TestBackend.waitFor("blocked", () -> "拉黑好友成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second settings screen, opened with extra "GuserInfo", checks that the blocked state
        // is shown as "已拉黑" when the screen loads.
        FriendInfoSettingActivity again = open(FriendInfoSettingActivity.class, new Intent().putExtra("GuserInfo", mia));
        TestBackend.waitFor("the row shows the block", () -> text(again.findViewById(R.id.add_blacklist_img), "已拉黑") != null);
        // Tapping the toggle while blocked restores Mia; afterwards Ned's friends list, read from
        // data.data of the answer, holds one entry again.
        again.findViewById(R.id.add_blacklist_img).performClick();
        TestBackend.waitFor("restored from the row", () -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, call(cb -> SendRequest.getFriendsList(ned.getToken(), cb)).getJSONObject("data").getJSONArray("data").length());
        // Blocks her a second time so the blacklist screen has someone to show.
        again.findViewById(R.id.add_blacklist_img).performClick();
        TestBackend.waitFor("blocked again", () -> text(again.findViewById(R.id.add_blacklist_img), "已拉黑") != null);

        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.mian_navigetion)).selectTab(3);
        // Lets the switch to tab index 3 take effect before its blacklist entry is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.blacklist).performClick();
        BlacklistActivity blacklist = open(BlacklistActivity.class, started(main, BlacklistActivity.class));
        RecyclerView list = blacklist.findViewById(R.id.Friend_List);
        TestBackend.waitFor("Mia blacklisted", () -> row(list, "Mia") != null);
        // While Mia is blocked she is left out of Ned's friend list entirely.
        JSONObject friends = call(cb -> SendRequest.getFriendsList(ned.getToken(), cb));
        assertEquals(0, friends.getJSONObject("data").getJSONArray("data").length());

        // tv_delete on a blacklist row restores the friend: the row disappears and the friend
        // count returns to one.
        row(list, "Mia").findViewById(R.id.tv_delete).performClick();
        TestBackend.waitFor("restored", () -> row(list, "Mia") == null);
        friends = call(cb -> SendRequest.getFriendsList(ned.getToken(), cb));
        assertEquals(1, friends.getJSONObject("data").getJSONArray("data").length());
    }

    @Test
    public void friendCanBeReported() throws Exception {
        UserInfo oli = register("Oli");
        UserInfo pat = register("Pat");
        Social.befriend(oli, pat);

        FriendInfoSettingActivity settings = open(FriendInfoSettingActivity.class, new Intent().putExtra("GuserInfo", oli));
        settings.findViewById(R.id.complaints).performClick();
        // The complaints entry of the friend settings opens ComplaintsActivity.
        ComplaintsActivity report = open(ComplaintsActivity.class, started(settings, ComplaintsActivity.class));
        ((TitleBar) report.findViewById(R.id.titlebar)).getRightView().performClick();
        // Submitting empty content is refused locally with the "请输入举报内容" toast and does not finish
        // the screen.
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.content)).setText("发广告");
        // text_sum counts typed characters against a limit of 300: "发广告" has three characters, so
        // it reads "3/300".
        assertEquals("3/300", ((TextView) report.findViewById(R.id.text_sum)).getText().toString());
        ((TitleBar) report.findViewById(R.id.titlebar)).getRightView().performClick();
        // The screen finishes only after a successful submit, which the "提交成功" toast then
        // confirms.
        TestBackend.waitFor("report sent", report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The request list loads twice as it opens (refresh() and the first page); a tap before the second answer
     * lands on a row that answer replaces, so let both arrive first.
     */
    private static void bothLoadsAnswered() throws Exception {
        // There is no condition to poll for here, so the main looper is idled every 20 ms for one
        // fixed second and both answers can be delivered.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
