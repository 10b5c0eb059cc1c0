/*
 * Lets the logged-in user change the password. A commit tap copies the three fields and uses
 * ValidateUtils to check the new password's length and that both new entries match. It then sends
 * hp_id, the old password and the new one to the PERSONAL_PASSWORD web service. A "true" isok
 * reply toasts success and closes the screen; any other reply shows the server's info text as an
 * error on the old-password field.
 */
package com.mimelix.wine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.mimelix.wine.utils.ValidateUtils;

public class ModifyPswdActivity extends AppCompatActivity {
    @BindView(R.id.et_old_pswd_modify)
    EditText etOldPswdModify;
    @BindView(R.id.et_pswd_modify)
    EditText etPswdModify;
    @BindView(R.id.et_pswd_con_modify)
    EditText etPswdConModify;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Snapshots of the fields, taken by getPswdInfo on each commit tap and read by modifyPswd and
     * its request.
     */
    private String oldPswd;
    private String pswd;
    private String pswdConf;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_modify_pswd);
        ButterKnife.bind(this);
        // Set only after bind, since barTitle is null until ButterKnife fills it.
        barTitle.setText("修改密码");

    }

    private void getPswdInfo() {
        oldPswd = etOldPswdModify.getText().toString();
        pswd = etPswdModify.getText().toString();
        pswdConf = etPswdConModify.getText().toString();
    }

    @OnClick({R.id.back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                // Order matters: the fields must be copied before modifyPswd validates them, or it
                // would check the previous tap's text (null on the first tap).
                getPswdInfo();
                modifyPswd();
                break;
        }
    }

    private void modifyPswd() {
        // Length is checked before matching, so a pair that is both short and different gets the
        // length message.
        if (ValidateUtils.verifyPasswordLength(pswd, pswdConf)) {
            if (ValidateUtils.verifyPassword(pswd, pswdConf)) {
                //进行服务器交互操作
                int hp_id = (int) SPUtils.get(ModifyPswdActivity.this, "HP_ID", -1);
                //WebService Callback
                KsoapUtils.call(Constant.PERSONAL_PASSWORD, new KsoapUtils.soapCallBack() {
                    @Override
                    public void callBack(String result) {
                        // A failed call (null result) leaves the screen as it was.
                        if (result == null) {
                            return;
                        }
                        Log.e("MODIFY", result);
                        GsonResult pswdRes = new Gson().fromJson(result, GsonResult.class);
                        if (pswdRes.getIsok().equals("true")) {
                            Toast.makeText(ModifyPswdActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                            ModifyPswdActivity.this.finish();
                        } else {
                            // The server's reason is shown on the old-password field whatever it
                            // concerns, and the screen stays open for a retry.
                            etOldPswdModify.setError(pswdRes.getInfo());
                        }
                    }
                }, new Property("hp_id", hp_id), new Property("password", oldPswd), new Property("newpassword", pswd));
            } else {
                Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "密码长度小于6位", Toast.LENGTH_SHORT).show();
        }
    }
}
