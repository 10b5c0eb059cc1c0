/*
 * Shows one product's details, fetched through KsoapUtils, and lets the user buy it, add it to the
 * cart, collect it, share it or open its comments. The product id arrives as a sticky GoodsIdEvent
 * when onCreate registers with EventBus, and the detail request that follows sends it. The
 * response is parsed into goodsDetails, and its first data entry then feeds initView, the buy
 * button, the collect toggle and sharing. A separate user request decides whether two price views
 * are shown, and a long detail image is downloaded on a worker thread and cut into three stacked
 * slices. The user counts as logged in when the stored HP_ID is anything other than -1.
 */
package com.mimelix.wine.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.entity.ShoppingCart;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.event.GoodsToBuyEvent;
import com.mimelix.wine.event.PhotoViewEvent;
import com.mimelix.wine.model.GoodsDetails;
import com.mimelix.wine.model.UserInfo;
import com.mimelix.wine.utils.DataProvider;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;
import com.mimelix.wine.widgets.NumEditText;
import com.mimelix.wine.widgets.SimpleImageBannerGoods;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsDetailsActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.banner_goods_detail)
    SimpleImageBannerGoods bannerGoodsDetail;
    @BindView(R.id.tv_name_goodsdetail)
    TextView tvNameGoodsdetail;
    @BindView(R.id.tv_number_goods)
    TextView tvCodeGoods;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_point)
    TextView tvProductPoint;
    @BindView(R.id.ll_price_goodsdetail)
    LinearLayout llPriceGoodsdetail;
    @BindView(R.id.tv_year_goods)
    TextView tvYearGoods;
    @BindView(R.id.tv_color_goods)
    TextView tvColorGoods;
    @BindView(R.id.tv_degree_goods)
    TextView tvDegreeGoods;
    @BindView(R.id.tv_netcontent_goods)
    TextView tvNetContentGoods;
    @BindView(R.id.ll_store_goodsdetail)
    LinearLayout llStoreGoodsdetail;
    @BindView(R.id.tv_partner_goods)
    TextView tvPartnerGoods;
    @BindView(R.id.ll_store_goodsdetail1)
    LinearLayout llStoreGoodsdetail1;
    @BindView(R.id.iv_check_comment_goods)
    ImageView ivCheckCommentGoods;
    @BindView(R.id.iv_product_num_des)
    ImageView ivProductNumDes;
    @BindView(R.id.et_product_num)
    EditText etProductNum;
    @BindView(R.id.iv_product_num_add)
    ImageView ivProductNumAdd;
    @BindView(R.id.net_product_count)
    NumEditText netProductCount;
    @BindView(R.id.tv_product_details)
    TextView tvProductDetails;
    @BindView(R.id.tv_product_add_cart)
    TextView tvProductAddCart;
    @BindView(R.id.tv_product_buy)
    TextView tvProductBuy;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.iv_collect_goodsDeatil)
    ImageView ivCollectGoodsDeatil;
    @BindView(R.id.ll_option_goodsdetail)
    LinearLayout llOptionGoodsdetail;
    @BindView(R.id.tv_feedbackmoney_goodsdetail)
    TextView tvFeedbackmoneyGoodsdetail;
    @BindView(R.id.bar_share)
    ImageView barShare;
    @BindView(R.id.im1)
    ImageView im1;
    @BindView(R.id.im2)
    ImageView im2;
    @BindView(R.id.im3)
    ImageView im3;
    @BindView(R.id.load)
    ImageView load;
    @BindView(R.id.ll_goods_details)
    LinearLayout llGoodsDetails;
    @BindView(R.id.iv_maintenance)
    ImageView ivMaintenance;
    @BindView(R.id.framlayout)
    FrameLayout framlayout;
    /**
     * Set only by showShare, to the first banner image URL or null when there are no images.
     */
    String imgPath;
    /**
     * Filled by the sticky GoodsIdEvent; it stays null if no such event was posted before this
     * activity registered.
     */
    private String goodsId;
    /**
     * Null until the detail callback parses a response; buy, add-to-cart, collect and share all
     * read its first data entry.
     */
    GoodsDetails goodsDetails;
    /**
     * Sent as the collection request's type: 0 when the icon switches to the collected image, 1
     * when it switches back.
     */
    int type;
    private String TAG = "GoodsDetailsActivity";
    /**
     * Reused for all three slices; it is reset before each decodeRegion call.
     */
    private Rect mrect = new Rect();

    /**
     * Written on the download thread and read inside the runnable posted to handler.
     */
    private BitmapRegionDecoder bitmapRegionDecoder;
    /**
     * Created while the activity is being built on the main thread, so runnables posted to it run
     * there and may touch the views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        // EventBus delivers stored sticky events to a subscriber during register, so onEvent sets
        // goodsId here, before the detail request below reads it.
        EventBus.getDefault().register(this);
        // Binding must come before etProductNum is used two lines below, or that field would still
        // be null.
        ButterKnife.bind(this);

        //隐藏ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etProductNum.getWindowToken(), 0); // 强制隐藏键盘

        // Starts a separate request whose only effect is to reveal two price views for one user
        // role.
        initUserData();

        // Dismissed in the detail callback in both branches.
        progressDialog = ProgressDialog.show(this, "", "正在加载...");

        Log.e("ID", SPUtils.get(this, "HP_ID", 0) + "");

        // The request sends goodsId and the stored HP_ID (0 if absent); the callback parses the
        // reply, starts any image download and then fills the views.
        KsoapUtils.call(Constant.GOODS_DETAIL, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                JsonReader reader = new JsonReader(new StringReader(result));
                // Lenient mode lets Gson accept slightly malformed JSON that a strict reader would
                // reject.
                reader.setLenient(true);
                goodsDetails = new Gson().fromJson(reader, GoodsDetails.class);
                Log.i("TAG", "callBack: --------------------" + result);
                // The long-image path runs only when the first data entry has a non-empty banner
                // image list; otherwise the loading image is shown and no download starts.
                if (goodsDetails.getDatas() != null && !goodsDetails.getDatas().isEmpty() && goodsDetails.getDatas().get(0).getImg() != null && !goodsDetails.getDatas().get(0).getImg().isEmpty()) {
                    List<GoodsDetails.DatasBean> datas = goodsDetails.getDatas();
                    GoodsDetails.DatasBean datasBean = datas.get(0);
                    if (datasBean != null && goodsDetails != null && datas != null && datasBean.getImg1() != null) {
                        for (int i = 0; i < goodsDetails.getDatas().get(0).getImg1().size(); i++) {
                            String path = goodsDetails.getDatas().get(0).getImg1().get(0).getImage();
                            int length = path.length();
                            String substring = path.substring(length - 7);

                            Log.i("TAG", "callBack: ----------" + substring);
                            // 下载详情长图，分三段解码显示
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        URL url = new URL(path);
                                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                        conn.setRequestMethod("GET");
                                        // A read timeout or a status other than 200 leaves the
                                        // three image views empty and the load view visible.
                                        conn.setReadTimeout(5000);
                                        if (conn.getResponseCode() == 200) {
                                            InputStream is = conn.getInputStream();
                                            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(is, true);
                                            // The views are updated on the main thread once the
                                            // decoder is ready.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    int height = bitmapRegionDecoder.getHeight();
                                                    int width = bitmapRegionDecoder.getWidth();
                                                    load.setVisibility(View.INVISIBLE);
                                                    // Each slice gets the same layout height in pixels,
                                                    // a third of the image height plus 1000; for a
                                                    // 3000-pixel-high image that is 2000.
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 3 + 1000);
                                                    // The image is cut into thirds, and integer division
                                                    // hands the remainder to the last slice: with height
                                                    // 3001 the slices are 0-1000, 1000-2000 and
                                                    // 2000-3001.
                                                    mrect.set(0, 0, width, height / 3);
                                                    Bitmap bitmap = bitmapRegionDecoder.decodeRegion(mrect, null);
                                                    im1.setImageBitmap(bitmap);
                                                    im1.setLayoutParams(layoutParams);

                                                    // height / 3 * 2 divides first, so for height 3001
                                                    // this boundary is 2000, not 2000.67.
                                                    mrect.set(0, height / 3, width, height / 3 * 2);
                                                    Bitmap bitmap2 = bitmapRegionDecoder.decodeRegion(mrect, null);
                                                    im2.setImageBitmap(bitmap2);
                                                    im2.setLayoutParams(layoutParams);

                                                    mrect.set(0, height / 3 * 2, width, height);
                                                    Bitmap bitmap3 = bitmapRegionDecoder.decodeRegion(mrect, null);
                                                    im3.setImageBitmap(bitmap3);
                                                    im3.setLayoutParams(layoutParams);
                                                }
                                            });
                                        }
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    } catch (ProtocolException e) {
                                        e.printStackTrace();
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }.start();
                        }
                    }
                    // The dialog closes as soon as the downloads are started, not when they
                    // finish.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Without banner images, the load view shows the loading picture instead of
                    // the detail slices.
                    load.setImageResource(R.mipmap.loading);
                }
                // initView runs in both branches, once the dialog is closed.
                initView();
            }
        }, new Property("HJP_ID", goodsId), new Property("HP_ID", SPUtils.get(this, "HP_ID", 0)));
        //点击购买，跳转到订单页面
        tvProductBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SPUtils returns a value of the default's type, so the Integer cast matches the
                // -1 default used as the logged-out marker.
                if ((Integer) SPUtils.get(GoodsDetailsActivity.this, "HP_ID", -1) == -1) {
                    Toast.makeText(GoodsDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // A one-item cart is built from the first data entry and the quantity
                    // currently in netProductCount.
                    List<ShoppingCart> cart = new ArrayList<ShoppingCart>();
                    cart.add(new ShoppingCart(true, "goodsDetails.getDatas().get(0).getHCS_ID()", "goodsDetails.getDatas().get(0).getHC_ID()",
                            goodsDetails.getDatas().get(0).getHJP_ID(), goodsDetails.getDatas().get(0).getHJP_Name(), ".", "2016",
                            goodsDetails.getDatas().get(0).getHJP_LPrice(), netProductCount.getNum() + "",
                            goodsDetails.getDatas().get(0).getHJP_LPrice(), goodsDetails.getDatas().get(0).getFxMoney(),
                            SPUtils.get(GoodsDetailsActivity.this, "HP_ID",0)+"",(goodsDetails.getDatas().get(0).getImg() != null && !goodsDetails.getDatas().get(0).getImg().isEmpty()) ? goodsDetails.getDatas().get(0).getImg().get(0).getImage() : "没有图片"));
                    // Posted sticky so OrderActivity receives the cart when it registers after
                    // starting; buy_mode marks a single-item purchase.
                    EventBus.getDefault().postSticky(new GoodsToBuyEvent(cart));
                    Intent intent = new Intent(GoodsDetailsActivity.this, OrderActivity.class);
                    intent.putExtra("buy_mode", "single");
                    startActivity(intent);
                }

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes every sticky event on the default bus, not only those this screen posted.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An isok of "true" fills the detail views; any other value shows the server's info text and
     * swaps the details layout for the maintenance image.
     */
    protected void initView() {
        if(goodsDetails.getIsok().equals("true")) {
            //设置布局ll_option_goodsdetail动态隐藏
            if (goodsDetails.getDatas() != null && !goodsDetails.getDatas().isEmpty() && !goodsDetails.getDatas().get(0).getHJP_Year().trim().equals("")) {
                tvNetContentGoods.setText(goodsDetails.getDatas().get(0).getHJP_NetContent());
                tvPartnerGoods.setText(goodsDetails.getDatas().get(0).getHJP_Collocation());
                tvColorGoods.setText(goodsDetails.getDatas().get(0).getHJP_Colours());
                tvDegreeGoods.setText(goodsDetails.getDatas().get(0).getHJP_Alcohol());
                tvYearGoods.setText(goodsDetails.getDatas().get(0).getHJP_Year());
            } else {
                llOptionGoodsdetail.setVisibility(View.GONE);
            }
            if (goodsDetails.getDatas() != null && !goodsDetails.getDatas().isEmpty()) {
                tvCodeGoods.setText(goodsDetails.getDatas().get(0).getHJP_Code());
                tvProductPrice.setText(goodsDetails.getDatas().get(0).getHJP_LPrice());
                tvProductPoint.setText(goodsDetails.getDatas().get(0).getFxMoney());
                tvNameGoodsdetail.setText(goodsDetails.getDatas().get(0).getHJP_Name());
                tvProductDetails.setText("内容:" + goodsDetails.getDatas().get(0).getHJP_Note());
                // The banner, the preview image and the file download all need at least one image,
                // so they share this check.
                if (goodsDetails.getDatas().get(0).getImg() != null && !goodsDetails.getDatas().get(0).getImg().isEmpty()) {
                    bannerGoodsDetail.setSource(DataProvider.getBannerImgList(goodsDetails.getDatas().get(0).getImg())).startScroll();
                    Glide.with(this).load(goodsDetails.getDatas().get(0).getImg().get(0).getImage()).fitCenter().into(imgTest);
                    // The first image is also saved as img.png in external storage, so each opened
                    // product overwrites the previous file; errors are ignored and success is only
                    // logged.
                    OkHttpUtils
                            .get()
                            .url(goodsDetails.getDatas().get(0).getImg().get(0).getImage())
                            .build()
                            .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "img.png") {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }

                                @Override
                                public void onResponse(File response, int id) {
                                    Log.e(TAG, "onResponse :" + response.getAbsolutePath());
                                    Log.e(TAG, "onResponse :" + response.toString());
                                }
                            });
                } else {
                    Log.i(TAG, "没有图片");
                }
                // An IsSc of "0" shows the not-collected icon; any other value shows the collected
                // one.
                if (goodsDetails.getDatas().get(0).getIsSc().equals("0")) {
                    Glide.with(this).load(R.mipmap.collect).into(ivCollectGoodsDeatil);
                } else {
                    Glide.with(this).load(R.mipmap.collected).into(ivCollectGoodsDeatil);
                }

                bannerGoodsDetail.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(int position) {
                        startActivity(new Intent(GoodsDetailsActivity.this, PhotoViewActivity.class));
                        // position indexes the same image list that fed the banner, so it points
                        // at the image that was tapped.
                        String imgUrl = goodsDetails.getDatas().get(0).getImg().get(position).getImage();
                        Log.i(TAG, "onItemClick: " + imgUrl);
                        // Posted sticky because PhotoViewActivity registers only after it starts,
                        // which is later than this call.
                        EventBus.getDefault().postSticky(new PhotoViewEvent(imgUrl));
                    }
                });

            }
        }else{
            Toast.makeText(this, goodsDetails.getInfo(), Toast.LENGTH_LONG).show();
            ivMaintenance.setVisibility(View.VISIBLE);
            llGoodsDetails.setVisibility(View.GONE);

        }
    }

    @Subscribe(sticky = true)
    public void onEvent(GoodsIdEvent event) {
        this.goodsId = event.getmId();
        Log.i(TAG, "onEvent: goodsId is " + goodsId);

    }

    @OnClick({R.id.iv_check_comment_goods,  R.id.back,  R.id.bar_share,R.id.tv_product_add_cart})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_check_comment_goods:
                // goodsId is posted again as a sticky event so GoodsCommentActivity receives it
                // when it registers.
                EventBus.getDefault().postSticky(new GoodsIdEvent(goodsId));
                startActivity(new Intent(this, GoodsCommentActivity.class));
                break;
            case R.id.tv_product_add_cart:
                if ((Integer) SPUtils.get(this, "HP_ID", -1) == -1) {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                }else {
                    // The success dialog is shown at once, before the request replies; the
                    // callback below only logs the result.
                    AlertDialogWrapper.Builder alertDialogWrapper = new AlertDialogWrapper.Builder(this)
                            .setMessage("添加成功")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialogWrapper.show();
                    // The request sends the product id, the list price, the chosen quantity as
                    // firstcount and the user id.
                    KsoapUtils.call(Constant.ADD_CART, new KsoapUtils.soapCallBack() {
                        @Override
                        public void callBack(String result) {
                            Log.i(TAG, "add cart: " + result);
                            Log.i(TAG, "onClick: " + netProductCount.getNum());
                        }
                    },
                            new Property("HJP_ID", goodsId),
                            new Property("price", goodsDetails.getDatas().get(0).getHJP_LPrice()),
                            new Property("firstcount", netProductCount.getNum()),
                            new Property("HP_ID", SPUtils.get(this, "HP_ID", 0)));
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.bar_share:
                showShare();
                break;
        }
    }

    @OnClick(R.id.iv_collect_goodsDeatil)
    public void onClick() {
        // The login check mirrors the buy and cart paths, where -1 means no stored user.
        if ((Integer) SPUtils.get(this, "HP_ID", -1) == -1) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            // Clicking stays disabled until the collection request calls back, which keeps two
            // toggles from overlapping.
            ivCollectGoodsDeatil.setClickable(false);

            // The state is flipped locally before the server replies: with IsSc "0", type becomes
            // 0, IsSc becomes "1" and the collected icon is shown.
            if (goodsDetails.getDatas().get(0).getIsSc().equals("0")) {
                type = 0;
                goodsDetails.getDatas().get(0).setIsSc("1");
                Glide.with(this).load(R.mipmap.collected).into(ivCollectGoodsDeatil);
            } else {
                type = 1;
                Glide.with(this).load(R.mipmap.collect).into(ivCollectGoodsDeatil);
                goodsDetails.getDatas().get(0).setIsSc("0");
            }
            // The request carries the type chosen above, so the server receives the same direction
            // as the local flip.
            KsoapUtils.call(Constant.PRODUCT_COLLECTION, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.i(TAG, "PRODUCT_COLLECTION : " + result);
                    ivCollectGoodsDeatil.setClickable(true);
                }
            }, new Property("hjp_id", goodsId), new Property("hp_id", SPUtils.get(this, "HP_ID", 0)), new Property("type", type));
        }
    }

    private void initUserData() {
        // -1 is the default when no user is stored, and it is sent as the string "-1".
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        Log.i(TAG, hp_id + "");
        KsoapUtils.call(Constant.PERSONAL, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i(TAG, result);
                // Unlike the detail response, this reply is parsed strictly, with no lenient
                // reader.
                UserInfo info = new Gson().fromJson(result, UserInfo.class);
                initUIData(info);
            }
        }, new Property("hp_id", hp_id + ""));
    }

    /**
     * The two price-related views are made visible only when isok is "true", data is present and
     * the role equals 分销; in every other case they keep their layout visibility.
     */
    private void initUIData(UserInfo info) {
        if (info.getIsok().equals("true")) {
            UserInfo.DataBean data = info.getData();
            if (data != null) {
                if (data.getHP_Role().equals("分销")) {
                    tvFeedbackmoneyGoodsdetail.setVisibility(View.VISIBLE);
                    tvProductPoint.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    private void showShare() {
        // The share SDK is initialised on every share, right before the dialog is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // The share link is built from the product id and used as title URL, URL and site URL
        // alike.
        String url = "http://image.shop.example/trade.html?id=" + goodsDetails.getDatas().get(0).getHJP_ID();
        oks.setTitle(goodsDetails.getDatas().get(0).getHJP_Name());
        oks.setTitleUrl(url);
        oks.setText(goodsDetails.getDatas().get(0).getHJP_Note() + "");
        // The first banner image is attached only when one exists; otherwise no image URL is set.
        imgPath = (goodsDetails.getDatas().get(0).getImg() != null && !goodsDetails.getDatas().get(0).getImg().isEmpty()) ? goodsDetails.getDatas().get(0).getImg().get(0).getImage() : null;
        if(imgPath != null)
        oks.setImageUrl(imgPath);
        oks.setUrl(url);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(url);
// 启动分享GUI
        oks.show(this);
    }

}
