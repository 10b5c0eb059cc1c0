/*
 * Drives the team screen against the local test server and checks both the screen and the server's
 * store. openTeam logs in, goes from the 我的 tab to GroupActivity and checks that team T8001's
 * company, code, contact and phone are shown. The tests then change the team code and dial the
 * contact, reject an unknown code and leave the team, and show a failed lookup leaving the code
 * empty. The leave check reads the shared store only inside synchronized(server.store()).
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;
import com.mimelix.wine.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Team: the user's team from the stand-in, changed by code, left after a confirm, its contact dialled. */
public class GroupActivityTest extends JobTest {

    /**
     * Shared entry for the tests that need a loaded team: it returns only once the company text is
     * on screen, so the field and contact checks that follow see the reply, not the empty layout.
     */
    private GroupActivity openTeam() throws Exception {
        login("13800000000", "123456");
        Activity home = launchToTabs();
        clickText(home.getWindow().getDecorView(), "我的");
        tap(home, R.id.ll_group_user);
        GroupActivity group = follow(home, GroupActivity.class);
        Store.Team t = server.store().team("T8001");
        waitForText(group, t.company);
        // The code field is prefilled with the team's current code; later edits type over this
        // value.
        assertEquals(t.code, ((EditText) group.findViewById(R.id.et_code_group)).getText().toString());
        assertTrue(screenText(group).contains(t.contact) && screenText(group).contains(t.tel));
        return group;
    }

    @Test
    public void failedLookupLeavesTheScreen() {
        login("13800000000", "123456");
        // With the server stopped before the activity starts, the team lookup cannot succeed; the
        // test only requires the field to stay empty and the activity to survive it.
        server.stop();
        GroupActivity group = start(GroupActivity.class);
        settle();
        assertEquals("", ((EditText) group.findViewById(R.id.et_code_group)).getText().toString());
    }

    @Test
    public void changeTeamAndDialContact() throws Exception {
        GroupActivity group = openTeam();
        Store.Team other = server.store().team("T8002");
        type(group, R.id.et_code_group, " " + other.code + " ");
        tap(group, R.id.btn_commit);
        waitForText(group, other.company);
        assertEquals("修改团队信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals(other.code, server.store().account(10001).team);

        tap(group, R.id.ll_tel_group);
        // The dial intent only follows the confirmation dialog, and it uses ACTION_DIAL, which
        // opens the dialer with the number rather than placing the call.
        confirmDialog();
        Intent dial = shadowOf(group).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + other.tel, dial.getDataString());
    }

    @Test
    public void unknownCodeRefusedThenLeave() throws Exception {
        GroupActivity group = openTeam();
        EditText code = group.findViewById(R.id.et_code_group);
        type(group, R.id.et_code_group, "T0000");
        tap(group, R.id.btn_commit);
        waitFor("error on the code", () -> code.getError() != null);
        assertEquals("团队编码不存在", code.getError().toString());
        // A refused code must leave the account on its old team, not only show the field error.
        assertEquals("T8001", server.store().account(10001).team);

        tap(group, R.id.tuichugroup);
        confirmDialog();
        final Store.Account me = server.store().account(10001);
        // The account object is polled inside the store's lock, the same monitor the test takes
        // for every read of me.team.
        waitFor("team left", () -> {
            synchronized (server.store()) {
                return me.team == null;
            }
        });
        assertEquals("不分销", me.role);
        // Leaving resets the role in two places: on the server account and in the HP_Role
        // preference that the app reads locally.
        assertEquals("不分销", SPUtils.get(group, "HP_Role", ""));
        assertEquals("", code.getText().toString());
    }
}
