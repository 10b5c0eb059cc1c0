/*
 * Logs the user in by phone number and password. A tap on the login image sends usercode, password
 * and the push registration id to the LOGIN web service through KsoapUtils. On a reply whose isok
 * is "true", the returned HP_ID goes into the static hp_id and, with HP_Role, into SPUtils; then
 * this screen finishes and HomeActivity starts. Otherwise the password is cleared and the server's
 * info text is toasted. The register and forgot-password links open their own screens.
 */
package com.mimelix.wine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.LoginRes;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

/**
 * 登录页面(JPush集成)
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * 唯一用户标识
     */
    public static String hp_id;

    /**
     * Package-private, not private, because the generated binder assigns these fields directly.
     */
    @BindView(R.id.iv_login_login)
    ImageView ivLoginLogin;
    @BindView(R.id.tv_register_login)
    TextView tvRegisterLogin;
    @BindView(R.id.tv_find_back_pswd_login)
    TextView tvFindBackPswdLogin;
    @BindView(R.id.et_tel_login)
    EditText etTelLogin;
    @BindView(R.id.et_password_login)
    EditText etPasswordLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; a window feature cannot be requested once content has
        // been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the button state and any prefilled values are set again each
        // time the screen comes back.
        initData();
    }

    private void initData() {
        // The login button is clickable only while both fields are filled (also when coming back
        // to this screen), or once the intent supplies a usercode.
        ivLoginLogin.setClickable(etTelLogin.length() > 0 && etPasswordLogin.length() > 0);
        Intent intent = getIntent();
        //判断是否为空
        Log.e("Intent is Null",""+intent);
        // Only a usercode extra triggers the prefill; a missing password extra leaves that field
        // empty, since setText of null shows nothing.
        if(intent.getStringExtra("usercode") != null){
            etTelLogin.setText(intent.getStringExtra("usercode"));
            etPasswordLogin.setText(intent.getStringExtra("password"));
            ivLoginLogin.setImageResource(R.mipmap.login_light);
            ivLoginLogin.setClickable(true);
        }
        // One watcher serves both fields; it rereads both on every change, so it does not matter
        // which field fired.
        EditTextChangeListener listener = new EditTextChangeListener();
        etTelLogin.addTextChangedListener(listener);
        etPasswordLogin.addTextChangedListener(listener);
    }

    @OnClick({R.id.iv_login_login, R.id.tv_register_login, R.id.tv_find_back_pswd_login})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_login:
                //登陆
                login();
                break;
            case R.id.tv_register_login:
                //注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_find_back_pswd_login:
                //找回密码页面
                startActivity(new Intent(this, GetPasswordActivity.class));
                break;
        }
    }

    private String usercode;
    private String password;

    private void login() {
        usercode = etTelLogin.getText().toString();
        password = etPasswordLogin.getText().toString();
        // The callback receives the raw reply text; the three Property pairs are the request
        // parameters, the last being this device's push registration id.
        KsoapUtils.call(Constant.LOGIN, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A null result gets no message, so a failed call leaves the screen unchanged.
                if (result != null) {
                    Log.e("Login Res",result);
                    loginJudge(result);
                    Log.i("TAG", "loginJudge:-------------------jg_id-----------"+JPushInterface.getRegistrationID(LoginActivity.this));
                }
            }
        }, new Property("usercode", usercode), new Property("password", password),new Property("jg_id",JPushInterface.getRegistrationID(LoginActivity.this)));
    }

    private void loginJudge(String result) {
        LoginRes loginRes = new Gson().fromJson(result, LoginRes.class);
        // isok is compared as the text "true"; any other value, including "True", counts as a
        // failed login.
        if (loginRes.getIsok().equals("true")) {
            hp_id = loginRes.getData().getHP_ID();
            //hp_id存SP
            SPUtils.put(this, "HP_ID", Integer.parseInt(loginRes.getData().getHP_ID()));
            SPUtils.put(this, "HP_Role", loginRes.getData().getHP_Role());
            // Finishing takes the login screen off the back stack, so Back from HomeActivity does
            // not return here.
            finish();
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        } else {
            // Only the password is cleared; the phone number stays for the next try.
            etPasswordLogin.setText("");
            Toast toast = Toast.makeText(LoginActivity.this, loginRes.getInfo(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    //监听手机号和密码栏的输入信息
    private class EditTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both flags start false and are recomputed from the current text on each keystroke,
            // so emptying either field dims and disables the button.
            boolean TEL_F = false, PASSWORD_F = false;
            if (etTelLogin.getText().toString().length() > 0) {
                TEL_F = true;
            }
            if (etPasswordLogin.getText().toString().length() > 0) {
                PASSWORD_F = true;
            }
            if (TEL_F && PASSWORD_F) {
                ivLoginLogin.setImageResource(R.mipmap.login_light);
                ivLoginLogin.setClickable(true);
            } else {
                ivLoginLogin.setImageResource(R.mipmap.login_dark);
                ivLoginLogin.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
