/*
 * Collects a feedback text and a phone number, sent as typed, and sends them with the stored user
 * id to a SOAP feedback service. The screen closes when the reply's isok field reads "true";
 * otherwise the reply's info message is shown. A tap on the emergency number opens the dialer with
 * that number, but only when it passes the app's phone-format check.
 */
package com.mimelix.wine.activity;

import android.content.Intent;
import android.net.Uri;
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

public class FeedbackActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.et_content_feedback)
    EditText etContentFeedback;
    @BindView(R.id.et_tel_feedback)
    EditText etTelFeedback;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_emergency_tel)
    TextView tvEmergencyTel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feedback);
        // Butter Knife binding must follow setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);
        barTitle.setText("意见反馈");
    }

    @OnClick({R.id.back, R.id.btn_commit, R.id.tv_emergency_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                commitFeedback();
                break;
            case R.id.tv_emergency_tel:
                String tel = tvEmergencyTel.getText().toString();
                if(ValidateUtils.verifyTelFormat(tel)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                }
                break;
            default:

        }
    }

    private void commitFeedback() {
        String content = etContentFeedback.getText().toString();
        String tel = etTelFeedback.getText().toString();
        // Only non-empty text is sent; an empty field gets an inline error and no request is made.
        if (!content.equals("") && content.length() > 0 && content != null) {
            // HP_ID is read with -1 as the fallback, so a user without a stored id sends hp_id
            // "-1".
            int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
            KsoapUtils.call(Constant.PERSONAL_FEEDBACK, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.e("Feedback", result);
                    GsonResult feedbackRes = new Gson().fromJson(result,GsonResult.class);
                    judgeFeedback(feedbackRes);
                }
            }, new Property("hp_id", hp_id + ""), new Property("note", content), new Property("tel", tel));
        } else {
            etContentFeedback.setError("反馈意见不能为空");
        }
    }

    private void judgeFeedback(GsonResult feedbackRes) {
        // isok is a string, so only the exact text "true" counts as success and closes the screen.
        if (feedbackRes.getIsok().equals("true")){
            finish();
        }else{
            Toast.makeText(this, feedbackRes.getInfo(), Toast.LENGTH_SHORT).show();
        }
    }
}
