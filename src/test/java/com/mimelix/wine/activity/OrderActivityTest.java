/*
 * Checks order confirmation and submission against the test server's store. buyNow opens a product
 * page through a sticky GoodsIdEvent and taps 购买. submit waits for the default address, taps buy
 * and returns the bottom pay sheet. The tests cover the shown total and address, choosing another
 * address, refusing to submit without one, and cart and single-product orders. They also cover the
 * pay sheet's WeChat and Alipay paths, after which every order created stays 待付款.
 * Constant.URL_WEBSERVICE is a static and is set back to server.url() after pointing it elsewhere.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.alipay.AliPayActivity;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.event.OrderTypeIdEvent;
import com.mimelix.wine.standin.Store;
import com.mimelix.wine.utils.Constant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order confirmation, submit from the cart and from one product, and the pay sheet (unpaid). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderActivityTest extends JobTest {

    @Test
    public void confirmationShowsLineTotalDefaultAddressAndChoosesAnother() throws Exception {
        login("13800000000", "123456");
        OrderActivity order = buyNow("101");
        waitForText(order, "张三");
        Store.Goods g = server.store().goods("101");
        String screen = screenText(order);
        // A single item's line shows the product price as "¥ price元" together with the default
        // address.
        assertTrue(screen.contains(g.name) && screen.contains("¥ " + g.price + "元") && screen.contains("广东省深圳市南山区科技园1号"));

        tap(order, R.id.ll_address_order);
        AddressActivity choose = follow(order, AddressActivity.class);
        waitForText(choose, "李四");
        ((RecyclerView) choose.findViewById(R.id.rv_address_address)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(choose.isFinishing());
        assertTrue(screenText(order).contains("北京市北京市朝阳区建国路2号"));
    }

    @Test
    public void submitWithoutAddressIsRefused() throws Exception {
        login("13800000000", "123456");
        // Removes every address of account 10001 so the order screen falls back to its
        // empty-address picture.
        server.store().addresses.removeIf(a -> a.hpId == 10001);
        OrderActivity order = buyNow("101");
        waitFor("empty-address picture", () -> order.findViewById(R.id.addressnull).getVisibility() == View.VISIBLE);
        int orders = server.store().orders.size();
        tap(order, R.id.btn_buy_order);
        assertEquals("请设置收货地址", ShadowToast.getTextOfLatestToast());
        idle(500);
        // After a pause for any request, the order count is unchanged, so a refused submit creates
        // no order.
        assertEquals(orders, server.store().orders.size());
    }

    @Test
    public void submitFromCartAndFromOneProduct() throws Exception {
        login("13800000000", "123456");
        Activity home = launchToTabs();
        tab(home, "购物车");
        waitForText(home, server.store().goods("104").name);
        tap(home, R.id.btn_activity_shopping_cart_clearing);
        OrderActivity order = follow(home, OrderActivity.class);
        // The total uses grouping and two decimals, for example prices 1999 twice and 599 once
        // give "4,597.00".
        String total = new java.text.DecimalFormat("#,##0.00").format(2 * price("101") + price("104"));
        Dialog sheet = submit(order);
        assertTrue(screenText(order).contains("¥ " + total + "元"));
        assertEquals(total + "元", ((TextView) sheet.findViewById(R.id.yingfukuan)).getText().toString());
        Store.Order made = last();
        assertEquals("待付款", made.state);
        assertEquals("101", made.lines.get(0).goods);
        assertEquals(2, made.lines.get(0).count);
        assertEquals("104", made.lines.get(1).goods);
        // Submitting from the cart removes all of the account's cart lines from the store.
        assertTrue(server.store().carts.stream().noneMatch(l -> l.hpId == 10001));

        submit(buyNow("103"));
        made = last();
        assertEquals("待付款", made.state);
        assertEquals(1, made.lines.size());
        assertEquals("103", made.lines.get(0).goods);
        assertEquals("501", made.haId);
    }

    @Test
    public void paySheetNeedsAChoiceAndBothWaysLeaveTheOrderUnpaid() throws Exception {
        login("13800000000", "123456");
        OrderActivity order = buyNow("101");
        Dialog sheet = submit(order);
        Store.Order first = last();
        // Confirming with no way picked only shows a toast and leaves the sheet open.
        sheet.findViewById(R.id.queren_pay).performClick();
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        pay(sheet, "微信");
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("WxPay reply", () -> !progress.isShowing());
        // The WeChat reply shows no toast of its own, so the latest toast is still the earlier
        // prompt.
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        // with the network down the wait ends too
        Dialog again = submit(order);
        Constant.URL_WEBSERVICE = "http://127.0.0.1:1/jdws.asmx";
        pay(again, "微信");
        Dialog failing = ShadowDialog.getLatestDialog();
        waitFor("failed WxPay", () -> !failing.isShowing());
        Constant.URL_WEBSERVICE = server.url();

        pay(submit(order), "支付宝");
        Store.Order second = last();
        AliPayActivity alipay = follow(order, AliPayActivity.class);
        // AliPayActivity starts paying on its own, so it shows no 支付宝付款 button.
        assertNull(findText(alipay.getWindow().getDecorView(), "支付宝付款")); // it pays by itself: no dead button
        waitFor("Alipay answer", alipay::isFinishing);
        assertEquals("您已取消支付宝支付", ShadowToast.getTextOfLatestToast());
        // A cancelled Alipay payment opens OrderTypeActivity and leaves a sticky OrderTypeIdEvent
        // with id 1 for it.
        assertEquals(OrderTypeActivity.class.getName(), shadowOf(alipay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, EventBus.getDefault().getStickyEvent(OrderTypeIdEvent.class).getOrderTypeId());
        assertTrue(order.isFinishing());
        // Neither way marks an order paid; both orders made in this test stay 待付款.
        assertEquals("待付款", first.state);
        assertEquals("待付款", second.state);
    }

    /**
     * The newest order is the last one in the store list; this assumes submit has already appended
     * it.
     */
    private Store.Order last() {
        return server.store().orders.get(server.store().orders.size() - 1);
    }

    private double price(String goods) {
        // Prices are kept as strings in the store and parsed here to compute totals.
        return Double.parseDouble(server.store().goods(goods).price);
    }

    /** Taps 购买 once the default address is there; returns the pay sheet that opens. */
    private static Dialog submit(OrderActivity order) {
        // Tapping buy before the default address loads would be refused like the empty-address
        // case, so the name is awaited first.
        waitForText(order, "张三");
        tap(order, R.id.btn_buy_order);
        // Both conditions are needed: the latest dialog may be an older sheet already dismissed or
        // a progress dialog.
        waitFor("pay sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void pay(Dialog sheet, String way) {
        pickPayWay(sheet, way);
        // Picks the payment way, then confirms; the caller reads any dialog or toast that follows.
        sheet.findViewById(R.id.queren_pay).performClick();
    }

    /** Opens the product page as the home grid does and taps 购买. */
    private OrderActivity buyNow(String goods) {
        // The event is posted sticky before the activity starts, so the product page can pick it
        // up when it registers.
        EventBus.getDefault().postSticky(new GoodsIdEvent(goods));
        GoodsDetailsActivity page = start(GoodsDetailsActivity.class);
        waitForText(page, server.store().goods(goods).name);
        tap(page, R.id.tv_product_buy);
        return follow(page, OrderActivity.class);
    }
}
