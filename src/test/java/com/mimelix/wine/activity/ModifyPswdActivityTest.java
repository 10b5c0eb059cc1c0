/*
 * Changes the password from the settings screen for a logged-in account. Length and match rules
 * are checked on the device and answered with toasts. A wrong old password is refused by the
 * server with an error on the old field, and the stored password is unchanged. A correct one
 * updates it and closes the screen. A stopped server must leave the screen open.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.widget.EditText;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Change the password from the settings: length and match rules, the old password checked by the stand-in. */
public class ModifyPswdActivityTest extends JobTest {

    @Test
    public void changeThePassword() throws Exception {
        login("13800000000", "123456");
        Activity settings = SettingsActivityTest.openSettings();
        tap(settings, R.id.ll_modify_pswd_setting);
        final Activity modify = follow(settings, ModifyPswdActivity.class);

        // A five-character new password fails the six-character minimum before any request; the
        // toast is shown at once, with no wait.
        fill(modify, "123456", "12345", "12345");
        assertEquals("密码长度小于6位", ShadowToast.getTextOfLatestToast());
        fill(modify, "123456", "abcdef", "abcdeg");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        // This passes both local checks, so only the server can refuse it; the error lands on the
        // old-password field.
        fill(modify, "654321", "abcdef", "abcdef");
        final EditText old = modify.findViewById(R.id.et_old_pswd_modify);
        waitFor("old password refused", () -> old.getError() != null);
        assertEquals("原密码错误", old.getError().toString());
        // The refused attempt must not change the stored password.
        assertEquals("123456", server.store().account(10001).password);

        fill(modify, "123456", "abcdef", "abcdef");
        waitFor("closed", modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", server.store().account(10001).password);
    }

    @Test
    public void failedCallKeepsTheScreen() throws Exception {
        login("13800000000", "123456");
        Activity settings = SettingsActivityTest.openSettings();
        tap(settings, R.id.ll_modify_pswd_setting);
        Activity modify = follow(settings, ModifyPswdActivity.class);
        // The server is stopped after the screen is open, so only the submit request fails.
        server.stop();
        fill(modify, "123456", "abcdef", "abcdef");
        settle();
        assertFalse(modify.isFinishing());
    }

    /**
     * Fills the old, new and confirm fields in that order and taps commit; every call submits
     * once.
     */
    private static void fill(Activity a, String old, String pswd, String confirm) {
        type(a, R.id.et_old_pswd_modify, old);
        type(a, R.id.et_pswd_modify, pswd);
        type(a, R.id.et_pswd_con_modify, confirm);
        tap(a, R.id.btn_commit);
    }
}
