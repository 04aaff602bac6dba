/*
 * Drives the sign-up and login screens end to end under Robolectric against the shared test
 * backend reached through server(). Each test builds its activities itself, clicks their views and
 * uses waitFor so that asynchronous server replies land before it asserts on toasts, started
 * intents and the app's static user state. Phone numbers come from newPhone, so each test works
 * with an account no earlier test touched. requestSms walks the captcha dialog, which must be
 * passed before the register screen gets an SMS code.
 */
package com.veltera.im.activity;

import static com.welvorio.testing.TestBackend.server;
import static com.welvorio.testing.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** A new account is registered through the register screen (captcha → SMS code) and logs in on the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginFlowTest {
    /**
     * Seeded from the clock with a value below one million, so numbers differ between runs. The
     * counter is static, so it is shared by every test in the JVM, including MainScreenTest, which
     * also calls newPhone.
     */
    private static int seq = (int) (System.nanoTime() % 1000000);

    static String newPhone() {
        // Pads the counter to eight digits after a fixed three-digit prefix, giving eleven digits;
        // for example, seq 4567 becomes 13700004567.
        return String.format("137%08d", ++seq);
    }

    @Test
    public void registerThenLogInOpensMainScreen() throws Exception {
        // Called before any activity is built, so the screens' requests have a backend to reach.
        server();
        String phone = newPhone();
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the clicks below.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        // A click only records the started intent; the test builds the next screen from it. The
        // type extra puts the shared register/reset screen in register mode.
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals("注册", toRegister.getStringExtra("type"));

        ImRegisterForgotPasswordActivity register = Robolectric.buildActivity(ImRegisterForgotPasswordActivity.class, toRegister).setup().get();
        // null makes requestSms enter the captcha the server really issued for this phone.
        requestSms(register, phone, null);
        TextView sendCode = register.findViewById(R.id.send_code);
        // The send-code button turns disabled while its countdown runs, which is taken here as the
        // sign that the SMS request went through. Without the wait, smsCodeFor could still return
        // nothing.
        waitFor("countdown", () -> !sendCode.isEnabled());
        ((EditText) register.findViewById(R.id.password)).setText("secret1");
        ((EditText) register.findViewById(R.id.code)).setText(server().smsCodeFor(phone));
        // Submits password and SMS code; the screen finishing is the signal that registration
        // completed, and the toast confirms it.
        register.findViewById(R.id.determine).performClick();
        waitFor("registered", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.account)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        // Logs in with the account just registered, on the login activity still held from the
        // start of the test.
        login.findViewById(R.id.login).performClick();
        // Login answers asynchronously. peek leaves the queued intent in place for
        // getNextStartedActivity on the next line.
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login stores the account, with a non-empty token, in the static
        // ImApplication.userInfo.
        assertEquals(phone, ImApplication.userInfo.getPhone());
        assertFalse(ImApplication.userInfo.getToken().isEmpty());
        // The login screen finishes itself once the main screen is started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPasswordOpensTheScreenTitledForAReset() throws Exception {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot-password button starts the same activity class as register. Only the title,
        // set from the intent's type, tells the two modes apart.
        login.findViewById(R.id.forget_password).performClick();
        ImRegisterForgotPasswordActivity reset = Robolectric.buildActivity(ImRegisterForgotPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("重置密码", ((TitleBar) reset.findViewById(R.id.titlebar)).getTitleView().getText().toString());
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() throws Exception {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(newPhone());
        ((EditText) login.findViewById(R.id.password)).setText("nothing1");
        // Clears earlier toasts so the wait below cannot be met by one left over from an earlier
        // step or test.
        ShadowToast.reset();
        login.findViewById(R.id.login).performClick();
        // Waits for any toast at all; the next line checks that it is the server's refusal
        // message.
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login starts no activity and leaves the login screen open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongImageCodeSendsNoSmsAndBadInputIsStoppedOnTheScreen() throws Exception {
        server();
        String phone = newPhone();
        // Builds the intent by hand with the same type extra the login screen would send.
        Intent intent = new Intent().putExtra("type", "注册");
        ImRegisterForgotPasswordActivity register = Robolectric.buildActivity(ImRegisterForgotPasswordActivity.class, intent).setup().get();
        requestSms(register, phone, "x");
        // A wrong captcha is refused by the server, and the refusal arrives as a toast.
        waitFor("refusal", () -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No SMS code was issued for this phone, and the button is still enabled because no
        // countdown started.
        assertNull(server().smsCodeFor(phone));
        assertTrue(register.findViewById(R.id.send_code).isEnabled());

        ((EditText) register.findViewById(R.id.account)).setText("12345");
        // Input checks run synchronously on click, so the toast is read without waiting.
        register.findViewById(R.id.determine).performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.account)).setText(phone);
        ((EditText) register.findViewById(R.id.password)).setText("12345");
        register.findViewById(R.id.determine).performClick();
        // The phone is valid now, so the five-character password is what fails, against the
        // six-character minimum.
        assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    /** Taps "get code", waits for the captcha dialog and confirms it with the given code (null: the real one). */
    private static void requestSms(ImRegisterForgotPasswordActivity register, String phone, String imageCode) throws Exception {
        ((EditText) register.findViewById(R.id.account)).setText(phone);
        // Remembered so that the wait spots the dialog this click opens rather than one left from
        // earlier.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        register.findViewById(R.id.send_code).performClick();
        waitFor("captcha dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must show the captcha image view.
        assertNotNull(dialog.findViewById(R.id.image));
        ((EditText) dialog.findViewById(R.id.code)).setText(imageCode == null ? server().captchaFor(phone) : imageCode);
        // Resets toasts so that a caller waiting on a toast sees only the reply to this request.
        ShadowToast.reset();
        dialog.findViewById(R.id.confirm).performClick();
        // Confirming closes the dialog right away, before the server answers.
        assertFalse(dialog.isShowing());
    }
}
