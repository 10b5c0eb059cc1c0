/*
 * Shows a paged list of user comments for one product, with pull-to-refresh and load-more paging.
 * The product id arrives through a sticky GoodsIdEvent, which is delivered when onCreate registers
 * with EventBus, before the first request for page 1. Each reply is parsed into a GoodsComment.
 * The first page builds the adapter and uses its page count to decide whether load-more is
 * enabled; loadMore appends later pages, and a footer marks the end. mCurrentPage holds the last
 * page appended, and a refresh resets it to 1.
 */
package com.mimelix.wine.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.mimelix.wine.model.GoodsComment;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsCommentActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    /**
     * Built from gdsComment's data list, so it can only be created after a reply has been parsed.
     */
    private CommentAdapter commentAdapter;
    private GoodsComment gdsComment;
    /**
     * The last page appended to the list; loadMore requests the page after it.
     */
    private int mCurrentPage = 1;
    /**
     * Total pages reported by the latest first-page reply; it stays 0 until one arrives.
     */
    private int pageCount = 0;
    private String goodsId;
    /**
     * The delay before a refresh reloads, so the spinner shows for about a second.
     */
    private int delayMillis = 1000;
    private int mCurrentCounter = 0;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.srl_comment)
    SwipeRefreshLayout srlComment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_goods_comment);
        ButterKnife.bind(this);
        barTitle.setText("用户评价");
        // Registering before getGoodsCommentInfo lets a stored sticky GoodsIdEvent set goodsId
        // first, because EventBus delivers sticky events during register.
        EventBus.getDefault().register(this);
        srlComment.setOnRefreshListener(this);
        getGoodsCommentInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    private void getGoodsCommentInfo() {
        KsoapUtils.call(Constant.PRODUCT_COMMENT, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A null reply is dropped and the screen stays as it was.
                if (result != null) {
                    Log.e("TAG", result);
                    Gson gson = new Gson();
                    gdsComment = gson.fromJson(result, GoodsComment.class);
                    judgeComment();
                }
            }
        }, new Property("hjp_id", goodsId), new Property("Page", 1));
    }

    /**
     * Does work only when isok is the string "true"; any other value leaves the screen unchanged.
     */
    private void judgeComment() {
        if (gdsComment.getIsok().equals("true")) {
            // An empty first page hides the whole refresh container rather than showing an empty
            // list.
            if (gdsComment.getDatas().size() > 0) {
                srlComment.setVisibility(View.VISIBLE);
                // pagecount arrives as a string; a non-numeric value makes parseInt throw here.
                pageCount = Integer.parseInt(gdsComment.getPagecount());
                Log.e("PAGE_COUNT", pageCount + "");
                // Every call, including one after a refresh, replaces the layout manager and
                // adapter with new ones built from the new first page.
                rvComment.setLayoutManager(new LinearLayoutManager(this));
                commentAdapter = new CommentAdapter(this);
                rvComment.setAdapter(commentAdapter);
                commentAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }
                });
                // With pageCount 3, load-more opens and fetches pages 2 and 3; with pageCount 1
                // the end footer is added at once.
                if (pageCount > 1) {
                    mCurrentCounter = commentAdapter.getItemCount();
                    // 10 is passed to the adapter as the page size for load-more.
                    commentAdapter.openLoadMore(10, true);
                    commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            loadMore();
                        }
                    });
                } else {
                    noMoreData();
                }
            } else {
                srlComment.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Tells the adapter no more data will come, then adds the end-of-list footer. The footer is
     * inflated against the list's parent for layout parameters but is not attached to it.
     */
    private void noMoreData() {
        View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rvComment.getParent(), false);
        commentAdapter.notifyDataChangedAfterLoadMore(false);
        commentAdapter.addFooterView(view);
    }

    /**
     * The request for page mCurrentPage + 1 is always sent; whether its reply is used is decided
     * when it returns.
     */
    private void loadMore() {
        KsoapUtils.call(Constant.PRODUCT_COMMENT, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    // the requested page is mCurrentPage + 1; it is valid up to and including pageCount
                    if (mCurrentPage + 1 <= pageCount) {
                        Gson gson = new Gson();
                        gdsComment = gson.fromJson(result, GoodsComment.class);
                        // Incremented only when a page is accepted, so after a null reply the next
                        // request asks for the same page.
                        mCurrentPage++;
                        commentAdapter.notifyDataChangedAfterLoadMore(gdsComment.getDatas(), true);
                    } else {
                        // Once the requested page exceeds pageCount, for example page 4 of 3, the
                        // reply is ignored and the footer ends loading.
                        noMoreData();
                    }
                }
            }
        }, new Property("hjp_id", goodsId), new Property("Page", mCurrentPage + 1));

    }

    /**
     * Because the subscription is sticky, an event posted before this screen existed is still
     * delivered at registration.
     */
    @Subscribe(sticky = true)
    public void onEvent(GoodsIdEvent event) {
        goodsId = event.getmId();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes later load-more calls start again from page 2.
        mCurrentPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getGoodsCommentInfo();
                // The spinner stops as soon as the request is sent, not when its reply arrives.
                srlComment.setRefreshing(false);
            }
        }, delayMillis);
    }

    /**
     * Fills each comment's score, text, name and date into item_user_comment and loads the
     * poster's image into the round image view.
     */
    private class CommentAdapter extends BaseQuickAdapter<GoodsComment.DatasBean> {

        public CommentAdapter(Context context) {
            // Takes gdsComment's current list as the initial data, so gdsComment must be set
            // before construction.
            super(context, R.layout.item_user_comment, gdsComment.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GoodsComment.DatasBean datasBean) {
            baseViewHolder.setText(R.id.tv_score_comment, datasBean.getHJC_Score())
                    .setText(R.id.tv_content_comment, datasBean.getHJC_Note())
                    .setText(R.id.tv_name_comment, datasBean.getHP_Name())
                    .setText(R.id.tv_date_comment, datasBean.getHJC_Date());
            // Glide.with is given the activity, so image loads follow the activity's lifecycle.
            Glide.with(GoodsCommentActivity.this)
                    .load(datasBean.getHP_Image())
                    .crossFade()
                    .into((CircleImageView) baseViewHolder.getView(R.id.iv_head_comment));
        }
    }
}
