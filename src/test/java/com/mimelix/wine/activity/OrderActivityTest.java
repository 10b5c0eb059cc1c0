package com.mimelix.wine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.alipay.AliPayActivity;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.event.OrderTypeIdEvent;
import com.mimelix.wine.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order confirmation, submit from the cart and from one product, and the pay sheet (unpaid). */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class OrderActivityTest extends JobTest {

    @Test
    public void confirmationShowsLineTotalDefaultAddressAndChoosesAnother() throws Exception {
        login("13800000000", "123456");
        final OrderActivity order = buyNow("101");
        Store.Goods g = server.store().goods("101");
        waitForText(order, "张三");
        String screen = screenText(order);
        assertTrue(screen.contains(g.name));
        assertTrue(screen.contains("¥ " + g.price + "元"));
        assertTrue(screen.contains("广东省深圳市南山区科技园1号"));

        tap(order, R.id.ll_address_order);
        AddressActivity choose = follow(order, AddressActivity.class);
        RecyclerView rv = choose.findViewById(R.id.rv_address_address);
        waitFor("addresses", () -> screenText(choose).contains("李四"));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(choose.isFinishing());
        idle(10);
        assertTrue(screenText(order).contains("北京市北京市朝阳区建国路2号"));
    }

    @Test
    public void submitWithoutAddressIsRefused() throws Exception {
        login("13800000000", "123456");
        server.store().addresses.removeIf(a -> a.hpId == 10001);
        final OrderActivity order = buyNow("101");
        waitFor("empty-address picture", () -> order.findViewById(R.id.addressnull).getVisibility() == View.VISIBLE);
        int orders = server.store().orders.size();
        tap(order, R.id.btn_buy_order);
        assertEquals("请设置收货地址", ShadowToast.getTextOfLatestToast());
        idle(500);
        assertEquals(orders, server.store().orders.size());
    }

    @Test
    public void submitFromCartAndFromOneProduct() throws Exception {
        login("13800000000", "123456");
        Activity home = launchToTabs();
        ((View) findText(home.getWindow().getDecorView(), "购物车").getParent()).performClick();
        waitForText(home, server.store().goods("104").name);
        tap(home, R.id.btn_activity_shopping_cart_clearing);
        OrderActivity order = follow(home, OrderActivity.class);
        waitForText(order, "张三");
        String total = money(2 * price("101") + price("104"));
        assertTrue(screenText(order).contains("¥ " + total + "元"));
        tap(order, R.id.btn_buy_order);
        Dialog sheet = sheet();
        assertEquals(total + "元", ((android.widget.TextView) sheet.findViewById(R.id.yingfukuan)).getText().toString());
        Store.Order made = last();
        assertEquals("待付款", made.state);
        assertEquals(2, made.lines.size());
        assertEquals("101", made.lines.get(0).goods);
        assertEquals(2, made.lines.get(0).count);
        assertTrue(server.store().carts.stream().noneMatch(l -> l.hpId == 10001));

        order = buyNow("103");
        waitForText(order, "张三");
        tap(order, R.id.btn_buy_order);
        sheet();
        made = last();
        assertEquals("待付款", made.state);
        assertEquals("103", made.lines.get(0).goods);
        assertEquals(1, made.lines.size());
        assertEquals("501", made.haId);
    }

    @Test
    public void paySheetNeedsAChoiceAndBothWaysLeaveTheOrderUnpaid() throws Exception {
        login("13800000000", "123456");
        OrderActivity order = buyNow("101");
        waitForText(order, "张三");
        tap(order, R.id.btn_buy_order);
        Dialog sheet = sheet();
        Store.Order first = last();
        sheet.findViewById(R.id.queren_pay).performClick();
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) sheet.findViewById(R.id.bs_rv)).getChildAt(1).findViewById(R.id.avatar).performClick();
        sheet.findViewById(R.id.queren_pay).performClick();
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("WxPay reply", () -> !progress.isShowing());
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        assertEquals("待付款", first.state);

        tap(order, R.id.btn_buy_order);
        sheet = sheet();
        Store.Order second = last();
        ((RecyclerView) sheet.findViewById(R.id.bs_rv)).getChildAt(0).findViewById(R.id.avatar).performClick();
        sheet.findViewById(R.id.queren_pay).performClick();
        final AliPayActivity alipay = follow(order, AliPayActivity.class);
        waitFor("Alipay answer", alipay::isFinishing);
        assertEquals("您已取消支付宝支付", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderTypeActivity.class.getName(), shadowOf(alipay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, EventBus.getDefault().getStickyEvent(OrderTypeIdEvent.class).getOrderTypeId());
        assertTrue(order.isFinishing());
        assertEquals("待付款", first.state);
        assertEquals("待付款", second.state);
    }

    private Store.Order last() {
        return server.store().orders.get(server.store().orders.size() - 1);
    }

    private double price(String goods) {
        return Double.parseDouble(server.store().goods(goods).price);
    }

    private static String money(double v) {
        return new java.text.DecimalFormat("#,##0.00").format(v);
    }

    /** Waits for the pay sheet that opens once the order is made. */
    private static Dialog sheet() {
        waitFor("pay sheet", () -> ShadowDialog.getLatestDialog() instanceof android.support.design.widget.BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the product page as the home grid does and taps 购买. */
    OrderActivity buyNow(String goods) {
        EventBus.getDefault().postSticky(new GoodsIdEvent(goods));
        final GoodsDetailsActivity page = start(GoodsDetailsActivity.class);
        waitForText(page, server.store().goods(goods).name);
        tap(page, R.id.tv_product_buy);
        return follow(page, OrderActivity.class);
    }
}
