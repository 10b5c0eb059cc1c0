/*
 * Shows one ordered product so the user can give it a star score and a written comment, then sends
 * that to a SOAP service as either a new or an updated comment. The product record arrives as a
 * sticky CommentStarEvent, which EventBus delivers to onEvent while onCreate registers; that fills
 * datasBean and hos_id before the rest of onCreate reads them. When the record's PJ value is not
 * "0", the existing comment is fetched and shown and the update call is chosen; otherwise the add
 * call is chosen. Pressing the submit button posts a sticky OrderRefreshEvent and then runs
 * addComment.
 */
package com.mimelix.wine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.CommentStarEvent;
import com.mimelix.wine.event.OrderRefreshEvent;
import com.mimelix.wine.model.CommentResult;
import com.mimelix.wine.model.OrderComment;
import com.mimelix.wine.model.GsonResult;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

import io.techery.properratingbar.ProperRatingBar;
import io.techery.properratingbar.RatingListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentStarActivity extends AppCompatActivity {

    private final String TAG = getClass().getSimpleName();

    /**
     * Filled only by onEvent, and null until a sticky CommentStarEvent has been delivered.
     */
    OrderComment.DatasBean datasBean;
    private String hos_id;
    private String hjc_note;
    private String hjc_score;
    /**
     * Name of the SOAP method that addComment calls; it is chosen in onCreate from PJ and switched
     * to the update method after any submit response.
     */
    private String AddOrUpdateComment;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.iv_goods_star)
    ImageView ivGoodsStar;
    @BindView(R.id.tv_name_star)
    TextView tvNameStar;
    @BindView(R.id.tv_count_star)
    TextView tvCountStar;
    @BindView(R.id.tv_price_star)
    TextView tvPriceStar;
    @BindView(R.id.lowerRatingBar)
    ProperRatingBar lowerRatingBar;
    @BindView(R.id.tv_score_star)
    TextView tvScoreStar;
    @BindView(R.id.et_comment_star)
    EditText etCommentStar;
    @BindView(R.id.btn_comment_star)
    Button btnCommentStar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star);
        ButterKnife.bind(this);
        // Registering must come before the datasBean reads below: EventBus hands the latest sticky
        // CommentStarEvent to onEvent during this call, so one has to be posted sticky before this
        // activity starts.
        EventBus.getDefault().register(this);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        if (!datasBean.getPJ().equals("0")) {  //判断是否评价过   PJ的值为0即没有评价
            AddOrUpdateComment = Constant.ORDER_PRODUCT_COMMENT_UPDATE;
            KsoapUtils.call(Constant.ORDER_PRODUCT_COMMENT, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.i(TAG, "ORDER_PRODUCT_COMMENT callBack: " + result);
                    CommentResult comments = new Gson().fromJson(result, CommentResult.class);
                    // The stored score comes back as a string; Integer.valueOf turns e.g. "4" into
                    // 4 for the bar, and the label shows the same string unchanged.
                    lowerRatingBar.setRating(Integer.valueOf(comments.getData().getHJC_Score()));
                    tvScoreStar.setText(comments.getData().getHJC_Score());
                    etCommentStar.setText(comments.getData().getHJC_Note());
                    // The label is set only after the existing comment has loaded.
                    btnCommentStar.setText("修改评价");
                }
            }, new Property("hjc_id", datasBean.getPJ()), new Property("hp_id", SPUtils.get(this, "HP_ID", 0)));
        } else {
            AddOrUpdateComment = Constant.ORDER_PRODUCT_COMMENT_ADD;
        }




        Glide.with(this).load(datasBean.getHJPI_Image()).into(ivGoodsStar);
        barTitle.setText("我要评价");
        tvNameStar.setText("商品名称：" + datasBean.getHOS_Name());
        tvCountStar.setText("数量：" + datasBean.getHOS_Firstcount());
        tvPriceStar.setText("¥" + datasBean.getHOS_Money());

        lowerRatingBar.setListener(new RatingListener() {
            @Override
            public void onRatePicked(ProperRatingBar properRatingBar) {
                // getRating is an int, so the empty-string prefix turns e.g. 3 into "3".
                tvScoreStar.setText("" + properRatingBar.getRating());
            }
        });

        btnCommentStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh event is posted before the request is sent, so it goes out whether
                // or not the comment is saved.
                EventBus.getDefault().postSticky(new OrderRefreshEvent("star"));
                addComment();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the current text and bar rating and sends them along with the user id stored under
     * HP_ID, falling back to 0. An earlier comment is addressed by its id from PJ, sent as hjc_id;
     * a new one is addressed by the order line id hos_id.
     */
    private void addComment() {
        hjc_note = etCommentStar.getText().toString();
        // The rating is sent as text, so a 5-star pick becomes "5".
        hjc_score = String.valueOf(lowerRatingBar.getRating());
        if (!datasBean.getPJ().equals("0")) {
            KsoapUtils.call(AddOrUpdateComment, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.i(TAG, AddOrUpdateComment + " callBack: " + result);
                    GsonResult commentRes = new Gson().fromJson(result, GsonResult.class);
                    // The server's info message is shown as it is, for success and failure alike.
                    Toast.makeText(CommentStarActivity.this, commentRes.getInfo(), Toast.LENGTH_SHORT).show();
                    AddOrUpdateComment = Constant.ORDER_PRODUCT_COMMENT_UPDATE;
                }
            }, new Property("hjc_id", datasBean.getPJ()),
                    new Property("hjc_note", hjc_note + ""),
                    new Property("hjc_score", hjc_score + ""),
                    new Property("hp_id", SPUtils.get(this, "HP_ID", 0) + ""));
        } else {
            KsoapUtils.call(AddOrUpdateComment, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.i(TAG, AddOrUpdateComment + " callBack: " + result);
                    GsonResult commentRes = new Gson().fromJson(result, GsonResult.class);
                    Toast.makeText(CommentStarActivity.this, commentRes.getInfo(), Toast.LENGTH_SHORT).show();
                    AddOrUpdateComment = Constant.ORDER_PRODUCT_COMMENT_UPDATE;
                }
            }, new Property("hos_id", hos_id + ""),
                    new Property("hjc_note", hjc_note + ""),
                    new Property("hjc_score", hjc_score + ""),
                    new Property("hp_id", SPUtils.get(this, "HP_ID", 0) + ""));
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Subscribe(sticky = true)
    public void onEvent(CommentStarEvent event) {
        datasBean = event.getmDatasBean();
        hos_id = datasBean.getHOS_ID();
    }

}
