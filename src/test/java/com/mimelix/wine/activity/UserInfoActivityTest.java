/*
 * Exercises the profile screen that opens from settings. Each test logs in with the fixed phone
 * and password, reads account 10001 from the server's store, and waits until that account's code
 * is on screen. It then either checks the shown fields or edits them through dialogs. input()
 * fills a MaterialDialog's text box and presses its positive button, the birthday row uses the
 * dialog's DatePicker, and the sex row uses a list item. The avatar test writes a 12x8 PNG where
 * the gallery or camera would put it and hands it back as the picker's result. It then checks both
 * the shown image and the uploaded bytes.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import cn.finalteam.galleryfinal.PickPhotoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile (from settings): shown from Personal, each field edited, avatar from gallery and camera. */
public class UserInfoActivityTest extends JobTest {

    /**
     * Login must come first so that the settings row leads to the profile of a signed-in account.
     * The method returns the screen that the tap on ll_info_setting started.
     */
    private Activity profile() {
        login("13800000000", "123456");
        Activity settings = start(SettingsActivity.class);
        tap(settings, R.id.ll_info_setting);
        return follow(settings, UserInfoActivity.class);
    }

    @Test
    public void profileShowsTheUsersData() {
        Activity info = profile();
        Store.Account a = server.store().account(10001);
        // The account code is the marker that the profile reply is bound, so the loop below can
        // read the other fields without waiting again.
        waitForText(info, a.code);
        // Each value is its own failure message, so a failed check names the missing field.
        for (String s : new String[]{a.name, a.role, a.phone, a.sex, a.birthday, a.mail, a.qq}) {
            assertTrue(s, screenText(info).contains(s));
        }
    }

    @Test
    public void editsAreSavedAndShown() {
        Activity info = profile();
        Store.Account a = server.store().account(10001);
        waitForText(info, a.code);

        tap(info, R.id.ll_birth_info);
        MaterialDialog d = latest();
        ((DatePicker) d.getCustomView().findViewById(R.id.date_picker)).updateDate(1985, 2, 5);
        positive(d);
        waitForText(info, "1985-03-05");

        input(info, R.id.ll_qq_info, "123456789");
        waitForText(info, "123456789");
        input(info, R.id.ll_email_info, "new@example.com");
        waitForText(info, "new@example.com");
        input(info, R.id.ll_nickname_info, "酒友");
        waitForText(info, "酒友");

        tap(info, R.id.ll_sex_info);
        ListView list = latest().getListView();
        View item = findText(list, "女");
        int at = list.getPositionForView(item);
        list.performItemClick(item, at, list.getItemIdAtPosition(at));
        // The check reads the sex row's own TextView rather than the whole screen.
        waitFor("sex", () -> "女".contentEquals(((TextView) info.findViewById(R.id.tv_sex_info)).getText()));
        // The account object was fetched before the edits, so this only passes if the store
        // updated that same object in place.
        assertEquals(Arrays.asList("1985-03-05", "123456789", "new@example.com", "酒友", "女"),
                Arrays.asList(a.birthday, a.qq, a.mail, a.name, a.sex));
    }

    @Test
    public void badValuesAreRefusedAndLabelsKept() {
        Activity info = profile();
        Store.Account a = server.store().account(10001);
        // The old values are kept so they can be compared after the refused inputs.
        String mail = a.mail, qq = a.qq;
        waitForText(info, a.code);
        input(info, R.id.ll_email_info, "not-a-mail");
        // The mail refusal is read at once after the dialog, while the QQ refusal below is polled
        // until it appears.
        assertEquals("邮箱格式错误", ShadowToast.getTextOfLatestToast());
        input(info, R.id.ll_qq_info, "12");
        waitFor("refusal", () -> "QQ号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // Both refused values leave the shown labels and the stored account as they were.
        assertTrue(screenText(info).contains(mail) && screenText(info).contains(qq));
        assertEquals(Arrays.asList(mail, qq), Arrays.asList(a.mail, a.qq));
    }

    @Test
    public void avatarFromGalleryAndCameraIsUploaded() throws Exception {
        Activity info = profile();
        Store.Account a = server.store().account(10001);
        waitForText(info, a.code);
        ImageView head = info.findViewById(R.id.iv_head_info);
        waitFor("old avatar", () -> head.getDrawable() != null); // Glide has shown it, so it cannot land over a pick
        // Registering MediaScanner under the media store's authority means the call made for the
        // camera's file Uri gets an answer inside Robolectric.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // The same flow runs twice, first through the gallery button and then through the camera
        // button.
        for (String button : new String[]{"打开相册", "拍照"}) {
            tap(info, R.id.ll_head_info);
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
            Activity pick = follow(info, PickPhotoActivity.class);
            // This is the picker's own request to the gallery or camera; its intent tells where a
            // camera would write.
            Intent asked = shadowOf(pick).getNextStartedActivityForResult().intent;
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the camera writes there
            // The camera request carries EXTRA_OUTPUT and the file goes to that path. The gallery
            // request has none, so the file is written to picked.png in the cache and returned as
            // the result's data Uri.
            File photo = out != null ? new File(out.getPath()) : new File(app().getCacheDir(), "picked.png");
            // The image is 12 wide and 8 high, so a centred square crop keeps x 2 to 9. The red
            // pixel at x=1 falls outside it, and pixel (0,0) of the upload comes from source
            // (2,0), which is blue.
            Bitmap b = Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.BLUE);
            b.setPixel(1, 0, Color.RED); // outside the centred square that the forced crop keeps
            try (FileOutputStream o = new FileOutputStream(photo)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            // Clearing the toasts stops the success wait from matching the toast left by the
            // previous pass.
            ShadowToast.reset();
            // The camera reply carries no data intent because the photo already sits at the agreed
            // output Uri.
            shadowOf(pick).receiveResult(asked, Activity.RESULT_OK, out != null ? null : new Intent().setData(Uri.fromFile(photo)));
            waitFor(button, () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(8, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth());
            // Uploads are keyed by the account's avatar value as it stands after the upload.
            byte[] up = server.store().uploads.get(a.avatar);
            Bitmap sent = BitmapFactory.decodeByteArray(up, 0, up.length);
            assertEquals(8, sent.getWidth());
            assertEquals(8, sent.getHeight());
            assertEquals(Color.BLUE, sent.getPixel(0, 0));
        }
    }

    /** The device's media scanner as Android asks it for a file Uri sent to the camera: the file keeps its Uri. */
    public static class MediaScanner extends ContentProvider {
        /**
         * The call returns the path passed as arg as a file Uri under EXTRA_STREAM, so the file
         * keeps its Uri.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * onCreate returns true so the provider counts as started. The other methods return null
         * or zero and do no work.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * This relies on the tap opening a MaterialDialog that has an input box.
     */
    private static void input(Activity info, int row, String text) {
        tap(info, row);
        MaterialDialog d = latest();
        d.getInputEditText().setText(text);
        positive(d);
    }

    /**
     * Casting the newest dialog throws if the last dialog shown is not a MaterialDialog.
     */
    private static MaterialDialog latest() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void positive(MaterialDialog d) {
        d.getActionButton(DialogAction.POSITIVE).performClick();
        // The short idle lets the posted save and screen update run before the caller checks.
        idle(10);
    }
}
