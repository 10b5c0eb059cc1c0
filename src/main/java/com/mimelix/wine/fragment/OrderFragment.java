/*
 * Shows one tab of the user's order list, chosen by the type string given to getInstance, and lets
 * the user act on each order. Loading starts in onResume and on pull-to-refresh: getOrderList
 * fetches page 1 through KsoapUtils, Gson parses it into orderAll, and setGoodsList rebuilds the
 * adapter. getMoreOrderList appends later pages as the list scrolls. OrderAllAdapter binds each
 * order and wires its buttons by order state. Actions reach the server through buttonOrderRequest,
 * or reach other screens as sticky EventBus events followed by startActivity. Paying opens a
 * bottom sheet whose choice is held in payWay until the pay button reads it.
 */
package com.mimelix.wine.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.CommentActivity;
import com.mimelix.wine.activity.OrderDetailsActivity;
import com.mimelix.wine.alipay.AliPayActivity;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.AlipayEvent;
import com.mimelix.wine.event.HoIdCommentEvent;
import com.mimelix.wine.event.OrderDetailsEvent;
import com.mimelix.wine.event.OrderRefreshEvent;
import com.mimelix.wine.model.OrderDetail;
import com.mimelix.wine.model.WeixinPay;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment")
public class OrderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_goods_order_type)
    RecyclerView rvGoodsOrderType;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Order category sent as the "type" parameter of every list request and compared against
     * OrderRefreshEvent; only getInstance sets it.
     */
    private String type;
    /**
     * Page-1 reply; its datas list is the one the adapter is built from, and the handler removes
     * cancelled orders from that same list.
     */
    OrderDetail orderAll;
    private ProgressDialog progressDialog;
    OrderDetail orderMore;
    private String ho_ymoney;
    /**
     * Total page count from the latest page-1 reply. It is static, so every OrderFragment instance
     * reads and overwrites one shared value.
     */
    private static int pageCount = 1;
    /**
     * Image URLs of the order being bound; convert replaces it for each order, and ImgAdapter
     * takes whatever list it holds at construction.
     */
    List<String> imgList = new ArrayList<>();
    OrderAllAdapter orderAllAdapter;
    /**
     * Last page shown; load-more asks for mCurrentPage + 1, and refreshes reset it to 1.
     */
    private int mCurrentPage = 1;
    private Button pay;
    private int mCurrentCounter = 0;
    IWXAPI api;
    /**
     * Payment choice in the bottom sheet: 0 none, 1 Alipay (row 0), 2 WeChat (row 1); reset to 0
     * after each pay attempt.
     */
    int payWay = 0;

    /**
     * type goes into a plain field, not into the fragment's arguments, so only this instance holds
     * it.
     */
    public static OrderFragment getInstance(String title) {
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.type = title;
        return orderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a repeated onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Registers the app with WeChat through a handle that is not kept; the WeChat pay path
        // later creates its own handle with the same id string.
        WXAPIFactory.createWXAPI(getActivity(), null).registerApp("YOUR_WECHAT_APP_ID");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View vOrder = inflater.inflate(R.layout.fr_order, null);
        ButterKnife.bind(this, vOrder);
        return vOrder;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound swipeLayout, so the field is set here.
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, so state changes made on other screens
        // show when the user returns.
        getOrderList();

    }

    //订单列表请求
    private void getOrderList() {
        // 0 is the default when HP_ID is absent; with it no request is sent and the list stays as
        // it was.
        int hp_id = (int) SPUtils.get(getActivity(), "HP_ID", 0);
        if (hp_id != 0) {
            KsoapUtils.call(Constant.ORDER_LIST, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String str) {
                    Log.i("ORDER_LIST", type + "callBack: " + str);
                    // The spinner is stopped before the null check, so a failed call still ends
                    // the refresh animation. A reply after the screen is gone is dropped.
                    swipeLayout.setRefreshing(false);
                    if (str != null && getActivity() != null) {
                        orderAll = new Gson().fromJson(str, OrderDetail.class);
                        // pagecount arrives as text: "3" gives pageCount 3, which turns on
                        // load-more in setGoodsList, while a non-numeric value throws
                        // NumberFormatException.
                        pageCount = Integer.parseInt(orderAll.getPagecount());
                        setGoodsList();
                    }
                }
            }, new Property("type", type), new Property("hp_id", hp_id + ""), new Property("page", 1));

        }
    }

    /**
     * Fetches page page + 1 and appends it. With mCurrentPage at 1, the first load-more asks for
     * page 2; on success mCurrentPage becomes 2, so the next asks for page 3. The counter only
     * advances when rows arrive, and a null reply updates nothing.
     */
    private void getMoreOrderList(int page) {
        KsoapUtils.call(Constant.ORDER_LIST, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String str) {
                Log.i("ORDER_LIST", type + "orderMore callBack: " + str);
                if (str != null && getActivity() != null) {
                    // A raw reply containing ":]," is taken as an empty page without parsing it.
                    // Load-more is turned off and the not_loading footer marks the end.
                    if (str.contains(":],")) {
                        View footView = getActivity().getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rvGoodsOrderType.getParent(), false);
                        orderAllAdapter.notifyDataChangedAfterLoadMore(false);
                        orderAllAdapter.addFooterView(footView);
                    } else {
                        orderMore = new Gson().fromJson(str, OrderDetail.class);
                        // A parsed reply whose datas is null ends loading the same way.
                        if (orderMore.getDatas() == null) {
                            View footView = getActivity().getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rvGoodsOrderType.getParent(), false);
                            orderAllAdapter.notifyDataChangedAfterLoadMore(false);
                            orderAllAdapter.addFooterView(footView);
                        } else {
                            mCurrentPage++;
                            // Appends the new rows and keeps load-more on for the next page.
                            orderAllAdapter.notifyDataChangedAfterLoadMore(orderMore.getDatas(), true);
                        }
                    }

                }

            }
        }, new Property("type", type), new Property("hp_id", SPUtils.get(getActivity(), "HP_ID", 0)), new Property("page", page + 1));
    }

    /**
     * Horizontal thumbnail strip for one order. It takes imgList as it stands at construction, so
     * convert must rebuild imgList before creating it.
     */
    class ImgAdapter extends BaseQuickAdapter<String> {
        public ImgAdapter(Context context) {
            super(context, R.layout.image_in, imgList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Glide is tied to the host activity and fades each image in.
            Glide.with(getActivity())
                    .load(item)
                    .crossFade()
                    .into((ImageView) helper.getView(R.id.iv_in));
        }
    }

    /**
     * Runs after each page-1 reply and replaces the adapter, so rows added by load-more are
     * dropped and the list restarts at page 1.
     */
    private void setGoodsList() {
        rvGoodsOrderType.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAllAdapter = new OrderAllAdapter(getActivity());

        // A null or empty datas list shows empty_view instead of rows.
        if (orderAll.getDatas() == null || orderAll.getDatas().isEmpty()) {
            View emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvGoodsOrderType.getParent(), false);
            orderAllAdapter.setEmptyView(emptyView);
        }
        rvGoodsOrderType.setAdapter(orderAllAdapter);
        mCurrentCounter = orderAllAdapter.getItemCount();
        // Load-more opens only when the server reports more than one page; with pageCount 1 the
        // list never asks for page 2.
        if (pageCount > 1) {
            orderAllAdapter.openLoadMore(10, true);
            orderAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getMoreOrderList(mCurrentPage);
                }
            });
        }

    }

    /**
     * Binds one order per row. The constructor reads orderAll, so it may only be created after a
     * page-1 reply has been parsed.
     */
    public class OrderAllAdapter extends BaseQuickAdapter<OrderDetail.DatasBean> {

        public OrderAllAdapter(Context context) {
            super(context, R.layout.item_goods_order_all, orderAll.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrderDetail.DatasBean item) {
            // Rows are not recycled, so the button text, visibility and listeners set below for
            // one order never carry over to another row.
            helper.setIsRecyclable(false);
            ho_ymoney = item.getHO_Ymoney();
            helper.setText(R.id.tv_date_orderall, item.getHO_Date())
                    .setText(R.id.tv_state_orderall, item.getHO_State())
                    .setText(R.id.tv_count_orderall, item.getHO_Firstcount())
                    .setText(R.id.tv_hoid_orderall, "订单号" + item.getHO_ID())
                    .setText(R.id.tv_price_orderall, item.getHO_Ymoney());

            // Captured final so the click listeners below act on this row's order.
            final String ho_id = item.getHO_ID();
            final Button cancelOrder = helper.getView(R.id.btn_cancel_orderall);
            final Button remind = helper.getView(R.id.btn_remind_orderall);

            //待付款
            if (item.getHO_State().equals("待付款")) {
                // State strings are compared exactly; a state matching none of the five branches
                // keeps the buttons as the layout defines them. Here cancel is shown and the
                // second button opens payment.
                cancelOrder.setVisibility(View.VISIBLE);
                cancelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialogWrapper.Builder(getActivity()).setMessage("取消这个订单？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The button and the row change right away, without waiting for
                                // the server's reply, which is only logged.
                                buttonOrderRequest(ho_id, "删除订单");
                                cancelOrder.setText("已取消");
                                cancelOrder.setClickable(false);
                                remind.setVisibility(View.GONE);
                                // Removal goes through the handler, so it runs as a later message
                                // after this dialog callback returns.
                                Message msg = Message.obtain();
                                msg.obj = item;
                                handler.sendMessage(msg);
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
                    public void onClick(View view) {
                        // The order id is left on the bus as a sticky event; the sheet's Alipay
                        // path starts AliPayActivity without passing the id any other way.
                        EventBus.getDefault().postSticky(new AlipayEvent(ho_id));
                        showBSDialog(ho_id, item.getHO_Ymoney());

                    }
                });

            }

            //待发货
            if (item.getHO_State().equals("待发货")) {
                // INVISIBLE rather than GONE keeps the cancel button's space in the row.
                cancelOrder.setVisibility(View.INVISIBLE);
                remind.setText("提醒发货");
                remind.setBackgroundColor(getResources().getColor(R.color.skyblue));
                remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label changes at once; buttonOrderRequest only logs the reply.
                        buttonOrderRequest(ho_id, "提示发货");
                        remind.setText("已提醒");
                    }
                });
            }

            //待收货
            if (item.getHO_State().equals("待收货")) {
                cancelOrder.setVisibility(View.INVISIBLE);
                remind.setText("确认收货");
                remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialogWrapper.Builder(getActivity()).setMessage("是否确认收货？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                buttonOrderRequest(ho_id, "确认收货");
                                remind.setText("已确认");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });
            }

            //待评价
            if (item.getHO_State().equals("待评价")) {
                cancelOrder.setVisibility(View.INVISIBLE);
                remind.setText("我要评价");
                remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order id travels as a sticky event, posted before the activity
                        // starts, so it is waiting when a subscriber registers; the completed
                        // branch below does the same.
                        EventBus.getDefault().postSticky(new HoIdCommentEvent(ho_id));
                        startActivity(new Intent(getActivity(), CommentActivity.class));
                    }
                });
            }

            //已完成
            if (item.getHO_State().equals("已完成")) {
                cancelOrder.setVisibility(View.INVISIBLE);
                remind.setText("查看评价");
                remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().postSticky(new HoIdCommentEvent(ho_id));
                        startActivity(new Intent(getActivity(), CommentActivity.class));
                    }
                });
            }


            // The thumbnail strip, the arrow area and each image all open the order details
            // screen, with the id sent as a sticky OrderDetailsEvent.
            RecyclerView recyclerViewIn = helper.getView(R.id.rv_img_order_all);

            LinearLayout linearLayout = helper.getView(R.id.ll_arrow_allorder);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("Order ID", ho_id + " 号订单");
                    EventBus.getDefault().postSticky(new OrderDetailsEvent(ho_id));
                    startActivity(new Intent(getActivity(), OrderDetailsActivity.class));
                }
            });

            recyclerViewIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("Order ID", ho_id + " 号订单");
                    EventBus.getDefault().postSticky(new OrderDetailsEvent(ho_id));
                    startActivity(new Intent(getActivity(), OrderDetailsActivity.class));
                }
            });

            recyclerViewIn.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            // A new list object each time, so the previous row's ImgAdapter keeps its own URLs.
            imgList = new ArrayList<>();
            for (OrderDetail.DatasBean.DetailBean detailBean : item.getDetail()) {
                imgList.add(detailBean.getImg());
            }

            // Orders without detail images get no image adapter.
            if (!imgList.isEmpty()) {
                ImgAdapter imgAdapter = new ImgAdapter(getActivity());
                recyclerViewIn.setAdapter(imgAdapter);


                imgAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        Log.i("Order ID", ho_id + " 号订单");
                        EventBus.getDefault().postSticky(new OrderDetailsEvent(ho_id));
                        startActivity(new Intent(getActivity(), OrderDetailsActivity.class));
                    }
                });
            }
        }


    }

    /**
     * Created on the main thread, so its messages run there. msg.obj is the DatasBean to drop from
     * orderAll's list before the whole adapter is redrawn.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OrderDetail.DatasBean item = (OrderDetail.DatasBean) msg.obj;
            // remove(Object) uses equals; it removes the first match and does nothing if there is
            // none.
            orderAll.getDatas().remove(item);
            orderAllAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from page 1, and setGoodsList then rebuilds the adapter.
        mCurrentPage = 1;
        getOrderList();
    }

    /**
     * Sends one order action, such as "删除订单", "提示发货" or "确认收货", for the stored HP_ID. The callback
     * only logs the reply, so callers update the UI themselves.
     */
    private void buttonOrderRequest(final String ho_id, final String btnType) {
        KsoapUtils.call(Constant.ORDER_BTN, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String str) {
                Log.i("ORDER_BTN", ho_id + btnType + "callBack: " + str);
            }
        }, new Property("ho_id", ho_id), new Property("hp_id", SPUtils.get(getActivity(), "HP_ID", 0)), new Property("type", btnType));
    }

    /**
     * Sticky, so a refresh posted before this fragment registered is still delivered on
     * registration. Only fragments whose type differs from the event's order type reload; the
     * fragment of the matching type is skipped.
     */
    @Subscribe(sticky = true)
    public void onEvent(OrderRefreshEvent orderRefreshEvent) {
        if (!orderRefreshEvent.getOrderType().equals(type)) {
            mCurrentPage = 1;
            getOrderList();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every sticky event on the default bus, including ones posted for other screens,
        // not just this fragment's.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    //底部选择支付方式布局
    private void showBSDialog(final String ho_id, final String money) {
        // Builds the pay sheet for one order: a two-row method list, the pay button and the amount
        // label. payWay is a field, so the choice made in the list is what the pay button listener
        // reads.
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout, null);
        final RecyclerView recyclerView = view.findViewById(R.id.bs_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SimpleStringRecyclerViewAdapter adapter = new SimpleStringRecyclerViewAdapter(getActivity());
        adapter.setItemClickListener(new SimpleStringRecyclerViewAdapter.ItemClickListener() {
            private View childAt;
            @Override
            public void onItemClick(int pos) {
                // Row 0 sets payWay 1, clears row 1's selected state and marks row 0.
                // indexOfChild(getChildAt(0)) is 0, so childAt1 is row 0 itself. Both rows must
                // exist as children for getChildAt to return them.
                if (pos==0){
                    payWay=1;
                    childAt = recyclerView.getChildAt(1);
                    childAt.setSelected(false);
                    int i = recyclerView.indexOfChild(recyclerView.getChildAt(0));
                    View childAt1 = recyclerView.getChildAt(i);
                    childAt1.setSelected(true);
                }
                // Mirrors row 0 with payWay 2.
                if(pos==1){
                    payWay=2;
                    childAt = recyclerView.getChildAt(0);
                    childAt.setSelected(false);
                    int i = recyclerView.indexOfChild(recyclerView.getChildAt(1));
                    View childAt1 = recyclerView.getChildAt(i);
                    childAt1.setSelected(true);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        dialog.setContentView(view);
        dialog.show();
        pay = view.findViewById(R.id.queren_pay);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no choice nothing is sent; the toast asks for a method and the sheet stays
                // open.
                if (payWay==0){
                    Toast.makeText(getActivity(),"请选择付款方式",Toast.LENGTH_SHORT).show();
                }else if(payWay == 1){
                    // The progress dialog is dismissed right after startActivity, so it shows only
                    // briefly.
                    progressDialog= ProgressDialog.show(getActivity(), "", "正在加载...");

                    startActivity(new Intent(getActivity(), AliPayActivity.class));
                    progressDialog.dismiss();
                    dialog.dismiss();// 当点击关闭对话框
                    // Reset so the next sheet starts with no method chosen.
                    payWay=0;

                }else if (payWay == 2){
                    progressDialog= ProgressDialog.show(getActivity(), "", "正在加载...");
                    // The sheet closes and payWay resets right after the call is sent; the
                    // progress dialog stays up until the reply arrives.
                    KsoapUtils.call(Constant.WxPay, new KsoapUtils.soapCallBack() {
                        @Override
                        public void callBack(String str) {
                            Log.i("TAG", "WxPay: "+str);
                            // A failed call only ends the wait; the order stays unpaid.
                            if (str == null) {
                                progressDialog.dismiss();
                                return;
                            }

                            // A new API handle is made for each reply, using the id string given
                            // to registerApp in onCreate.
                            api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                            WeixinPay weixinPay = new Gson().fromJson(str, WeixinPay.class);
                            // isok is compared as the text "true"; any other value shows the
                            // server's info message instead.
                            if (weixinPay.getIsok().equals("true")) {
                                WeixinPay.DataBean d = weixinPay.getData();
                                Log.e("WXPay", d.getAppid() + " " + d.getPartnerId() + " " + d.getPrepayId() + " " + d.getNonceStr() + " " + d.getTimestamp() + " " + d.getSign());
                                PayReq request = new PayReq();
                                request.appId = d.getAppid();
                                request.partnerId = d.getPartnerId();
                                request.prepayId = d.getPrepayId();
                                // packageValue is fixed, and the other fields are copied from the
                                // server's prepay data.
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = d.getNonceStr();
                                request.timeStamp = d.getTimestamp();
                                request.sign = d.getSign();

                                // sendReq hands the request to WeChat; the payment result is not
                                // handled in this callback.
                                api.sendReq(request);

                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(), weixinPay.getInfo(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Property("hp_id", SPUtils.get(getActivity(), "HP_ID", 0)), new Property("ho_id", ho_id));
                    dialog.dismiss();// 当点击关闭对话框
                    payWay=0;
                }
            }
        });

        TextView yingfukuan = view.findViewById(R.id.yingfukuan);
        // Shows the order's amount as given, followed by a currency suffix.
        yingfukuan.setText(money+"元");

    }

    /**
     * The names shown beside the icons. The length fixes the sheet at two items, where position 0
     * is Alipay and position 1 is WeChat, matching payWay 1 and payWay 2.
     */
    private static final String[] payWays = {"支付宝", "微信"};
    /**
     * Adapter listing the payment methods, with item click callbacks.
     */

    public static class SimpleStringRecyclerViewAdapter
            extends RecyclerView.Adapter<SimpleStringRecyclerViewAdapter.ViewHolder> {

        /**
         * Must be set before a row's icon is tapped, since the click calls it directly.
         */
        public ItemClickListener mItemClickListener;
        private Context mContext;

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.mItemClickListener = itemClickListener;
        }

        public interface ItemClickListener {
            void onItemClick(int pos);
        }

        public SimpleStringRecyclerViewAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Only positions 0 and 1 get icons; payWays has two entries, so getItemCount never
            // yields other positions.
            if (position == 0) {
                holder.mImageView.setImageResource(R.drawable.zhifubao);
            }
            if (position == 1) {
                holder.mImageView.setImageResource(R.drawable.weixin);

            }
            ((TextView) holder.itemView.findViewById(R.id.tv_pay_way)).setText(payWays[position]);

            // Only the icon takes clicks, not the whole row; position is captured at bind time.
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count follows payWays, which keeps positions in step with payWay 1 and 2.
            return payWays.length;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView mImageView;

            public ViewHolder(View view) {
                super(view);
                // Finds the icon once per holder; the label is still looked up in each bind.
                mImageView = view.findViewById(R.id.avatar);

            }


        }
    }

}
