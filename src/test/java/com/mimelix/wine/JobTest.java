package com.mimelix.wine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mimelix.wine.standin.StandIn;
import com.mimelix.wine.utils.Constant;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in web service, the app pointed at it, and what a user does
 * on screen (tap, type, wait for the reply, read the texts).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected StandIn server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        Constant.URL_WEBSERVICE = server.url();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and real time for the web calls) until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(15);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets two seconds of real time pass with the main looper running, so that web calls started now end. */
    protected static void settle() {
        final long end = System.currentTimeMillis() + 2000;
        waitFor("web calls to end", () -> System.currentTimeMillis() > end);
    }

    /** Lets the main looper run for the given time, with real time for the web calls. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits until the screen shows the text. */
    protected static void waitForText(final Activity activity, final String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(activity).contains(text);
            }
        });
    }

    /** Every shown text of the activity's window, joined by new lines. */
    protected static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle(10);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts the activity as the system would, up to resumed and visible. */
    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle(10);
        return controller.get();
    }

    /** Starts the activity that the given one last asked for, checking its class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    /** The launcher activity named in the manifest, started from the launcher intent. */
    protected static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(intent, 0);
        String name = found.get(0).activityInfo.name;
        intent.setClassName(app(), name);
        return start(Class.forName(name).asSubclass(Activity.class), intent);
    }

    /**
     * Launches the app as a user does: the 3 s and 5 s splash timers run, then, on a first start,
     * the guide pages are passed with 立即进入 and the three step pictures are tapped.
     */
    protected static Activity launchToTabs() throws Exception {
        Activity home = launch();
        idle(3000);
        idle(5000);
        View guide = home.findViewById(R.id.sgb);
        if (guide.getVisibility() == View.VISIBLE) {
            android.support.v4.view.ViewPager pager = findPager((ViewGroup) guide);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            idle(10);
            clickText(guide, "立即进入");
            tap(home, R.id.iv_f_step);
            tap(home, R.id.iv_s_step);
            tap(home, R.id.iv_t_step);
        }
        return home;
    }

    protected static android.support.v4.view.ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.support.v4.view.ViewPager) {
                return (android.support.v4.view.ViewPager) child;
            }
            if (child instanceof ViewGroup) {
                android.support.v4.view.ViewPager found = findPager((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view whose text is the given one, under root. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            fail("no \"" + text + "\" on screen");
        }
        view.performClick();
        idle(10);
    }

    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in through the login screen as a user does, and waits until the login is stored. */
    protected static void login(String phone, String password) {
        Activity login = start(com.mimelix.wine.activity.LoginActivity.class);
        type(login, R.id.et_tel_login, phone);
        type(login, R.id.et_password_login, password);
        tap(login, R.id.iv_login_login);
        waitFor("login of " + phone, () -> ((Integer) com.mimelix.wine.utils.SPUtils.get(app(), "HP_ID", 0)) != 0);
    }

    /** Taps the bottom tab with the given title (the tab is the title's parent). */
    protected static void tab(Activity home, String title) {
        ((View) findText(home.findViewById(R.id.tablayout), title).getParent()).performClick();
        idle(10);
    }

    /** Scrolls a view into sight as a user does, checks that all of it shows, and taps it. */
    protected static void tapShown(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        assertEquals(view.getWidth() + "x" + view.getHeight(), shown.width() + "x" + shown.height());
        view.performClick();
    }

    /** Picks the pay way named on the pay sheet by tapping the picture beside the name. */
    protected static void pickPayWay(android.app.Dialog sheet, String name) {
        ((View) findText(sheet.findViewById(R.id.bs_rv), name).getParent()).findViewById(R.id.avatar).performClick();
    }

    /** Confirms the latest dialog with its positive button. */
    protected static void confirmDialog() {
        idle(10);
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        idle(10);
    }
}
