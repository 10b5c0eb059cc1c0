/*
 * Starts a new StandIn server for each test and points the shared Constant.URL_WEBSERVICE at it,
 * so every KsoapUtils request goes there. Calls Login through both entry points: sendRequest
 * returns the reply to the calling thread, while call hands it to a callback on the main looper.
 * Each reply is parsed with Gson into LoginRes.
 */
package com.mimelix.wine.utils;

import android.os.Looper;

import com.google.gson.Gson;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.LoginRes;
import com.mimelix.wine.standin.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The web link: KsoapUtils against the stand-in, read as the callers read it. */
@RunWith(RobolectricTestRunner.class)
public class KsoapUtilsTest {
    private StandIn server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        Constant.URL_WEBSERVICE = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginThroughSendRequest() throws Exception {
        String reply = KsoapUtils.sendRequest("Login", new Property("usercode", "13800000000"),
                new Property("password", "123456"), new Property("jg_id", "x"));
        LoginRes res = new Gson().fromJson(reply, LoginRes.class);
        // isok is the string true or false, not a boolean.
        assertEquals("true", res.getIsok());
        // The account 13800000000 has the 分销 role.
        assertEquals("分销", res.getData().getHP_Role());
    }

    @Test
    public void wrongPasswordThroughCall() throws Exception {
        // A one-element array lets the anonymous callback store the reply.
        final String[] reply = new String[1];
        KsoapUtils.call("Login", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String response) {
                reply[0] = response;
            }
        }, new Property("usercode", "13800000000"), new Property("password", "wrong"), new Property("jg_id", "x"));
        long end = System.currentTimeMillis() + 10000;
        // The callback is posted to the main looper, so each pass runs 50 ms of that looper and
        // sleeps 20 ms to let the request thread work, giving up after 10 seconds with reply still
        // null.
        while (reply[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNotNull(reply[0]);
        LoginRes res = new Gson().fromJson(reply[0], LoginRes.class);
        // A wrong password still yields a parsed reply, with isok false rather than an exception.
        assertEquals("false", res.getIsok());
    }
}
