/*
 * Pays for an order through Alipay. The order id arrives as a sticky AlipayEvent once onCreate
 * registers with EventBus. The handler asks the AliPay service for order info using the user's
 * HP_ID and the order id, and pay then runs the PayTask on a worker thread. Back on the main
 * thread, onPayResult shows a toast and posts an order type id. It then opens OrderTypeActivity
 * and closes this screen and any open OrderActivity.
 */
package com.mimelix.wine.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.OrderActivity;
import com.mimelix.wine.activity.OrderTypeActivity;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.AlipayEvent;
import com.mimelix.wine.event.OrderTypeIdEvent;
import com.mimelix.wine.model.PayInfo;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付宝支付：订单号来自粘性 AlipayEvent，向服务器取支付订单后调起支付宝
 */
public class AliPayActivity extends AppCompatActivity {

    private TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        ((TextView) findViewById(R.id.bar_title)).setText("支付宝支付");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvInfo = (TextView) findViewById(R.id.tv_info_alipay);
        // Registration comes last because a sticky event is delivered during register, and its
        // handler needs tvInfo already set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from holding a reference to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onAlipayEvent(AlipayEvent event) {
        // Removing the sticky copy stops a later AliPayActivity from receiving the same order
        // again.
        EventBus.getDefault().removeStickyEvent(event);
        KsoapUtils.call(Constant.AliPay, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A null reply leaves the text unchanged and the screen open.
                if (result == null) {
                    return;
                }
                PayInfo payInfo = new Gson().fromJson(result, PayInfo.class);
                // On failure only the server's info text is shown, and the user leaves with the
                // back button.
                if (payInfo.getIsok().equals("true")) {
                    tvInfo.setText("正在调起支付宝...");
                    pay(payInfo.getData().getOrderInfo());
                } else {
                    tvInfo.setText(payInfo.getInfo());
                }
            }
        }, new Property("hp_id", SPUtils.get(this, "HP_ID", 0)), new Property("ho_id", event.getmHoId()));
    }

    /** 支付宝要求在子线程调用 PayTask，结果回到主线程 */
    private void pay(final String orderInfo) {
        // The handler is bound to the main looper, so onPayResult runs on the UI thread, where the
        // toasts and the activity start happen.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This call blocks the worker thread until Alipay returns its result string.
                final String result = new PayTask(AliPayActivity.this).pay(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result);
                    }
                });
            }
        }).start();
    }

    // 与微信支付结果一致：成功显示待发货，其它显示待付款
    private void onPayResult(String result) {
        // The status is matched as a substring of the raw result, and a null result or any other
        // status falls to the error branch. The cancel and error branches both post 1 and differ
        // only in their toast.
        if (result != null && result.contains("resultStatus={9000}")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new OrderTypeIdEvent(2));
        } else if (result != null && result.contains("resultStatus={6001}")) {
            Toast.makeText(this, "您已取消支付宝支付", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new OrderTypeIdEvent(1));
        } else {
            Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new OrderTypeIdEvent(1));
        }
        // A sticky post stays available to subscribers that register later, such as the screen
        // started here. The static OrderActivity instance is finished as well when one is set.
        startActivity(new Intent(this, OrderTypeActivity.class));
        finish();
        if (OrderActivity.instance != null) {
            OrderActivity.instance.finish();
        }
    }
}
