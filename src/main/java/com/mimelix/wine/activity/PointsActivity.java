/*
 * Shows the user's points balance and leads to the history and withdrawal screens. Each onResume
 * calls KsoapUtils with Constant.POINTS, keyed by the hp_id stored in preferences. It parses the
 * JSON reply into Points with Gson and writes the balance into tvPointPoint. The two row clicks
 * pass that displayed text on to the next screen.
 */
package com.mimelix.wine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.Points;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

public class PointsActivity extends AppCompatActivity {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.ll_points_history_point)
    View llPointsHistoryPoint;
    @BindView(R.id.ll_withdraw_point)
    View llWithdrawPoint;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_point_point)
    TextView tvPointPoint;
    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);

        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        barTitle.setText("积分与提现");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the balance each time the user
        // returns, for example when the withdrawal screen closes.
        KsoapUtils.call(Constant.POINTS, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i(TAG, "POINTS callBack: " + result);
                // A null result leaves the previous text in place, while a reply whose data is
                // null shows 0.
                if (result != null) {
                    Log.e("Integral", result);
                    Points points = new Gson().fromJson(result, Points.class);
                    if (points.getData() != null) {
                        tvPointPoint.setText(points.getData().getIntegral());
                    } else {
                        tvPointPoint.setText("0");
                    }
                }
            }
        }, new Property("hp_id", SPUtils.get(this, "HP_ID", 0)));
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.ll_points_history_point, R.id.ll_withdraw_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_points_history_point:
                Intent intent = new Intent(PointsActivity.this, HistoryActivity.class);
                // The balance is passed as the text currently shown, so it is whatever the last
                // fetch wrote, or the earlier text if no reply has arrived yet.
                intent.putExtra("total_point", tvPointPoint.getText());
                startActivity(intent);
                break;
            case R.id.ll_withdraw_point:
                Intent withdrawIntent = new Intent(PointsActivity.this, WithdrawActivity.class);
                withdrawIntent.putExtra("total_point", tvPointPoint.getText());
                startActivity(withdrawIntent);
                break;
        }
    }


}
