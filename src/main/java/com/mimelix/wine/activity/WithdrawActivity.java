/*
 * Shows the points balance passed in the intent extra "total_point", converts points to money at
 * 100 points per unit, and sends a withdrawal request through KsoapUtils. onCreate binds the
 * views, shows the balance, and adds a watcher that previews the money for the typed points. It
 * also shows the confirm button only on Tuesdays strictly between 11:00:00 and 18:00:00 device
 * time. A click on that button runs confirmWithdraw, which validates the input and, after a
 * successful reply, writes the lowered balance back into the same extra and both text views.
 */
package com.mimelix.wine.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.GsonResult;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WithdrawActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_point_withdraw)
    TextView tvPointWithdraw;
    @BindView(R.id.ll_points_history_point)
    LinearLayout llPointsHistoryPoint;
    @BindView(R.id.tv_money_withdraw)
    TextView tvMoneyWithdraw;
    @BindView(R.id.ll_withdraw_point)
    LinearLayout llWithdrawPoint;
    @BindView(R.id.et_integral_withdraw)
    EditText etIntegralWithdraw;
    @BindView(R.id.btn_confirm_withdraw)
    Button btnConfirmWithdraw;
    @BindView(R.id.et_money_withdraw)
    TextView etMoneyWithdraw;

    private String TAG = getClass().getSimpleName();
    /**
     * These three times are parsed with the same HH:mm:ss pattern, so they share one base date and
     * compare by time of day only.
     */
    private Date startTime;
    private Date nowTime;
    private Date endTime;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        barTitle.setText("提现");
        tvPointWithdraw.setText(getIntent().getStringExtra("total_point"));
        // The extra must parse as a number. For example, "12345" shows 123.45.
        tvMoneyWithdraw.setText(Double.parseDouble(getIntent().getStringExtra("total_point")) / 100 + "");

        etIntegralWithdraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //积分须小于10000000，否则清零
                double integral = Double.parseDouble("0" + s);
                Log.e("Integral", integral + "");
                if (Double.compare(integral, 10000000) < 0) {
                    etMoneyWithdraw.setText(new DecimalFormat("#,##0.00").format(integral / 100));
                } else {
                    // Writing "0" fires this watcher again with a value under the limit, which
                    // resets the money preview to "0.00".
                    etIntegralWithdraw.setText("0");
                    Toast.makeText(WithdrawActivity.this, "已达积分上限", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        //记录当前时间
        Date curDate = new Date(System.currentTimeMillis());
        String str = sdf.format(curDate);
        Log.i("TAG", "onCreate: -----------当前时间-------------" + str);
        // Parsing the formatted current time drops its date, so nowTime falls on the same base
        // date as the two bounds.
        try {
            startTime = sdf.parse("11:00:00");
            nowTime = sdf.parse(str);
            endTime = sdf.parse("18:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long time = nowTime.getTime();
        SimpleDateFormat sdf1 = new SimpleDateFormat("E", Locale.CHINA);//设置日期格式
        String format2 = sdf1.format(curDate);
        Log.i("TAG", "onCreate: -----------当前时间format2-------------" + format2);
        // "E" gives the weekday name in Chinese whatever the device's locale, so either Chinese
        // form of Tuesday passes.
        if (format2.equals("周二")||format2.equals("星期二")) {
            // The strict comparisons exclude the exact instants 11:00:00 and 18:00:00. For
            // example, 17:59:59 shows the button and 18:00:00 hides it.
            if (startTime.getTime() < time && time < endTime.getTime()) {
                btnConfirmWithdraw.setVisibility(View.VISIBLE);
            } else {
                btnConfirmWithdraw.setVisibility(View.GONE);
            }
        } else {
            btnConfirmWithdraw.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.btn_confirm_withdraw})
    public void onClick(View view) {
        // The binder routes clicks from both bound views here, and the view id picks the action.
        // Any other id is ignored.
        int id = view.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm_withdraw:
                confirmWithdraw();
                break;
            default:
                break;
        }
    }

    /**
     * 确认提现
     */
    private void confirmWithdraw() {
        // The checks run in this order: input containing a decimal point, empty input, a value
        // outside 1000 to 20000 points, and a value above the balance or equal to zero. Only input
        // that passes all of them reaches the login check and the request.
        String integral = etIntegralWithdraw.getText().toString();
        if (integral.contains(".")) {
            Toast.makeText(this, "输入积分应为整数", Toast.LENGTH_SHORT).show();
        } else {
            if (integral.equals("") || integral == null) {
                Toast.makeText(this, "您输入的积分无效", Toast.LENGTH_SHORT).show();
            } else {
                int integerValue = Integer.parseInt(integral);

                // 1000 to 20000 points is 10 to 200 in money at the 100-per-unit rate used for the
                // preview.
                if (integerValue>=1000 && integerValue<=20000) {
                    //可以提现
                }else {
                    // Resetting the field to "0" also resets the money preview through the text
                    // watcher.
                    etIntegralWithdraw.setText("0");
                    Toast.makeText(this, "提现金额不能小于10元并且不能大于200元", Toast.LENGTH_SHORT).show();
                    return;
                }


                final double integralInput = Double.parseDouble(integral);
                final double integralAmount = Double.parseDouble(getIntent().getStringExtra
                        ("total_point"));
                // The second compare rejects zero. For example, an input of 1500 against a balance
                // of 1200 fails the first compare and is refused.
                if (Double.compare(integralInput, integralAmount) <= 0 && Double.compare(0, integralInput) != 0) {
                    // SPUtils returns -1 when no HP_ID is stored, and that case is treated as not
                    // logged in.
                    int hp_id = (int) SPUtils.get(WithdrawActivity.this, "HP_ID", -1);
                    if (hp_id != -1) {
                        progressDialog = ProgressDialog.show(WithdrawActivity.this, "", "正在加载...");
                        // The request carries the stored user id and the raw typed text. The
                        // dialog shown just before is dismissed on every reply path.
                        KsoapUtils.call(Constant.Personal_ATM, new KsoapUtils.soapCallBack() {
                            @Override
                            public void callBack(String result) {
                                // A failed call (null result) only closes the loading dialog.
                                if (result == null) {
                                    progressDialog.dismiss();
                                    return;
                                }
                                Log.e("Integral", result);
                                GsonResult txRes = new Gson().fromJson(result, GsonResult.class);
                                if (txRes.getIsok().equals("true")) {
                                    progressDialog.dismiss();
                                    // The check above reads the balance from the intent extra, so it is lowered too.
                                    getIntent().putExtra("total_point", (integralAmount - integralInput) + "");
                                    tvPointWithdraw.setText((integralAmount - integralInput) + "");
                                    // For example, a balance of 5000 minus 1500 shows 3500.0
                                    // points and 35.0 money.
                                    tvMoneyWithdraw.setText((integralAmount - integralInput) / 100 + "");
                                    Toast.makeText(WithdrawActivity.this, "提现成功，请登录微信查看红包!", Toast.LENGTH_SHORT).show();
                                } else {
                                    progressDialog.dismiss();
                                    // On a refusal, the server's info text is shown as it comes.
                                    Toast.makeText(WithdrawActivity.this, txRes.getInfo(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Property("hp_id", String.valueOf(hp_id)), new Property("tx", integral));
                    } else {
                        Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "您输入的积分无效", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
