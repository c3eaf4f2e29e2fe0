/*
 * Drives the account screens the way a logged-out user reaches them: the "mine" tab opens login,
 * which leads on to registration, the password reset and the agreement page, all answered by the
 * stub server. The first group follows successful paths through to the saved login state. The
 * rules group checks which input the device refuses with a toast and which goes on to the server.
 * It also checks that a refusal leaves the screen open.
 */
package com.zenvirix.woyaojiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvirix.woyaojiu.MainActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserForgetPasswordActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserRegisterActivity;
import com.zenvirix.woyaojiu.util.UserPrefs;

import org.junit.Test;

import java.time.Duration;

public class LoginTest extends AccountTest {

    /** The login screen, reached the way a logged-out user does: a tap in the "mine" tab. */
    private UserLoginActivity gate() {
        // launch() runs with nobody logged in, so tapping the nickname in tab 4 starts the login
        // screen that follow() then opens.
        MainActivity main = launch();
        tab(main, 4);
        click(main, R.id.tv_user_center_nickname);
        return follow(UserLoginActivity.class);
    }

    private UserRegisterActivity register() {
        click(gate(), R.id.tv_al_register);
        return follow(UserRegisterActivity.class);
    }

    /**
     * Types the credentials and taps login without waiting, so callers wait for the finish or for
     * a toast.
     */
    private static void logIn(UserLoginActivity login, String tel, String password) {
        type(login, R.id.et_al_account, tel);
        type(login, R.id.et_al_password, password);
        click(login, R.id.tv_al_login);
    }

    @Test
    public void logIn() {
        UserLoginActivity login = gate();
        logIn(login, "13800000002", "123456");
        waitFor("login", login::isFinishing);
        assertEquals("登录成功", toast());
        // RESULT_OK tells the screen that opened login that it succeeded; the saved user type "2"
        // comes from the stub server's seed for this phone.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(UserPrefs.isLogin(login));
        assertEquals("2", UserPrefs.getUserType(login));
    }

