/*
 * Opens feedback from the settings screen and checks three things in order. Tapping the shown
 * phone number starts a dial intent for that number. Committing empty text sets an error and
 * stores nothing. Committing text with a phone number closes the screen and stores one feedback
 * entry under the account.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback from the settings: empty text refused, sent text kept by the stand-in; the shown number dialled. */
public class FeedbackActivityTest extends JobTest {

    @Test
    public void sendFeedbackAndDial() throws Exception {
        login("13800000000", "123456");
        Activity settings = SettingsActivityTest.openSettings();
        tap(settings, R.id.ll_help_feedback_setting);
        final Activity feedback = follow(settings, FeedbackActivity.class);

        String shown = ((TextView) feedback.findViewById(R.id.tv_emergency_tel)).getText().toString();
        tap(feedback, R.id.tv_emergency_tel);
        Intent dial = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data must be exactly tel: followed by the displayed text.
        assertEquals("tel:" + shown, dial.getDataString());

        tap(feedback, R.id.btn_commit);
        assertEquals("反馈意见不能为空", ((EditText) feedback.findViewById(R.id.et_content_feedback)).getError().toString());
        // The empty check happens before any request is sent, so the store's feedback list stays
        // empty.
        assertTrue(server.store().feedback.isEmpty());

        type(feedback, R.id.et_content_feedback, "希望多上些澳洲红酒");
        type(feedback, R.id.et_tel_feedback, "13800000000");
        tap(feedback, R.id.btn_commit);
        waitFor("closed", feedback::isFinishing);
        // Index 0 is the sent entry because the refused attempt stored nothing.
        Store.Feedback kept = server.store().feedback.get(0);
        assertEquals(10001, kept.hpId);
        assertEquals("希望多上些澳洲红酒", kept.note);
        assertEquals("13800000000", kept.tel);
    }
}
