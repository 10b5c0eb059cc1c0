/*
 * Drives the address book end to end against the test server. It logs in, reaches AddressActivity
 * from the 我的 tab, then adds, edits and deletes rows, checking both the screen and the server's
 * store after each step. The list's controller is kept so the list can be made to reload after
 * each child screen saves. row() and open() are helpers that other tests in this package also
 * call.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的地址: the list with its default, add, edit, delete, and the empty view. */
public class AddressActivityTest extends JobTest {

    @Test
    public void listAddEditDeleteAddresses() throws Exception {
        login("13800000000", "123456");
        Activity home = launchToTabs();
        tab(home, "我的");
        tap(home, R.id.btn_address_userfragment);
        ActivityController<AddressActivity> list = open(home, AddressActivity.class);
        final AddressActivity addresses = list.get();
        waitForText(addresses, "李四");
        assertTrue(screenText(addresses).contains("广东省深圳市南山区科技园1号"));
        // The first stored row is the default and the second is not; saving a new default later
        // moves the tick to the third row.
        assertTrue(((CheckBox) row(addresses, 0, R.id.cb_isDefault_myaddress)).isChecked());
        assertFalse(((CheckBox) row(addresses, 1, R.id.cb_isDefault_myaddress)).isChecked());

        // add a default address
        tap(addresses, R.id.tv_edit);
        // tv_edit on the list opens the add screen, which is built from the intent the list
        // started.
        Activity add = start(AddAddressActivity.class, shadowOf(addresses).getNextStartedActivity());
        type(add, R.id.et_name_address, "王五");
        type(add, R.id.et_phone_address, "13700000000");
        type(add, R.id.et_province_address, "浙江省");
        type(add, R.id.et_city_address, "杭州市");
        type(add, R.id.et_district_address, "西湖区");
        type(add, R.id.et_detail_address, "文三路4号");
        tap(add, R.id.cb_default_address);
        tap(add, R.id.btn_save_address);
        waitFor("saved", add::isFinishing);
        // The new address is taken to be the last one appended to the store's list.
        Store.Address added = server.store().addresses.get(server.store().addresses.size() - 1);
        assertEquals("王五", added.username);
        assertTrue(added.isDefault);
        // Saving a new default clears the flag on the previous default, address 501.
        assertFalse(server.store().address("501", 10001).isDefault);
        // Pausing and resuming the list makes it fetch again, so the added row appears without
        // reopening the screen.
        list.pause().resume();
        waitForText(addresses, "浙江省杭州市西湖区文三路4号");
        assertTrue(((CheckBox) row(addresses, 2, R.id.cb_isDefault_myaddress)).isChecked());
        assertFalse(((CheckBox) row(addresses, 0, R.id.cb_isDefault_myaddress)).isChecked());

        // edit 李四
        row(addresses, 1, R.id.tv_edit_myaddress).performClick();
        final Activity edit = start(EditAddressActivity.class, shadowOf(addresses).getNextStartedActivity());
        // The edit screen fills its form after it starts, so the test waits until the stored name
        // is shown before typing over the detail field.
        waitFor("form filled", () -> "李四".contentEquals(((android.widget.EditText) edit.findViewById(R.id.et_name_address)).getText()));
        type(edit, R.id.et_detail_address, "建国路8号");
        tap(edit, R.id.btn_save_address);
        waitFor("edited", edit::isFinishing);
        assertEquals("建国路8号", server.store().address("502", 10001).address);
        list.pause().resume();
        waitForText(addresses, "北京市北京市朝阳区建国路8号");

        // delete all three after confirming; the empty view shows
        final RecyclerView rv = addresses.findViewById(R.id.rv_address_address);
        // Each pass deletes the top row; n counts the rows still present (3, 2, 1), so left is 2,
        // 1 and finally 0.
        for (int n = 3; n > 0; n--) {
            final RecyclerView.Adapter<?> shown = rv.getAdapter();
            row(addresses, 0, R.id.tv_delete_myaddress).performClick();
            confirmDialog();
            final int left = n - 1;
            // the list is reloaded from the stand-in (a new adapter) before the next tap, as a user waits for it
            waitFor("delete", () -> rv.getAdapter() != shown && count(10001) == left
                    && (left == 0 || rv.getAdapter().getItemCount() == left));
        }
        // With no rows left, the empty-view text is shown in place of the list.
        waitForText(addresses, "暂无数据");
    }

    @Test
    public void deletedRowLeavesTheListAtOnce() {
        login("13800000000", "123456");
        AddressActivity addresses = start(AddressActivity.class);
        waitForText(addresses, "李四");
        assertTrue(screenText(addresses).contains("广东省深圳市南山区科技园1号"));
        // With the server stopped, the delete request gets no answer, so the drop from two rows to
        // one can only come from the adapter removing the row itself.
        server.stop(); // no reply comes back to rebuild the list
        row(addresses, 0, R.id.tv_delete_myaddress).performClick();
        confirmDialog();
        settle();
        assertEquals(1, ((RecyclerView) addresses.findViewById(R.id.rv_address_address)).getAdapter().getItemCount());
        assertFalse(screenText(addresses).contains("广东省深圳市南山区科技园1号"));
    }

    /**
     * Counts the addresses in the server's store that belong to hpId, whatever the list currently
     * shows.
     */
    private int count(int hpId) {
        int n = 0;
        for (Store.Address a : server.store().addresses) if (a.hpId == hpId) n++;
        return n;
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for rows that are not
     * laid out; idle lets the layout pass run.
     */
    private static View row(Activity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_address_address);
        rv.scrollToPosition(position);
        idle(10);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Starts the activity the given one asked for, keeping its controller for the way back. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // Consumes the intent the source activity started and fails if it names another class,
        // then builds the target with that intent and sets it up.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle(10);
        return c;
    }
}
