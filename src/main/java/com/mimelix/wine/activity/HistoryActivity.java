/*
 * Shows the user's points history and withdrawal history in two lists. onCreate binds the views,
 * registers with EventBus, sets the points total from the launching intent and starts two
 * independent requests keyed by the stored HP_ID. Each reply is parsed with Gson into a field, and
 * that list's adapter is built only after the field is set, because each adapter's constructor
 * reads the field for its data. A sticky HoIdCommentEvent can deliver an id, which is stored in
 * ho_id, and the EventBus registration is released in onDestroy.
 */
package com.mimelix.wine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.HoIdCommentEvent;
import com.mimelix.wine.model.TotalPoints;
import com.mimelix.wine.model.TotalWithdraw;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_totolpoint_history)
    TextView tvTotolpointHistory;
    @BindView(R.id.tv_totolwithdraw_history)
    TextView tvTotolwithdrawHistory;
    @BindView(R.id.rv_point_history)
    RecyclerView rvPointHistory;
    @BindView(R.id.rv_withdraw_history)
    RecyclerView rvWithdrawHistory;
    /**
     * Both stay null until their request's reply arrives; the adapters below read them in their
     * constructors, so neither adapter may be built earlier.
     */
    TotalPoints totalPoints;
    TotalWithdraw totalWithdraw;
    WithdrawHistoryAdapter withdrawHistoryAdapter;
    PointHistoryAdapter pointHistoryAdapter;

    List<String> imgList = new ArrayList<>();
    private String ho_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // Registering hands any sticky HoIdCommentEvent already posted straight to onEvent, and it
        // must be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The points total comes from the launching intent's total_point extra, not from the
        // history reply; if the extra is absent, the text is set to null.
        tvTotolpointHistory.setText(getIntent().getStringExtra("total_point"));
        barTitle.setText("历史记录");
        getPointsList();
        getWithdrawList();
    }

    private void getPointsList() {
        KsoapUtils.call(Constant.POINTS_HISTORY, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("POINTS_HISTORY", "callBack: " + result);
                // A null result skips parsing, so this list never gets an adapter and totalPoints
                // stays null.
                if (result != null) {
                    totalPoints = new Gson().fromJson(result, TotalPoints.class);
                    setPointList();
                }
            }
        }, new Property("hp_id", SPUtils.get(this, "HP_ID", 0)));
    }

    private void getWithdrawList() {
        KsoapUtils.call(Constant.WITHDRAW_HISTORY, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("WITHDRAW_HISTORY", "callBack: " + result);
                if (result != null) {
                    totalWithdraw = new Gson().fromJson(result, TotalWithdraw.class);
                    setWithdrawList();
                }
            }
        }, new Property("hp_id", SPUtils.get(this, "HP_ID", 0)));
    }

    private void setPointList() {
        // The layout manager and adapter are created fresh on each call; a null datas list gets
        // the empty_view layout as the adapter's empty view.
        rvPointHistory.setLayoutManager(new LinearLayoutManager(this));
        pointHistoryAdapter = new PointHistoryAdapter(this);
        if (totalPoints.getDatas() == null) {
            // The parent is passed only for layout parameters (attach is false), so the empty view
            // is not added to it directly.
            View inflate = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvPointHistory.getParent(), false);
            pointHistoryAdapter.setEmptyView(inflate);
        }
        rvPointHistory.setAdapter(pointHistoryAdapter);
    }

    private void setWithdrawList() {
        rvWithdrawHistory.setLayoutManager(new LinearLayoutManager(this));
        withdrawHistoryAdapter = new WithdrawHistoryAdapter(this);
        if (totalWithdraw.getDatas() == null) {
            View inflate = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvWithdrawHistory.getParent(), false);
            withdrawHistoryAdapter.setEmptyView(inflate);
        }
        rvWithdrawHistory.setAdapter(withdrawHistoryAdapter);
    }

    public class PointHistoryAdapter extends BaseQuickAdapter<TotalPoints.DatasBean> {

        public PointHistoryAdapter(Context context) {
            // totalPoints is read at construction, so setPointList must run only after the reply
            // has been parsed.
            super(context, R.layout.item_point_history, totalPoints.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder holder, TotalPoints.DatasBean item) {
            // Each row shows the type, date, order code and points from one DatasBean.
            holder.setText(R.id.tv_pointtype_hisotry, item.getHJI_Type())
                    .setText(R.id.tv_date_history, item.getDate())
                    .setText(R.id.tv_order_number_history, item.getCode())
                    .setText(R.id.tv_point_history, item.getHJI_Integral());
        }
    }


    public class WithdrawHistoryAdapter extends BaseQuickAdapter<TotalWithdraw.DatasBean> {

        public WithdrawHistoryAdapter(Context context) {
            // Like the points adapter, this reads totalWithdraw at construction, so it depends on
            // setWithdrawList running after the parse.
            super(context, R.layout.item_withdraw_history, totalWithdraw.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder holder, TotalWithdraw.DatasBean item) {
            holder.setText(R.id.tv_withdrawtype_hisotry, item.getHJA_Type())
                    .setText(R.id.tv_date_history_withdraw, item.getHJA_Date())
                    .setText(R.id.tv_point_withdraw_history, item.getHJA_Integral());
        }
    }

    /**
     * sticky = true lets this receive the last posted HoIdCommentEvent even when it was posted
     * before this activity registered.
     */
    @Subscribe(sticky = true)
    public void onEvent(HoIdCommentEvent event) {
        ho_id = event.getmId();
        Log.i("ho_id", "onEvent: " + ho_id);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
