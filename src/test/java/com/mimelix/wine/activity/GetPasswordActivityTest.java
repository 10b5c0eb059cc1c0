/*
 * Recovers a password from the login screen. The test requests an SMS code, enters a wrong code
 * and sees it refused, then enters the code the server issued. It returns to login and signs in
 * with the new password, ending when the stored HP_ID becomes 10002.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Recover the password from the login screen, then log in with the new one. */
public class GetPasswordActivityTest extends JobTest {

    @Test
    public void recoverThenLogInWithTheNewPassword() {
        Activity login = start(LoginActivity.class);
        tap(login, R.id.tv_find_back_pswd_login);
        final Activity get = follow(login, GetPasswordActivity.class);
        String tel = "13900000000";
        type(get, R.id.id_get_tel_et, tel);
        tap(get, R.id.id_get_number_btn);
        // The button counting down shows that the code request was accepted.
        waitFor("countdown", () -> ((Button) get.findViewById(R.id.id_get_number_btn)).getText().toString().endsWith("秒后可再次获取"));

        // The wrong code is picked so it can never equal the issued one: 111111 if the server
        // issued 000000, otherwise 000000.
        type(get, R.id.id_get_number_et, "000000".equals(server.smsCode(tel)) ? "111111" : "000000");
        type(get, R.id.id_get_pswd_et, "newpass");
        type(get, R.id.id_get_pswd_confirm_et, "newpass");
        tap(get, R.id.ig_get_get_pswd_img_btn);
        waitFor("code refused", () -> ((EditText) get.findViewById(R.id.id_get_tel_et)).getError() != null);
        // The refusal is shown as an error on the phone field, not on the code field.
        assertEquals("验证码错误", ((EditText) get.findViewById(R.id.id_get_tel_et)).getError().toString());

        type(get, R.id.id_get_number_et, server.smsCode(tel));
        tap(get, R.id.ig_get_get_pswd_img_btn);
        // Success starts another activity rather than only finishing, so the test waits for a
        // started intent.
        waitFor("back to login", () -> shadowOf(get).peekNextStartedActivity() != null);
        assertEquals("修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass", server.store().accountByPhone(tel).password);

        Activity again = follow(get, LoginActivity.class);
        type(again, R.id.et_tel_login, tel);
        type(again, R.id.et_password_login, "newpass");
        tap(again, R.id.iv_login_login);
        // Login writes the account id to shared preferences; until it does, SPUtils.get returns
        // the default -1.
        waitFor("login stored", () -> (Integer) SPUtils.get(app(), "HP_ID", -1) == 10002);
    }
}
