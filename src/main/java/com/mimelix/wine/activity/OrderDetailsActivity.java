/*
 * Shows one order's contact, address, number, state and totals plus its line items, and opens a
 * product page when an item is tapped. The order id arrives as a sticky OrderDetailsEvent.
 * onCreate registers with EventBus, which hands onHO_IDEvent the pending sticky event during
 * register, so ho_id is set before getOrderDetails runs. getOrderDetails needs a stored HP_ID,
 * sends both ids by SOAP, and parses the reply into orderDetail. When the reply holds at least one
 * order, setDetailList fills the header from the first order and lists that order's items.
 */
package com.mimelix.wine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.event.OrderDetailsEvent;
import com.mimelix.wine.model.OrderDetail;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;
import android.support.v7.widget.DividerItemDecoration;
import com.mimelix.wine.widgets.SquareImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailsActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_name_order)
    TextView tvNameOrder;
    @BindView(R.id.tv_tel_order)
    TextView tvTelOrder;
    @BindView(R.id.tv_address_order)
    TextView tvAddressOrder;
    @BindView(R.id.tv_order_number_order)
    TextView tvOrderNumberOrder;
    @BindView(R.id.rv_order_details)
    RecyclerView rvOrderDetails;
    @BindView(R.id.tv_amount_order)
    TextView tvAmountOrder;
    @BindView(R.id.tv_deliver_order)
    TextView tvDeliverOrder;
    @BindView(R.id.tv_money_order)
    TextView tvMoneyOrder;
    @BindView(R.id.tv_order_state_order)
    TextView tvOrderStateOrder;

    /**
     * Set only by onHO_IDEvent; stays null if no OrderDetailsEvent was ever posted.
     */
    private String ho_id;
    private OrderDetail orderDetail;
    OrderDetailAdapter orderDetailAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        barTitle.setText("订单详情");
        // Must come before getOrderDetails, because the sticky event that sets ho_id is delivered
        // during this call.
        EventBus.getDefault().register(this);
        getOrderDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initOrderInfo() {
        // Only the first order in the reply is shown; the caller has already checked that the list
        // is not empty.
        OrderDetail.DatasBean datasBean = orderDetail.getDatas().get(0);
        tvOrderNumberOrder.setText(datasBean.getHO_Code());
        tvNameOrder.setText(datasBean.getHA_Username());
        tvTelOrder.setText(datasBean.getHA_Usertel());
        // The parts are joined with no separator, so province, city, district and street appear as
        // one run of text.
        String localAddress = datasBean.getHA_Province() + datasBean.getHA_City() + datasBean.getHA_District() + datasBean.getHA_Address();
        tvAddressOrder.setText(localAddress);
        tvOrderStateOrder.setText(datasBean.getHO_State());
        tvAmountOrder.setText(datasBean.getHO_Firstcount());
        tvMoneyOrder.setText(datasBean.getHO_Ymoney());
        tvDeliverOrder.setText(datasBean.getHO_Type());
    }

    private void getOrderDetails() {
        // -1 as the default marks that no account id is stored.
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        Log.e("Order", "Oid : " + ho_id +" Pid "+ hp_id);
        if (hp_id != -1) {
            KsoapUtils.call(Constant.ORDER, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.e("TAG", result);
                    orderDetail = new Gson().fromJson(result, OrderDetail.class);
                    // An order the shop no longer has (e.g. one just cancelled) comes without datas.
                    if (orderDetail.getDatas() != null && !orderDetail.getDatas().isEmpty()) {
                        setDetailList();
                    }
                }
            }, new Property("ho_id", ho_id), new Property("hp_id", hp_id + ""));
        } else {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            // This activity is not finished, so returning from login lands back on it without
            // reloading the order, since the request runs only from onCreate.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void setDetailList() {
        initOrderInfo();
        rvOrderDetails.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter(this);
        rvOrderDetails.setAdapter(orderDetailAdapter);
        orderDetailAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Position i indexes the same first-order detail list the adapter shows, so the
                // tapped item's HJP_ID is posted sticky for GoodsDetailsActivity to pick up.
                EventBus.getDefault().postSticky(new GoodsIdEvent(orderDetail.getDatas().get(0).getDetail().get(i).getHJP_ID()));
                startActivity(new Intent(OrderDetailsActivity.this, GoodsDetailsActivity.class));
            }
        });
        // A new divider is added on every call of setDetailList.
        rvOrderDetails.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    private class OrderDetailAdapter extends BaseQuickAdapter<OrderDetail.DatasBean.DetailBean> {

        public OrderDetailAdapter(Context mContext) {
            // Like initOrderInfo, this uses the item list of the first order only.
            super(mContext, R.layout.item_order_detail, orderDetail.getDatas().get(0).getDetail());
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetail.DatasBean.DetailBean item) {
            helper.setText(R.id.tv_name_order, item.getHOS_Name())
                  .setText(R.id.tv_price_order, item.getHOS_Price())
                  .setText(R.id.tv_count_order, item.getHOS_Firstcount())
                  .setText(R.id.tv_info_order_detail, item.getHOS_Code());
            // Each item's image URL is loaded by Glide into the square image view with a
            // cross-fade.
            Glide.with(OrderDetailsActivity.this).load(item.getImg()).crossFade().into((SquareImageView) helper.getView(R.id.iv_item_img_order_detail));
        }
    }

    /**
     * Sticky delivery lets this receive an event posted before register; the latest one posted is
     * the one delivered.
     */
    @Subscribe(sticky = true)
    public void onHO_IDEvent(OrderDetailsEvent event) {
        ho_id = event.getHo_id();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
