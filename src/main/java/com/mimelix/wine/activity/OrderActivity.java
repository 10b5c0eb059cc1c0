/*
 * Checkout screen that turns a list of cart items into a server order and then starts payment.
 * onCreate binds the views and asks the server for the user's default address. A sticky
 * GoodsToBuyEvent supplies the items, builds the list header that holds the address views, fills
 * the list and adds up the total in sum. The buy button sends either a cart order or a
 * single-product order with HA_ID, keeps the returned ho_id, posts it sticky as AlipayEvent and
 * opens a bottom sheet where payWay records the chosen method. onResp maps a WeChat pay result to
 * an OrderTypeIdEvent, opens OrderTypeActivity and closes this screen.
 */
package com.mimelix.wine.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimelix.wine.R;
import com.mimelix.wine.adapter.GoodsOrderAdapter;
import com.mimelix.wine.alipay.AliPayActivity;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.entity.ShoppingCart;
import com.mimelix.wine.event.AlipayEvent;
import com.mimelix.wine.event.ChooseAddressEvent;
import com.mimelix.wine.event.GoodsToBuyEvent;
import com.mimelix.wine.event.OrderTypeIdEvent;
import com.mimelix.wine.model.DefaultAddress;
import com.mimelix.wine.model.OrderID;
import com.mimelix.wine.model.WeixinPay;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Points at the most recently created instance; it is set in onCreate and never cleared, and
     * it is used as the Toast context in the pay sheet and by onResp to finish the screen.
     */
    public static OrderActivity instance = null;
    private static final String TAG = "OrderActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_buy_order)
    Button btnBuyOrder;
    @BindView(R.id.et_note_order)
    EditText etNoteOrder;
    /**
     * These views sit in the list header that onEvent(GoodsToBuyEvent) inflates, so they are
     * looked up there by hand rather than bound in onCreate.
     */
    XRecyclerView rvGoodsOrder;
    ImageView ivChangeAddressOrder;
    TextView tvConsigneeOrder;
    TextView tvTelOrder;
    TextView tvAddresssDetailOrder;
    private LinearLayout llAddressOrder;
    private Button pay;
    private ImageView addressnull;

    /**
     * Read from the "buy_mode" extra; "cart" selects the multi-item order call, and any other
     * value selects the single-product call.
     */
    String buyMode;
    List<ShoppingCart> shoppingCarts;
    /**
     * Order id from a successful order call; it is posted in AlipayEvent and sent with the WeChat
     * pay request.
     */
    String ho_id;

    /**
     * The names shown in the pay-method list; the length fixes it at two rows.
     */
    private static final String[] payWays = new String[]{"支付宝", "微信"};
    IWXAPI api;
    private ProgressDialog progressDialog;
    private LinearLayout ll_adress;
    /**
     * Id of the delivery address; it stays null until the default-address reply or a
     * ChooseAddressEvent sets it, and while it is null the buy button only shows a Toast.
     */
    String HA_ID = null;
    int payWay=0;  //支付方式：0 未选择，1 支付宝，2 微信
    /**
     * Running total of count times price over all items, added up in onEvent(GoodsToBuyEvent) and
     * shown both on the order screen and in the pay sheet.
     */
    float sum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        instance = this;
        // Registering before ButterKnife.bind means a pending sticky GoodsToBuyEvent is delivered
        // here, which creates the header views that the default-address reply below writes to.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WX_APP_ID");

        barTitle.setText("购买");
        buyMode = getIntent().getStringExtra("buy_mode");
        Log.i("intent", "onCreate: buyMode is "+buyMode);

        // The user id comes from SPUtils under "HP_ID", with 0 as the default. If the reply
        // carries data, the header shows name, phone and address and HA_ID is set; otherwise the
        // empty-address image replaces the address block.
        KsoapUtils.call(Constant.DEFAULT_ADDRESS, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i(TAG, "callBack: " + result);
                DefaultAddress defaultAddress = new Gson().fromJson(result, DefaultAddress.class);
                DefaultAddress.DataBean bean =defaultAddress.getData();
                if(bean!=null){
                    tvConsigneeOrder.setText( bean.getHA_Username());
                    tvTelOrder.setText(  bean.getHA_Usertel());
                    addressnull.setVisibility(View.INVISIBLE);
                    ll_adress.setVisibility(View.VISIBLE);
                    // Province, city, district and street are joined with no separator.
                    tvAddresssDetailOrder.setText(bean.getHA_Province() + bean.getHA_City() + bean.getHA_District() + bean.getHA_Address());
                    HA_ID =bean.getHA_ID();
                }else {
                    ll_adress.setVisibility(View.INVISIBLE);
                    addressnull.setVisibility(View.VISIBLE);
                }

            }
        }, new Property("HP_ID", SPUtils.get(OrderActivity.this, "HP_ID", 0)));


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns from another screen, such as AddressActivity. A
        // ChooseAddressEvent received while this screen was stopped only sets HA_ID and the text,
        // so this check is what swaps the empty-address image for the address block. With no
        // address yet, tapping the image opens AddressActivity in choose mode.
        if (HA_ID==null){
            ll_adress.setVisibility(View.INVISIBLE);
            addressnull.setVisibility(View.VISIBLE);
            addressnull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(OrderActivity.this,AddressActivity.class);
                    intent.putExtra("chooseAddress",true);
                    startActivity(intent);
                }
            });
        }else {
            addressnull.setVisibility(View.INVISIBLE);
            ll_adress.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe
    public void onEvent(ChooseAddressEvent event) {
        // Takes the picked address's id and fills the header text; onRestart handles the
        // visibility switch.
        HA_ID = event.getmDatasBean().getHA_ID();
        tvConsigneeOrder.setText(event.getmDatasBean().getHA_Username());
        tvTelOrder.setText( event.getmDatasBean().getHA_Usertel());
        tvAddresssDetailOrder.setText( event.getmDatasBean().getHA_Province() + event.getmDatasBean().getHA_City() + event.getmDatasBean().getHA_District() + event.getmDatasBean().getHA_Address());
    }

    /**
     * Sticky, so an item list posted before this screen started is still delivered when onCreate
     * registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(GoodsToBuyEvent event) {
        shoppingCarts = event.getmShoppingCartList();

        rvGoodsOrder = (XRecyclerView) findViewById(R.id.rv_goods_order);
        // The header is inflated without attaching and then added through addHeaderView, which is
        // why its views are found on header rather than on the activity.
        View header = LayoutInflater.from(this).inflate(R.layout.goods_header_order, (ViewGroup) findViewById(R.id.goods_header), false);
        rvGoodsOrder.addHeaderView(header);

        addressnull = (ImageView) header.findViewById(R.id.addressnull);
        ll_adress = (LinearLayout) header.findViewById(R.id.goods_address);
        tvConsigneeOrder = (TextView) header.findViewById(R.id.tv_consignee_order);
        tvTelOrder = (TextView) header.findViewById(R.id.tv_tel_order);
        tvAddresssDetailOrder = (TextView) header.findViewById(R.id.tv_addresssDetail_order);
        llAddressOrder = (LinearLayout) header.findViewById(R.id.ll_address_order);

        rvGoodsOrder.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsOrder.setAdapter(new GoodsOrderAdapter(this, shoppingCarts));
        rvGoodsOrder.setPullRefreshEnabled(false);

        // Tapping the address block opens AddressActivity in choose mode, the same as the
        // empty-address image in onRestart.
        llAddressOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(OrderActivity.this,AddressActivity.class);
                intent.putExtra("chooseAddress",true);
                startActivity(intent);
            }
        });


        // Count and price are strings that are parsed per item, and a non-numeric value throws
        // NumberFormatException. Example: counts 2 and 1 at prices 49.5 and 10 give 2 × 49.5 + 1 ×
        // 10 = 109.
        for (ShoppingCart item : shoppingCarts) {
            sum += Double.parseDouble(item.getHCS_Firstcount()) * Double.parseDouble(item.getHCS_Price());
        }
        TextView tvSumOrder = (TextView) findViewById(R.id.tv_sum_order);
        // "#,##0.00" groups thousands and keeps two decimals, so 109 shows as "¥ 109.00元" and
        // 1234.5 as "¥ 1,234.50元".
        tvSumOrder.setText("¥ " + new DecimalFormat("#,##0.00").format(sum) + "元");
    }

    @OnClick({R.id.back, R.id.btn_buy_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_buy_order:
                // An order needs a delivery address id; without one, only a Toast is shown and no
                // call is made.
                if (HA_ID == null) {
                    Toast.makeText(this, "请设置收货地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                String note = etNoteOrder.getText().toString();
                if (buyMode.equals("cart")) {
                    Log.i(TAG, "onClick:btn_buy_order ");
                    // Ids and counts are built as comma-terminated lists in item order, so the nth
                    // id goes with the nth count. Example: ids 5 and 7 with counts 2 and 1 give
                    // hcs_id "5,7," and firstcount "2,1,".
                    String hcs_id = "";
                    String firstcount = "";
                    for (ShoppingCart item : shoppingCarts) {
                        hcs_id += item.getHCS_ID() + ",";
                        firstcount += item.getHCS_Firstcount() + ",";
                    }
                    Log.i(TAG, " hcs_id=" + hcs_id);
                    Log.i(TAG, " firstcount =" + firstcount);
                    Log.i(TAG, "hp id= " + SPUtils.get(this, "HP_ID", 0));
                    Log.i(TAG, "note = " + note);
                    Log.i(TAG, " HA ID =" + HA_ID);

                    KsoapUtils.call(Constant.ORDER_CART_ADD, new KsoapUtils.soapCallBack() {
                        @Override
                        public void callBack(String result) {
                            Log.i(TAG, "ORDER_CART_ADD: " + result);

                            OrderID orderId = new Gson().fromJson(result, OrderID.class);
                            // On isok "true", the new order id is kept for the WeChat request and
                            // posted sticky as AlipayEvent before the pay sheet opens. Otherwise
                            // the server's info text is shown and no sheet appears.
                            if (orderId.getIsok().equals("true")) {
                                ho_id = orderId.getData().getHO_ID();
                                EventBus.getDefault().postSticky(new AlipayEvent(ho_id));
                                showBSDialog();
                            } else {
                                Toast.makeText(OrderActivity.this, orderId.getInfo(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Property("hcs_id", hcs_id), new Property("firstcount", firstcount), new Property("hp_id", SPUtils.get(this, "HP_ID", 0)), new Property("note", note), new Property("ha_id", HA_ID));
                    break;
                } else {
                    // Single-product mode uses only the first item in the list: its HJP_ID and its
                    // count.
                    KsoapUtils.call(Constant.ORDER_PRODUCT_ADD, new KsoapUtils.soapCallBack() {
                        @Override
                        public void callBack(String result) {
                            Log.i(TAG, "ORDER_PRODUCT_ADD: " + result);

                            // The reply is handled the same way as in the cart branch: the order
                            // id is kept and posted, then the pay sheet opens.
                            OrderID orderId = new Gson().fromJson(result, OrderID.class);
                            if (orderId.getIsok().equals("true")) {
                                ho_id = orderId.getData().getHO_ID();
                                EventBus.getDefault().postSticky(new AlipayEvent(ho_id));
                                showBSDialog();
                            } else {
                                Toast.makeText(OrderActivity.this, orderId.getInfo(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Property("hjp_id", shoppingCarts.get(0).getHJP_ID()), new Property("firstcount", shoppingCarts.get(0).getHCS_Firstcount()), new Property("hp_id", SPUtils.get(this, "HP_ID", 0)), new Property("note", note), new Property("ha_id", HA_ID));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This clears every sticky event on the default bus, not only the ones this screen posted,
        // so a later OrderActivity does not receive this order's GoodsToBuyEvent.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Builds the payment-method sheet. payWay records the choice across clicks, and the amount
     * shown is the same sum as the order total.
     */
    private void showBSDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.bs_rv);
        // 列表样式风格，横向、纵向
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The click listener is set before setAdapter, so it is in place before any row can be
        // tapped.
        final SimpleStringRecyclerViewAdapter adapter = new SimpleStringRecyclerViewAdapter(this);
        adapter.setItemClickListener(new SimpleStringRecyclerViewAdapter.ItemClickListener() {
            private View childAt;

            @Override
            public void onItemClick(int pos) {
                // pos 0 sets payWay 1 (支付宝) and pos 1 sets payWay 2 (微信), matching the icon order
                // in onBindViewHolder. getChildAt works on laid-out children, so this relies on
                // both rows being on screen, where child index equals adapter position.
                if (pos == 0) {
                    payWay = 1;
                    // The other row is deselected and row 0 is selected.
                    // indexOfChild(getChildAt(0)) is 0, so childAt1 is the first child.
                    childAt = recyclerView.getChildAt(1);
                    childAt.setSelected(false);
                    int indexOfChild = recyclerView.indexOfChild(recyclerView.getChildAt(0));
                    View childAt1 = recyclerView.getChildAt(indexOfChild);

                    childAt1.setSelected(true);
                } else if (pos == 1) {
                    payWay = 2;
                    childAt = recyclerView.getChildAt(0);
                    childAt.setSelected(false);
                    // Mirrors the pos 0 case: row 0 is deselected and the second child is
                    // selected.
                    int indexOfChild = recyclerView.indexOfChild(recyclerView.getChildAt(1));
                    View childAt1 = recyclerView.getChildAt(indexOfChild);
                    childAt1.setSelected(true);
                }
            }

        });

        recyclerView.setAdapter(adapter);

        dialog.setContentView(view);
        dialog.show();

       pay = (Button) view.findViewById(R.id.queren_pay);

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payWay 0 means nothing was picked, so no payment starts.
                if (payWay == 0) {
                    // With no method picked, the sheet stays open so the user can choose one.
                    Toast.makeText(OrderActivity.instance,"请选择付款方式",Toast.LENGTH_SHORT).show();
                } else if (payWay==1) {
                    // startActivity returns at once, so the progress dialog opens and closes
                    // within this click.
                    progressDialog = ProgressDialog.show(OrderActivity.this, "", "正在加载...");
                    startActivity(new Intent(OrderActivity.this, AliPayActivity.class));
                    progressDialog.dismiss();
                    dialog.dismiss();
                    // Reset so that a reopened sheet starts with no method chosen.
                    payWay =0;

                } else if (payWay == 2) {
                    progressDialog = ProgressDialog.show(OrderActivity.this, "", "正在加载...");
                    // Asks the server for signed pay parameters for ho_id and the user id. On
                    // success the reply fields are copied into a PayReq, whose packageValue is the
                    // fixed "Sign=WXPay", and the request is sent through the SDK.
                    KsoapUtils.call(Constant.WxPay, new KsoapUtils.soapCallBack() {
                        @Override
                        public void callBack(String result) {
                            Log.i(TAG, "WxPay: " + result);
                            // A failed call only ends the wait; the order stays unpaid.
                            if (result == null) {
                                progressDialog.dismiss();
                                return;
                            }
                            api = WXAPIFactory.createWXAPI(OrderActivity.this, "YOUR_WX_APP_ID");

                            WeixinPay weixinPay = new Gson().fromJson(result, WeixinPay.class);
                            // If isok is not "true", the server's info text is shown and the order
                            // stays unpaid.
                            if (weixinPay.getIsok().equals("true")) {
                                WeixinPay.DataBean d = weixinPay.getData();

                                Log.e("WXPay", d.getAppid() + " " + d.getPartnerId() + " " + d.getPrepayId() + " " + d.getNonceStr() + " " + d.getTimestamp() + " " + d.getSign());
                                PayReq request = new PayReq();
                                request.appId = d.getAppid();
                                request.partnerId = d.getPartnerId();
                                request.prepayId = d.getPrepayId();
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = d.getNonceStr();
                                request.timeStamp = d.getTimestamp();
                                request.sign = d.getSign();
                                api.sendReq(request);
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(OrderActivity.this, weixinPay.getInfo(), Toast.LENGTH_SHORT).show();

                            }

                        }
                    }, new Property("hp_id", SPUtils.get(OrderActivity.this, "HP_ID", 0)), new Property("ho_id", ho_id));
                    // The sheet closes and payWay resets right after the request is queued. The
                    // progress dialog stays up until the callback dismisses it on either branch.
                    dialog.dismiss();
                    payWay =0;

                }

            }
        });




        TextView yingfukuan = (TextView) view.findViewById(R.id.yingfukuan);
        // The sheet repeats the order total in the same number format but without the "¥ " prefix,
        // so 109 shows as "109.00元".
        yingfukuan.setText(new DecimalFormat("#,##0.00").format(sum) + "元");


    }


    //  支付方式列表的适配器
    public static class SimpleStringRecyclerViewAdapter
            extends RecyclerView.Adapter<SimpleStringRecyclerViewAdapter.ViewHolder> {
        private Context mContext;
        /**
         * Set by showBSDialog before the adapter is attached; row icon clicks report their
         * position through it.
         */
        public ItemClickListener mItemClickListener;

        public interface ItemClickListener {
            void onItemClick(int pos);
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.mItemClickListener = itemClickListener;
        }

        // ViewHolder内部类

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView mImageView;

            public ViewHolder(View view) {
                super(view);
                // Only this icon is given a click listener, so taps on the label do not change the
                // pay method.
                mImageView = (ImageView) view.findViewById(R.id.avatar);

            }
        }


        public SimpleStringRecyclerViewAdapter(Context context) {
            this.mContext = context;
        }

        // 初始化布局文件
        @Override
        public OrderActivity.SimpleStringRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 解析item中每个条目的布局
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item, parent, false);

            // 实例化ViewHolder，初始化成员
            return new OrderActivity.SimpleStringRecyclerViewAdapter.ViewHolder(view);
        }

        // 将数据与ViewHolder绑定
        @Override
        public void onBindViewHolder(final OrderActivity.SimpleStringRecyclerViewAdapter.ViewHolder holder, final int position) {
            // 设置支付方式图标及点击事件
            if (position == 0) {
                // Positions 0 and 1 get the icons and payWays[position] gives the label, so icon
                // and text always describe the same method.
                holder.mImageView.setImageResource(R.drawable.zhifubao);
            }
            if (position == 1) {
                holder.mImageView.setImageResource(R.drawable.weixin);
            }
            ((TextView) holder.itemView.findViewById(R.id.tv_pay_way)).setText(payWays[position]);

            // position is captured at bind time; with two fixed rows, it always matches the row
            // shown.
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(position);

                }
            });
        }

        // 支付方式条目数
        @Override
        public int getItemCount() {
            // Two rows, positions 0 and 1, which onItemClick maps to payWay 1 and 2.
            return payWays.length;
        }
    }

    /**
     * Incoming WeChat requests are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * errCode 0 means paid and posts OrderTypeIdEvent(2). -2 (the user cancelled) and any other
     * code post OrderTypeIdEvent(1). Each branch posts the event sticky before starting
     * OrderTypeActivity, so the new screen can receive it when it registers.
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "pay=" + resp.errCode);
        if (resp.errCode == 0) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new OrderTypeIdEvent(2));
            startActivity(new Intent(this, OrderTypeActivity.class));
        } else if (resp.errCode == -2) {
            Toast.makeText(this, "您已取消微信支付", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new OrderTypeIdEvent(1));
            startActivity(new Intent(this, OrderTypeActivity.class));
        } else {
            Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "onResp: "+resp.toString());
            EventBus.getDefault().postSticky(new OrderTypeIdEvent(1));
            startActivity(new Intent(this, OrderTypeActivity.class));
        }
        // This finishes the current instance; instance may point at a newer OrderActivity, which
        // is finished as well.
        finish();
        if (OrderActivity.instance != null) {
            OrderActivity.instance.finish();
        }
    }
}
