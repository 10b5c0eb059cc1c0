/*
 * Checks the login screen reached from the 我的 tab. The login button becomes clickable only when
 * both phone and password have text. A correct login stores HP_ID and HP_Role in preferences and
 * moves on to HomeActivity. Filled fields keep the button enabled after a round trip to
 * RegisterActivity. A wrong password shows 密码错误, clears the password field and stores nothing.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.widget.EditText;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in from the 我的 tab: the button wakes once both fields have text; the login is stored. */
public class LoginActivityTest extends JobTest {

    @Test
    public void logInFromMyTab() throws Exception {
        Activity home = launchToTabs();
        tab(home, "我的");
        tap(home, R.id.btn_username_user);
        Activity login = follow(home, LoginActivity.class);
        assertFalse(login.findViewById(R.id.iv_login_login).isClickable());
        type(login, R.id.et_tel_login, "13800000000");
        assertFalse(login.findViewById(R.id.iv_login_login).isClickable());
        type(login, R.id.et_password_login, server.store().accountByPhone("13800000000").password);
        assertTrue(login.findViewById(R.id.iv_login_login).isClickable());
        tap(login, R.id.iv_login_login);
        // HP_ID is stored as an Integer with -1 as the not-logged-in default, so the wait ends
        // only on the expected id 10001.
        waitFor("login stored", () -> (Integer) SPUtils.get(app(), "HP_ID", -1) == 10001);
        assertEquals(server.store().account(10001).role, SPUtils.get(app(), "HP_Role", ""));
        assertTrue(login.isFinishing());
        Activity next = follow(login, HomeActivity.class);
        assertTrue(next instanceof HomeActivity);
    }

    @Test
    public void filledFieldsStillLogInAfterVisitingRegister() {
        org.robolectric.android.controller.ActivityController<LoginActivity> c =
                org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        type(login, R.id.et_tel_login, "13800000000");
        type(login, R.id.et_password_login, "123456");
        tap(login, R.id.tv_register_login);
        follow(login, RegisterActivity.class);
        // Pausing and resuming with the fields untouched must keep the button enabled, since no
        // text change event fires on return.
        c.pause().stop().restart().resume(); // back without editing
        assertTrue(login.findViewById(R.id.iv_login_login).isClickable());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndClearsTheField() {
        Activity login = start(LoginActivity.class);
        type(login, R.id.et_tel_login, "13800000000");
        type(login, R.id.et_password_login, "000000");
        tap(login, R.id.iv_login_login);
        waitFor("toast", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) login.findViewById(R.id.et_password_login)).getText().toString());
        // A failed login leaves HP_ID at its -1 default and keeps the login screen open.
        assertEquals(-1, SPUtils.get(app(), "HP_ID", -1));
        assertFalse(login.isFinishing());
    }
}