    @Test
    public void rememberedNameAndPassword() {
        UserLoginActivity login = gate();
        ((CheckBox) login.findViewById(R.id.cb_al_remember)).setChecked(true);
        logIn(login, "13800000001", "123456");
        waitFor("login", login::isFinishing);
        // A fresh login screen reads back what the checked remember box stored, so both fields and
        // the box come back filled.
        UserLoginActivity again = start(UserLoginActivity.class, new Intent(login, UserLoginActivity.class));
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.et_al_account)).getText().toString());
        assertEquals("123456", ((TextView) again.findViewById(R.id.et_al_password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_al_remember)).isChecked());
    }

    @Test
    public void registerWithSmsCode() {
        UserRegisterActivity register = register();
        type(register, R.id.et_ar_phone, "13900000001");
        // sendCode taps the button, waits for the "sent" toast and returns the code the stub
        // server issued for this phone, which is then typed in as a user would.
        type(register, R.id.et_ar_code, sendCode(register, R.id.tv_ar_get_code, "13900000001"));
        type(register, R.id.et_ar_password, "abc123");
        type(register, R.id.et_ar_again_password, "abc123");
        click(register, R.id.tv_ar_register);
        // A successful registration starts the login screen with the new phone already in the
        // account field.
        UserLoginActivity login = follow(UserLoginActivity.class);
        assertEquals("注册成功", toast());
        assertEquals("13900000001", ((TextView) login.findViewById(R.id.et_al_account)).getText().toString());
        type(login, R.id.et_al_password, "abc123");
        click(login, R.id.tv_al_login);
        waitFor("login as the new user", login::isFinishing);
        assertEquals("登录成功", toast());
    }

    @Test
    public void readAgreement() {
        UserRegisterActivity register = register();
        TextView agreement = register.findViewById(R.id.tv_ar_agreement);
        Spanned text = (Spanned) agreement.getText();
        // Calls the first clickable span of the agreement text directly, as a tap on the link
        // would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
        WebViewHelperActivity page = follow(WebViewHelperActivity.class);
        // The page loads in its WebView asynchronously, so the test waits until help page 13 of
        // the stub server is the last URL loaded.
        waitFor("the agreement page", () -> page.findViewById(R.id.wv_content) != null
                && String.valueOf(shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl())
                .equals(server.baseUrl() + "page/help/13"));
        assertTrue(textOf(page).contains(text(R.string.register_agree_sub)));
    }

    @Test
    public void resetForgottenPassword() {
        UserLoginActivity login = gate();
        click(login, R.id.tv_al_forget_password);
        UserForgetPasswordActivity forget = follow(UserForgetPasswordActivity.class);
        type(forget, R.id.et_afp_phone, "13800000001");
        type(forget, R.id.et_afp_code, sendCode(forget, R.id.tv_afp_get_code, "13800000001"));
        type(forget, R.id.et_afp_password, "654321");
        type(forget, R.id.et_afp_again_password, "654321");
        click(forget, R.id.tv_afp_submit);
        waitFor("the reset", forget::isFinishing);
        // Robolectric does not route results between separate controllers, so the reset screen's
        // result is handed to the login screen by hand, after which login shows the phone.
        shadowOf(login).receiveResult(new Intent(login, UserForgetPasswordActivity.class),
                shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertEquals("13800000001", ((TextView) login.findViewById(R.id.et_al_account)).getText().toString());
        type(login, R.id.et_al_password, "654321");
        click(login, R.id.tv_al_login);
        waitFor("login with the new password", login::isFinishing);
    }

    // ---- rules ----

    @Test
    public void loginGateOpensLoginAndKeepsTheTabUntilLoggedIn() {
        MainActivity main = launch();
        RadioGroup tabs = main.findViewById(R.id.hh_main_tabs);
        tab(main, 3);
        // Tab 3 needs a login: with nobody logged in, it starts the login screen and the bar goes
        // back to tab 0.
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(tabs.getChildAt(0).getId(), tabs.getCheckedRadioButtonId());
        login("13800000001");
        // After logging in, the same tap keeps tab 3 checked and starts nothing.
        tab(main, 3);
        assertEquals(tabs.getChildAt(3).getId(), tabs.getCheckedRadioButtonId());
        assertNull(peekStarted());
    }

    @Test
    public void loginChecksInputThenTheServer() {
        UserLoginActivity login = gate();
        // The toast is there right after the click, with no waiting, so the ten-digit phone is
        // refused on the device.
        logIn(login, "1380000000", "123456");
        assertEquals(text(R.string.input_correct_phone), toast());
        logIn(login, "13800000001", "12345");
        assertEquals(text(R.string.password_length_must_greater_than_six), toast());
        // Seven characters pass the local checks, so the wrong password reaches the server, whose
        // refusal arrives later on the main looper.
        logIn(login, "13800000001", "1234567");
        waitFor("the server's answer", () -> toast().equals("密码错误"));
        assertFalse(login.isFinishing());
        assertFalse(UserPrefs.isLogin(login));
    }

    @Test
    public void verifyCodeButtonCountsDownOnlyAfterTheServerSentACode() {
        UserRegisterActivity register = register();
        TextView button = register.findViewById(R.id.tv_ar_get_code);
        String label = button.getText().toString();
        // A ten-digit phone is refused on the device with a toast.
        type(register, R.id.et_ar_phone, "1390000000");
        click(register, R.id.tv_ar_get_code);
        assertEquals(text(R.string.phoneShouldError), toast());
        type(register, R.id.et_ar_phone, "13800000001");
        // This phone already has an account, so the server refuses and the button keeps its label;
        // no countdown begins.
        click(register, R.id.tv_ar_get_code);
        waitFor("the refusal", () -> toast().equals("该手机号已注册"));
        assertEquals(label, button.getText().toString());
        type(register, R.id.et_ar_phone, "13900000002");
        sendCode(register, R.id.tv_ar_get_code, "13900000002");
        // One second of looper time after a code was sent, the label shows 110 to 119 seconds left
        // and the button cannot be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(button.getText().toString(), button.getText().toString().matches("11\\d秒后重新获取"));
        assertFalse(button.isClickable());
        // After another 120 seconds the countdown has ended, and the default label and
        // clickability are back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(text(R.string.default_get_verification_code), button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void registerChecksPasswordsAgreementAndCode() {
        UserRegisterActivity register = register();
        type(register, R.id.et_ar_phone, "13900000003");
        // No code was asked for this phone, so "000000" can only be refused by the server.
        type(register, R.id.et_ar_code, "000000");
        type(register, R.id.et_ar_password, "abc123");
        type(register, R.id.et_ar_again_password, "abc124");
        click(register, R.id.tv_ar_register);
        assertEquals(text(R.string.two_password_not_same), toast());
        type(register, R.id.et_ar_again_password, "abc123");
        // The agreement box starts checked, so this click unchecks it and the next submit is
        // refused for it; the click after that checks it again.
        click(register, R.id.cb_ar_agree);
        click(register, R.id.tv_ar_register);
        assertEquals(text(R.string.need_agree_user_agreement), toast());
        click(register, R.id.cb_ar_agree);
        click(register, R.id.tv_ar_register);
        waitFor("the server's answer", () -> toast().equals("验证码错误"));
        assertFalse(register.isFinishing());
        // A wrong code leaves the register screen open and starts no other screen.
        assertNull(peekStarted());
    }
}
