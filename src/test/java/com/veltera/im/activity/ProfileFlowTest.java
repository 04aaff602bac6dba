/*
 * Drives the profile side of the app through its real screens against the test backend. Each test
 * registers a user, opens a screen, clicks, and opens the next screen from the Intent that the
 * click started. It then checks what the screen shows and also what the server returns for that
 * user. QR codes are read back from the drawn bitmap with zxing, and edits are saved through the
 * title bar's right button. The avatar test feeds a picked picture in through EventBus. The server
 * is started before each test, and Social.closeAll runs after it.
 */
package com.veltera.im.activity;

import static com.veltera.im.activity.Social.call;
import static com.veltera.im.activity.Social.open;
import static com.veltera.im.activity.Social.register;
import static com.veltera.im.activity.Social.shows;
import static com.veltera.im.activity.Social.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hjq.bar.TitleBar;
import com.misarex.SendRequest;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.IMSharedPreferences.ImSharedPreferences;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.view.ViewItemLayout;
import com.welvorio.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The "me" side: QR codes, profile edits, avatar, settings, switching account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFlowTest {

    @Before
    public void server() throws Exception {
        TestBackend.server();
    }

    @After
    public void close() {
        Social.closeAll();
    }

    /** The "me" tab of the main screen. */
    private static MainActivity meTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.mian_navigetion)).selectTab(3);
        // Runs whatever selectTab(3) posted to the main thread, so the tab's views exist before
        // the caller looks them up. The index is zero-based, so 3 selects the fourth tab.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Clicks the title bar's right-hand view. The edit screens use it to save, and the avatar
     * screen uses it to open its menu.
     */
    private static void right(Activity a) {
        ((TitleBar) a.findViewById(R.id.titlebar)).getRightView().performClick();
    }

    /** The text a QR code image shows, read back with zxing. */
    private static String decode(ImageView view) throws Exception {
        Drawable d = view.getDrawable();
        // The cast throws ClassCastException until the image holds a bitmap, which is why qr waits
        // for a BitmapDrawable before calling this.
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // getPixels writes ARGB values row by row with a stride of one width, so index y*width+x
        // holds pixel (x, y) and the array is filled exactly.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns the luminance values into black and white modules. QRCodeReader
        // throws NotFoundException if it finds no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    private static String qr(Activity qrScreen) throws Exception {
        ImageView code = qrScreen.findViewById(R.id.my_qrcode);
        // The code is drawn after the screen starts, so the test polls until the view holds a
        // bitmap.
        TestBackend.waitFor("QR code drawn", () -> code.getDrawable() instanceof BitmapDrawable);
        return decode(code);
    }

    @Test
    public void myAndMyGroupsQrCodesCarryTheIds() throws Exception {
        UserInfo ann = register("Ann");
        MainActivity main = meTab();
        // Each hop goes through the Intent that the click launched, which open then builds into
        // the next screen.
        main.findViewById(R.id.qr_code_layout).performClick();
        QRCodeActivity mine = open(QRCodeActivity.class, started(main, QRCodeActivity.class));
        assertEquals("我的二维码", ((TitleBar) mine.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        // The user link carries the id as the userId query value, while the group code below uses
        // groupId instead.
        assertEquals("http://download.qrcode.example?userId=" + ann.getId(), qr(mine));

        // The group is created with Ann as its only member, and its id comes back as groupId.
        JSONObject g = call(cb -> SendRequest.createChatGroup(ann.getToken(), "Home", ann.getId(), cb));
        UserInfo group = new UserInfo();
        group.setId(g.getString("groupId"));
        ChatGroupInfoActivity info = open(ChatGroupInfoActivity.class, new Intent().putExtra("userInfo", group));
        // The test waits until the loaded group info has made the layout visible before clicking
        // inside it.
        TestBackend.waitFor("group info", () -> info.findViewById(R.id.view_layout).getVisibility() == View.VISIBLE);
        info.findViewById(R.id.groupCode).performClick();
        QRCodeActivity groupCode = open(QRCodeActivity.class, started(info, QRCodeActivity.class));
        assertEquals("Home", ((TextView) groupCode.findViewById(R.id.name)).getText().toString());
        assertEquals("http://download.qrcode.example?groupId=" + group.getId(), qr(groupCode));
    }

    @Test
    public void editedNicknameShowsAndIsSaved() throws Exception {
        UserInfo bo = register("Bo");
        MainActivity main = meTab();
        main.findViewById(R.id.info_layout).performClick();
        UpdateUserActivity profile = open(UpdateUserActivity.class, started(main, UpdateUserActivity.class));
        profile.findViewById(R.id.nickname_layout).performClick();
        PersonalEditActivity edit = open(PersonalEditActivity.class, started(profile, PersonalEditActivity.class));
        ((EditText) edit.findViewById(R.id.value_edit)).setText("Neo");
        // After saving, the test waits for the edit screen to finish and then for the profile
        // screen to show the new name.
        right(edit);
        TestBackend.waitFor("saved", edit::isFinishing);
        TestBackend.waitFor("shown", () -> shows(profile, "Neo"));
        // The in-memory user and the server record must both hold the new name, not only the
        // screen.
        assertEquals("Neo", ImApplication.userInfo.getName());
        JSONObject me = call(cb -> SendRequest.loadUserInfo(bo.getToken(), cb));
        assertEquals("Neo", me.getJSONObject("data").getString("name"));

        profile.findViewById(R.id.sex_layout).performClick();
        PersonalEditActivity gender = open(PersonalEditActivity.class, started(profile, PersonalEditActivity.class));
        // Saves the gender screen without picking anything, then reads the server record back.
        right(gender);
        TestBackend.waitFor("saved", gender::isFinishing);
        me = call(cb -> SendRequest.loadUserInfo(bo.getToken(), cb));
        assertEquals("saving without a choice keeps the gender", 1, me.getJSONObject("data").getInt("sex"));
    }

    @Test
    public void userNumberMustBeFreeAndThenLogsIn() throws Exception {
        UserInfo cy = register("Cy");
        // Cy takes a number first so that Di's attempt below collides with it. Adding the id to
        // the prefix keeps the number unique to this run's users.
        call(cb -> SendRequest.updateUserNum(cy.getToken(), "taken" + cy.getId(), cb));
        UserInfo di = register("Di");

        UpdateUserActivity profile = open(UpdateUserActivity.class, new Intent().putExtra("user", di));
        profile.findViewById(R.id.id_layout).performClick();
        PersonalEditActivity edit = open(PersonalEditActivity.class, started(profile, PersonalEditActivity.class));
        EditText value = edit.findViewById(R.id.value_edit);
        value.setText("taken" + cy.getId());
        right(edit);
        // A taken number is refused with this toast, and the edit screen stays open for another
        // try.
        TestBackend.waitFor("refused", () -> "该个人号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());

        value.setText("di" + di.getId());
        right(edit);
        TestBackend.waitFor("saved", edit::isFinishing);
        assertEquals("di" + di.getId(), ImApplication.userInfo.getNumber());
        // The new number works as a login name together with the test account's password.
        assertEquals(di.getId(), Social.login("di" + di.getId(), "secret1").getId());
    }

    @Test
    public void croppedAvatarIsUploadedAndBecomesMine() throws Exception {
        UserInfo eve = register("Evy");
        UpdateUserActivity profile = open(UpdateUserActivity.class, new Intent().putExtra("user", eve));
        profile.findViewById(R.id.icon).performClick();
        UserIconActivity icon = open(UserIconActivity.class, started(profile, UserIconActivity.class));
        right(icon);
        // The right button opens a popup menu. Robolectric's application shadow returns the most
        // recent popup window, whose content is then clicked.
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.pictures).performClick();
        // The picker must ask for exactly one picture. The default of 9 makes a missing extra fail
        // the check.
        assertEquals(1, started(icon, ImMediaActivity.class).getIntExtra("number", 9));

        // what the gallery hands back for one picked picture
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // A solid red 300 by 200 image is written as PNG, a format that ignores the quality
        // argument of 100.
        picked.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UniteUpdateDataModel chosen = new UniteUpdateDataModel();
        chosen.setKey("设置头像");
        chosen.setValue(file.getAbsolutePath());
        // The icon screen reacts to this event by starting the crop screen, which open picks up
        // below.
        EventBus.getDefault().post(chosen);

        ClipImageActivity clip = open(ClipImageActivity.class, started(icon, ClipImageActivity.class));
        clip.findViewById(R.id.confirm).performClick();
        // Confirming the crop closes the icon screen at once. The upload finishes later, so the
        // success toast is awaited.
        assertTrue(icon.isFinishing());
        TestBackend.waitFor("avatar saved", () -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = ImApplication.userInfo.getIcon();
        // The stored icon must be a server file URL ending in .jpg, and the server record must
        // hold that same URL.
        assertTrue(url, url.contains("/files/") && url.endsWith(".jpg"));
        JSONObject me = call(cb -> SendRequest.loadUserInfo(eve.getToken(), cb));
        assertEquals(url, me.getJSONObject("data").getString("icon"));
    }

    @Test
    public void addFriendSwitchIsSavedAndAboutOpens() throws Exception {
        UserInfo fi = register("Fi");
        MainActivity main = meTab();
        main.findViewById(R.id.setting).performClick();
        SettingsActivity settings = open(SettingsActivity.class, started(main, SettingsActivity.class));
        // The row's switch view, whose selected state reflects the add-friend setting.
        View verify = ((ViewItemLayout) settings.findViewById(R.id.add_friend_settings)).mBinding.itemSwitch;
        // The switch becomes selected once the setting has loaded, and the test waits for that
        // before clicking.
        TestBackend.waitFor("setting loaded", verify::isSelected);
        verify.performClick();
        TestBackend.waitFor("switched off", () -> !verify.isSelected());
        JSONObject me = call(cb -> SendRequest.loadUserInfo(fi.getToken(), cb));
        // Turning the switch off stores addFriendSetting 1 on the server.
        assertEquals(1, me.getJSONObject("data").getInt("addFriendSetting"));

        settings.findViewById(R.id.about).performClick();
        started(settings, AboutUsActivity.class);
    }

    @Test
    public void switchingAccountBringsBackTheOtherUser() throws Exception {
        UserInfo gia = register("Gia");
        // Hal registers last and is shown as the current account. Gia is written in as the account
        // to switch back to.
        UserInfo hal = register("Hal");
        ImSharedPreferences.setHistoryUserInfo(gia.toString());

        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        settings.findViewById(R.id.switch_user).performClick();
        SwitchAccountActivity sw = open(SwitchAccountActivity.class, started(settings, SwitchAccountActivity.class));
        assertEquals(hal.getPhone(), ((TextView) sw.findViewById(R.id.current_account)).getText().toString());
        assertEquals(gia.getPhone(), ((TextView) sw.findViewById(R.id.history_account)).getText().toString());
        sw.findViewById(R.id.history_account_layout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // Confirming swaps the two accounts: Gia becomes current, Hal becomes the history entry,
        // and the main screen starts.
        confirm.findViewById(R.id.determine).performClick();
        started(sw, MainActivity.class);
        assertEquals(gia.getId(), ImApplication.userInfo.getId());
        assertEquals(hal.getId(), ImSharedPreferences.getHistoryUserInfo().getId());
    }
}
