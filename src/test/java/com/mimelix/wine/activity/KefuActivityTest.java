/*
 * Opens customer service from the 我的 tab after a login and checks the chat library state. The
 * current chat user is the account id, and the agent conversation is "demo". A typed message
 * appears on screen and in that conversation. A second test visits twice, destroying the chat in
 * between. Each visit must show exactly one connected toast, so a closed chat still listening
 * would show as an extra toast.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Customer service: the chat account of the user is created and logged in, and a sent message shows. */
public class KefuActivityTest extends JobTest {

    @Test
    public void chatWithTheAgent() throws Exception {
        login("13800000000", "123456");
        Activity home = launchToTabs();
        clickText(home.getWindow().getDecorView(), "我的");
        tap(home, R.id.ll_kefu_user);
        KefuActivity kefu = follow(home, KefuActivity.class);
        waitFor("chat connected", () -> "已连接到服务器".equals(ShadowToast.getTextOfLatestToast()));
        // The chat user name is the app account id as a string.
        assertEquals("10001", EMChatManager.getInstance().getCurrentUser());
        assertTrue(screenText(kefu).startsWith("demo\n"));

        View send = findText(kefu.getWindow().getDecorView(), "发送");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(0)).setText("请问拉菲传奇还有货吗？");
        send.performClick();
        assertTrue(screenText(kefu).contains("请问拉菲传奇还有货吗？\n"));
        assertTrue(EMChatManager.getInstance().getConversation("demo").contains("请问拉菲传奇还有货吗？"));
    }

    @Test
    public void aClosedChatNoLongerHearsTheConnection() throws Exception {
        login("13800000000", "123456");
        Activity home = launchToTabs();
        clickText(home.getWindow().getDecorView(), "我的");
        for (int visit = 0; visit < 2; visit++) {
            // Toasts are reset each visit so the count of one belongs to this visit alone; two
            // would mean the destroyed activity still reacts to the connection.
            ShadowToast.reset();
            tap(home, R.id.ll_kefu_user);
            ActivityController<KefuActivity> chat = AddressActivityTest.open(home, KefuActivity.class);
            waitFor("chat connected", () -> "已连接到服务器".equals(ShadowToast.getTextOfLatestToast()));
            // Settling after the first connected toast lets any second listener fire before the
            // count is checked.
            settle();
            assertEquals(1, ShadowToast.shownToastCount());
            chat.pause().stop().destroy();
        }
    }
}
