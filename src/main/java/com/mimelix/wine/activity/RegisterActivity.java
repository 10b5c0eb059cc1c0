/*
 * Runs a sign-up form in two server round trips through KsoapUtils. The get-code button checks the
 * phone format and sends it to Constant.REGISTER. A countdown starts on that button only when the
 * reply's isok is the string "true". The register button checks that the two password fields
 * match, then sends the phone, SMS code, password, mcode and push registration ID to
 * Constant.REGISTER_FINISH. A successful reply closes this screen and opens LoginActivity with the
 * phone number and password as extras; any other reply shows the server's info text.
 */
package com.mimelix.wine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.common.TimeCountDown;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.MCodeRes;
import com.mimelix.wine.model.RegisterRes;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.ValidateUtils;

public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.get_verify_code)
    Button mBtnGetVrfCode;               // 获取验证码

    @BindView(R.id.id_tel_Et)
    EditText mTel;

    @BindView(R.id.id_reg_img_btn)
    ImageButton mBtnRegister;            // 注册按钮

    @BindView(R.id.id_number_Et)
    EditText mNumberEt;                  // 短信验证码

    @BindView(R.id.id_pswd_Et)
    EditText mPswdEt;                    // 输入密码

    @BindView(R.id.id_pswd_confirm_Et)
    EditText mPswdConfirmEt;             // 确认密码

    @BindView(R.id.id_mcode_Et)
    EditText mCodeEt;                    // 推荐码(无)

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title bar is dropped
        // here first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        barTitle.setText("注册");
    }

    @OnClick({R.id.back, R.id.get_verify_code, R.id.id_reg_img_btn})
    public void onClick(View v) {
        // Only the three ids bound by the view binder reach this switch; any other id matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_verify_code:
                getNumber();
                break;
            case R.id.id_reg_img_btn:
                register();
                break;
        }
    }

    /**
     * 实例化TimeCount并启动
     */
    private void getNumber() {
        // 实例化TimeCount并传入按钮
        //                            总时长   每次递减的时间间隔
        final CountDownTimer countDownTimer = new TimeCountDown(Constant.TOTALTIME, 1000, mBtnGetVrfCode);
        // The timer is created on every tap, but only judgeMCode starts it. An invalid number or a
        // failed request leaves the button unchanged.
        String mTelStr = mTel.getText().toString();
        if (ValidateUtils.verifyTelFormat(mTelStr)) {
            // The phone number is sent as the property named tel. The outcome is handled later in
            // the callback, not in this method.
            KsoapUtils.call(Constant.REGISTER, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    MCodeRes mCodeRes = new Gson().fromJson(result, MCodeRes.class);
                    // A failed request (null or empty result) starts no countdown.
                    if (mCodeRes == null) {
                        return;
                    }
                    judgeMCode(mCodeRes, countDownTimer);
                }
            }, new Property("tel", mTelStr));
        } else {
            mTel.setError("无效的手机号码");
        }
    }

    private void judgeMCode(MCodeRes mCodeRes, CountDownTimer countDownTimer) {
        // equals makes the check exact, so a value such as "True" or "1" goes to the error branch.
        if (mCodeRes.getIsok().equals("true")) {
            countDownTimer.start();
        } else {
            // The server's info text is shown as an error on the phone field, the same place where
            // a bad phone format is reported.
            mTel.setError(mCodeRes.getInfo());
        }
    }

    /**
     * 1. 获取服务器返回的结果
     * 2. 结果解析(利用Gson)
     * 3. 得到结果数据(Bean对象)
     * 4. 利用回调将结果数据交由前台
     * 5. 数据显示(根据情况)
     */
    private void register() {
        // 获取界面中所有数据
        String mPswdStr = mPswdEt.getText().toString();                 // 密码
        String mPswdConfirmStr = mPswdConfirmEt.getText().toString();   // 密码确认
        String mTelStr = mTel.getText().toString();                     // 手机号
        String mVrfCodeStr = mNumberEt.getText().toString();            // 短信验证码
        String mCode = mCodeEt.getText().toString();                    // 邀请码

        // 检查(确认密码)
        if (ValidateUtils.verifyPassword(mPswdStr, mPswdConfirmStr)) {
            // JPushInterface supplies this device's push registration ID, which is sent with the
            // form under the name jg.
            String jgID = JPushInterface.getRegistrationID(this);
            Log.i("jgID", "register: "+jgID);
            // The confirmation field's text is sent as the password, since verifyPassword has just
            // checked it against the first field. Only mcode is trimmed; the other values are sent
            // exactly as typed.
            KsoapUtils.call(Constant.REGISTER_FINISH, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    if (result != null) {
                        Log.e("Register", result);
                        RegisterRes registerRes = new Gson().fromJson(result, RegisterRes.class);
                        judgeRegister(registerRes);
                    }
                }
            }, new Property("tel", mTelStr), new Property("number", mVrfCodeStr), new Property("password", mPswdConfirmStr), new Property("mcode", mCode.trim()),new Property("jg",jgID));
        } else {
            mPswdConfirmEt.setError("两次输入的密码不一致");
        }
    }

    private void judgeRegister(RegisterRes registerRes) {
        if (registerRes.getIsok().equals("true")) {
            Intent i = new Intent(RegisterActivity.this, LoginActivity.class);
            i.putExtra("usercode", mTel.getText().toString()); // 传递账号密码
            i.putExtra("password", mPswdConfirmEt.getText().toString()); // 直接登录
            Log.e("Login Info", "Username : " + mTel.getText().toString());
            // This screen finishes as LoginActivity starts, so going back from the login screen
            // does not return to the filled-in form.
            finish();
            startActivity(i);
        } else {
            Toast.makeText(RegisterActivity.this, registerRes.getInfo(), Toast.LENGTH_SHORT).show();
        }
    }
}
