/*
 * Walks registration from the login screen, checking local validation before any account exists.
 * It then finishes registration with the SMS code the test server issued and returns to a
 * prefilled login screen. The new account's password, team and role are read back from the Store,
 * and logging in must store its id under HP_ID. A second test stops the server so the code request
 * fails and the button keeps its label.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;
import com.mimelix.wine.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register from the login screen: SMS code, password twice, invitation code, back to login filled in. */
public class RegisterActivityTest extends JobTest {

    @Test
    public void registerThenLogIn() {
        Activity login = start(LoginActivity.class);
        tap(login, R.id.tv_register_login);
        final Activity reg = follow(login, RegisterActivity.class);
        String tel = "13700000000";

        // Five digits fail the phone check, which sets an error on the field instead of sending a
        // request.
        type(reg, R.id.id_tel_Et, "12345");
        tap(reg, R.id.get_verify_code);
        assertEquals("无效的手机号码", text(reg, R.id.id_tel_Et).getError().toString());

        type(reg, R.id.id_tel_Et, tel);
        tap(reg, R.id.get_verify_code);
        // The countdown label shows that the code request was accepted.
        waitFor("countdown", () -> ((Button) reg.findViewById(R.id.get_verify_code)).getText().toString().endsWith("秒后可再次获取"));
        // smsCode returns the code the server issued for this phone, standing in for reading the
        // SMS.
        type(reg, R.id.id_number_Et, server.smsCode(tel));
        type(reg, R.id.id_pswd_Et, "abc123");
        type(reg, R.id.id_pswd_confirm_Et, "abc124");
        tap(reg, R.id.id_reg_img_btn);
        assertEquals("两次输入的密码不一致", text(reg, R.id.id_pswd_confirm_Et).getError().toString());
        // The pause gives any request sent by mistake time to land before the check that no
        // account exists.
        idle(500);
        assertNull(server.store().accountByPhone(tel));

        type(reg, R.id.id_pswd_confirm_Et, "abc123");
        // The spaces must be trimmed, since the stored team is T8001.
        type(reg, R.id.id_mcode_Et, " T8001 ");
        tap(reg, R.id.id_reg_img_btn);
        // peek leaves the intent queued so follow can still take it.
        waitFor("back to login", () -> shadowOf(reg).peekNextStartedActivity() != null);
        Store.Account a = server.store().accountByPhone(tel);
        assertEquals("abc123", a.password);
        assertEquals("T8001", a.team);
        assertEquals("分销", a.role);

        Activity again = follow(reg, LoginActivity.class);
        assertEquals(tel, text(again, R.id.et_tel_login).getText().toString());
        assertEquals("abc123", text(again, R.id.et_password_login).getText().toString());
        // The login button is clickable because both fields arrive prefilled.
        assertTrue(again.findViewById(R.id.iv_login_login).isClickable());
        tap(again, R.id.iv_login_login);
        // -1 is the default while HP_ID is unset; the wait ends once it equals the new account's
        // id.
        waitFor("login stored", () -> (Integer) SPUtils.get(app(), "HP_ID", -1) == a.id);
    }

    @Test
    public void failedCodeRequestStartsNoCountdown() {
        Activity reg = start(RegisterActivity.class);
        // With the server down, the code request fails, so the button must keep its idle label.
        server.stop();
        type(reg, R.id.id_tel_Et, "13700000000");
        tap(reg, R.id.get_verify_code);
        settle();
        assertEquals("获取验证码", ((Button) reg.findViewById(R.id.get_verify_code)).getText().toString());
    }

    private static EditText text(Activity a, int id) {
        return (EditText) a.findViewById(id);
    }
}
