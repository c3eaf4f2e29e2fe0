/*
 * Changes the login password and sets the pay password from the settings screen, reached through
 * the "mine" tab, each as a different seed user. The rules group checks the limits each form
 * enforces on the device. It also checks the refusal the server gives when the current password is
 * wrong.
 */
package com.zenvirix.woyaojiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.api.UserRequest;
import com.zenvirix.woyaojiu.base.setting.ui.PwdLoginEditActivity;
import com.zenvirix.woyaojiu.base.setting.ui.PwdPaySetActivity;

import org.junit.Test;

public class PasswordTest extends AccountTest {

    private PwdLoginEditActivity loginPasswordScreen() {
        click(settings("13800000001"), R.id.tv_pro_setting_pwd);
        return follow(PwdLoginEditActivity.class);
    }

    private PwdPaySetActivity payPasswordScreen() {
        click(settings("13800000003"), R.id.tv_pro_setting_paypwd);
        return follow(PwdPaySetActivity.class);
    }

    /**
     * Types values[i] into the field ids[i], so values needs at least as many entries as ids.
     */
    private static void fill(Activity screen, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            type(screen, ids[i], values[i]);
        }
    }

    /**
     * The field order is the old password, then the new password, then the new password again.
     */
    private static final int[] LOGIN_FIELDS = {R.id.et_set_login_pwd_old, R.id.et_set_login_pwd_new,
            R.id.et_set_login_pwd_new_again};
    /**
     * The field order is the current login password, then the pay password twice.
     */
    private static final int[] PAY_FIELDS = {R.id.et_set_login_pwd, R.id.et_set_pay_pwd_pay_pwd,
            R.id.et_set_pay_pwd_pay_pwd_again};

    @Test
    public void changeLoginPassword() {
        PwdLoginEditActivity edit = loginPasswordScreen();
        fill(edit, LOGIN_FIELDS, "123456", "newpass1", "newpass1");
        click(edit, R.id.tv_set_login_pwd_submit);
        waitFor("the change", edit::isFinishing);
        assertEquals("登录密码修改成功", toast());
        // The app's request is called directly on the test thread: the new password logs in with
        // code 100, and the old one now gets 102.
        assertEquals(100, JsonParser.getCode(UserRequest.login("13800000001", "newpass1", "")));
        assertEquals(102, JsonParser.getCode(UserRequest.login("13800000001", "123456", "")));
    }

    @Test
    public void setPayPassword() {
        PwdPaySetActivity set = payPasswordScreen();
        fill(set, PAY_FIELDS, "123456", "246810", "246810");
        click(set, R.id.tv_set_pay_pwd_submit);
        waitFor("the change", set::isFinishing);
        assertEquals("支付密码设置成功", toast());
        // The screen finishes with RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
    }

    // ---- rules ----

    @Test
    public void newLoginPasswordNeedsSixCharactersTwiceAndTheOldOne() {
        PwdLoginEditActivity edit = loginPasswordScreen();
        // Five characters are refused on the device.
        fill(edit, LOGIN_FIELDS, "123456", "abc12", "abc12");
        click(edit, R.id.tv_set_login_pwd_submit);
        assertEquals(text(R.string.password_length_must_greater_than_six), toast());
        fill(edit, LOGIN_FIELDS, "123456", "abc123", "abc124");
        click(edit, R.id.tv_set_login_pwd_submit);
        assertEquals(text(R.string.two_password_not_same), toast());
        // The new passwords are valid and match, so only the server can refuse the wrong old
        // password, and the screen stays open.
        fill(edit, LOGIN_FIELDS, "654321", "abc123", "abc123");
        click(edit, R.id.tv_set_login_pwd_submit);
        waitFor("the server's answer", () -> toast().equals("原密码错误"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void payPasswordIsSixDigitsTwiceBehindTheLoginPassword() {
        PwdPaySetActivity set = payPasswordScreen();
        // A letter among the six characters breaks the six-digit rule.
        fill(set, PAY_FIELDS, "123456", "24681a", "24681a");
        click(set, R.id.tv_set_pay_pwd_submit);
        assertEquals(text(R.string.missing_pay_pwd_six_digits), toast());
        fill(set, PAY_FIELDS, "123456", "246810", "246811");
        click(set, R.id.tv_set_pay_pwd_submit);
        assertEquals(text(R.string.two_password_not_same), toast());
        // The wrong login password is caught by the server, not by the form.
        fill(set, PAY_FIELDS, "654321", "246810", "246810");
        click(set, R.id.tv_set_pay_pwd_submit);
        waitFor("the server's answer", () -> toast().equals("登录密码错误"));
        assertFalse(set.isFinishing());
    }
}
