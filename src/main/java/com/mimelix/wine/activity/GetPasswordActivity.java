/*
 * Lets a user reset a forgotten password by phone number. One click asks the server for a
 * verification code for the entered number, and another sends the number, code and new password.
 * Both requests go through KsoapUtils.call with named Property parameters. Each callback parses
 * the JSON reply into a GsonResult, and its isok flag, compared with the string "true", chooses
 * between the success path and showing the server's info text as an error on the phone field.
 * After a successful reset the screen closes and the login screen opens.
 */
package com.mimelix.wine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.common.TimeCountDown;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.GsonResult;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.ValidateUtils;

/**
 * The binder fills these fields by id when ButterKnife.bind runs in onCreate; before that they are
 * null.
 */
public class GetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.id_get_tel_et)
    EditText mGetTelEt;
    @BindView(R.id.id_get_number_et)
    EditText mGetNumberEt;
    @BindView(R.id.id_get_number_btn)
    Button mGetNumberBtn;
    @BindView(R.id.id_get_pswd_et)
    EditText mGetPswdEt;
    @BindView(R.id.id_get_pswd_confirm_et)
    EditText mGetPswdConfirmEt;
    @BindView(R.id.ig_get_get_pswd_img_btn)
    ImageButton mGetGetPswdImgBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_get_password);
        ButterKnife.bind(this);
        barTitle.setText("找回密码");
    }

    /**
     * Dispatches by view id; any id outside the three cases falls through with no action.
     */
    @OnClick({R.id.back, R.id.id_get_number_btn, R.id.ig_get_get_pswd_img_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.id_get_number_btn:
                getNumber();
                break;
            case R.id.ig_get_get_pswd_img_btn:
                modifyPassword();
                break;
        }
    }

    /**
     * The checks run in order. If the length check fails, the toast is shown and the equality
     * check is skipped. The request is sent only when both checks pass.
     */
    private void modifyPassword() {
        final String mPswdStr = mGetPswdEt.getText().toString();
        final String mPswdConfirmStr = mGetPswdConfirmEt.getText().toString();
        final String mTelStr = mGetTelEt.getText().toString();
        final String number = mGetNumberEt.getText().toString();
        if (!ValidateUtils.verifyPasswordLength(mPswdStr, mPswdConfirmStr)) {
            Toast.makeText(GetPasswordActivity.this, "密码长度小于6位", Toast.LENGTH_SHORT).show();
        } else if (ValidateUtils.verifyPassword(mPswdStr, mPswdConfirmStr)) {
            // The phone, code and password are sent together; the reply is judged in
            // judgeModifyPswd.
            KsoapUtils.call(Constant.REGISTER_RECOVERED_PASS, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Gson gson = new Gson();
                    GsonResult gr = gson.fromJson(result, GsonResult.class);
                    judgeModifyPswd(gr);
                }
            }, new Property("tel", mTelStr), new Property("number", number), new Property("password", mPswdStr));
        } else {
            mGetPswdConfirmEt.setError("两次输入的密码不一致");
        }
    }

    private void judgeModifyPswd(GsonResult gr) {
        // Only the exact string "true" counts as success; any other value goes to the error
        // branch.
        if (gr.getIsok().equals("true")) {
            Toast.makeText(this, "修改成功,请重新登录", Toast.LENGTH_SHORT).show();
            // finish comes before startActivity; both take effect, so the login screen opens and
            // this screen leaves the back stack.
            finish();
            startActivity(new Intent(GetPasswordActivity.this, LoginActivity.class));
        } else {
            mGetTelEt.setError(gr.getInfo());
        }
    }

    private void getNumber() {
        final String mTelStr = mGetTelEt.getText().toString();
        // A new timer tied to the code button is built on every click, but it is started only
        // after the server accepts the number, so an invalid or refused number leaves it
        // unstarted.
        final CountDownTimer countDownTimer = new TimeCountDown(Constant.TOTALTIME, 1000, mGetNumberBtn);
        // An invalid number never reaches the server; the error shows on the phone field instead.
        if (ValidateUtils.verifyTelFormat(mTelStr)) {
            KsoapUtils.call(Constant.REGISTER_PASSWORD, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Gson gson = new Gson();
                    GsonResult gr = gson.fromJson(result, GsonResult.class);
                    judgeNumber(gr, countDownTimer);
                }
            }, new Property("tel", mTelStr));
        } else {
            mGetTelEt.setError("无效的手机号码");
        }
    }

    /**
     * Starts the countdown only on success; on failure the server's info text is shown on the
     * phone field.
     */
    private void judgeNumber(GsonResult gr, CountDownTimer countDownTimer) {
        if (gr.getIsok().equals("true")) {
            countDownTimer.start();
        } else {
            mGetTelEt.setError(gr.getInfo());
        }
    }
}
