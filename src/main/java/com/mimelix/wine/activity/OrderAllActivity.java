/*
 * Lists the orders of the stored account and lets the user act on each one according to its state.
 * onCreate binds the views and calls getOrderList, which requests page 1 of the orders with type
 * 全部 and the saved HP_ID (0 when none is stored). Its callback parses the JSON into orderAll and
 * only then builds OrderAllAdapter, whose constructor reads orderAll. For each row, convert resets
 * the two buttons, gives them labels and actions by order state, sends those actions through
 * buttonOrderRequest, and fills a horizontal strip of product images through ImgAdapter, which
 * takes the imgList field. Tapping a row's arrow posts a sticky OrderDetailsEvent and opens
 * OrderDetailsActivity to show that order.
 */
package com.mimelix.wine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.OrderDetailsEvent;
import com.mimelix.wine.model.OrderDetail;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAllActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rv_goods_orderall)
    RecyclerView rvGoodsOrderAll;
    OrderDetail orderAll;
    OrderAllAdapter orderAllAdapter;
    /**
     * Image URLs of the row being bound; convert replaces this with a new list for each row before
     * building that row's ImgAdapter.
     */
    List<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_all);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        barTitle.setText("全部订单");
        getOrderList();
    }

    private void getOrderList() {
        KsoapUtils.call(Constant.ORDER_LIST, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("ORDER_LIST", "callBack: " + result);
                // With a null result no adapter is set and the list stays empty.
                if (result != null) {
                    orderAll = new Gson().fromJson(result, OrderDetail.class);
                    setGoodsList();
                }
            }
        }, new Property("type", "全部"), new Property("hp_id", SPUtils.get(this, "HP_ID", 0)), new Property("page", 1));
    }

    private void setGoodsList() {
        // Each call makes a new layout manager and adapter over the current orderAll.
        rvGoodsOrderAll.setLayoutManager(new LinearLayoutManager(this));
        orderAllAdapter = new OrderAllAdapter(this);
        rvGoodsOrderAll.setAdapter(orderAllAdapter);
        orderAllAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

            }
        });
    }

    /**
     * Sends an action on order ho_id, such as 付款 or 删除订单, for the stored account; the reply is
     * only logged, so rows change their labels without waiting for it.
     */
    private void buttonOrderRequest(final String ho_id, final String type) {
        KsoapUtils.call(Constant.ORDER_BTN, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("ORDER_BTN", type+"callBack: " + result);
            }
        }, new Property("ho_id", ho_id), new Property("hp_id", SPUtils.get(this, "HP_ID", 0)), new Property("type", type));
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    class ImgAdapter extends BaseQuickAdapter<String> {

        public ImgAdapter(Context context) {
            // The adapter takes the imgList list present at construction; later reassignments of
            // the field do not reach it.
            super(context, R.layout.image_in, imgList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            Glide.with(OrderAllActivity.this).load(s).crossFade().into((ImageView) baseViewHolder.getView(R.id.iv_in));
        }
    }

    public class OrderAllAdapter extends BaseQuickAdapter<OrderDetail.DatasBean> {
        public OrderAllAdapter(Context context) {
            // orderAll must hold a parsed response here, which setGoodsList ensures by running
            // only from the list callback.
            super(context, R.layout.item_goods_order_all, orderAll.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderDetail.DatasBean datasBean) {
            baseViewHolder.setText(R.id.tv_date_orderall, datasBean.getHO_Date())
                          .setText(R.id.tv_state_orderall, datasBean.getHO_State())
                          .setText(R.id.tv_count_orderall, datasBean.getHO_Firstcount())
                          .setText(R.id.tv_price_orderall, datasBean.getHO_Ymoney());
            final String ho_id = datasBean.getHO_ID();
            final Button cancelOrder = baseViewHolder.getView(R.id.btn_cancel_orderall);
            final Button remind = baseViewHolder.getView(R.id.btn_remind_orderall);
            // A recycled row still holds another order's buttons, so they start again as the layout
            // has them.
            cancelOrder.setVisibility(View.INVISIBLE);
            cancelOrder.setText("取消订单");
            remind.setVisibility(View.VISIBLE);
            remind.setText("付款");
            // Dropping the old listener leaves states without an action, such as 待评价, with a
            // button that does nothing.
            remind.setOnClickListener(null);
            // The layout's own background is saved in the tag on first bind and restored on every
            // bind, because the 待发货 branch replaces it with sky blue and a recycled row would
            // otherwise keep that color.
            if (remind.getTag() == null) {
                remind.setTag(remind.getBackground());
            }
            remind.setBackgroundDrawable((Drawable) remind.getTag());
            // Only a matching state changes the reset defaults; any other state leaves cancel
            // hidden and a 付款 button with no action.
            if (datasBean.getHO_State().equals("待付款")) {
                cancelOrder.setVisibility(View.VISIBLE);
                cancelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialogWrapper.Builder(OrderAllActivity.this).setMessage("取消这个订单？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // These changes touch only this row's views; the next bind
                                        // of the row resets them from the order's state.
                                        buttonOrderRequest(ho_id,"删除订单");
                                        cancelOrder.setText("已取消");
                                        remind.setVisibility(View.GONE);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });
                remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonOrderRequest(ho_id,"付款");
                        Toast.makeText(OrderAllActivity.this, "pay", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            if (datasBean.getHO_State().equals("待发货")) {
                remind.setText("提醒发货");
                // Example: a 待发货 order shows 提醒发货 on sky blue, and a tap sends 提示发货 and relabels
                // the button 已提醒.
                remind.setBackgroundColor(getResources().getColor(R.color.skyblue));
                remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonOrderRequest(ho_id,"提示发货");
                        remind.setText("已提醒");
                    }
                });
            }
            if (datasBean.getHO_State().equals("待收货")) {
                remind.setText("确认收货");
                remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonOrderRequest(ho_id,"确认收货");
                        remind.setText("已确认");
                    }
                });
            }else if(datasBean.getHO_State().equals("待评价")) {
                Toast.makeText(OrderAllActivity.this, "评价", Toast.LENGTH_SHORT).show();
            }
            RecyclerView recyclerViewIn = baseViewHolder.getView(R.id.rv_img_order_all);
            LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_arrow_allorder);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("Order ID", ho_id+" 号订单");
                    // Sticky, so OrderDetailsActivity receives the id when it registers after
                    // starting, which is later than this post.
                    EventBus.getDefault().postSticky(new OrderDetailsEvent(ho_id));
                    startActivity(new Intent(OrderAllActivity.this, OrderDetailsActivity.class));
                }
            });

            recyclerViewIn.setLayoutManager(new LinearLayoutManager(OrderAllActivity.this, LinearLayoutManager.HORIZONTAL, false));
            // A fresh list per row matters because each ImgAdapter keeps the list it was built
            // with; refilling one shared list would make earlier rows show the latest row's
            // images.
            imgList = new ArrayList<>();
            for (OrderDetail.DatasBean.DetailBean detailBean : datasBean.getDetail()) {
                imgList.add(detailBean.getImg());
            }
            if (!imgList.isEmpty()) {
                ImgAdapter imgAdapter = new ImgAdapter(OrderAllActivity.this);
                recyclerViewIn.setAdapter(imgAdapter);
            } else {
                // Clearing the adapter keeps a recycled row from showing the previous order's
                // images.
                recyclerViewIn.setAdapter(null);
            }
        }
    }
}
