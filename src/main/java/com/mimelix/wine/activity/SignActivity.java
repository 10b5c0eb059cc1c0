/*
 * Daily sign-in screen whose state comes from the boolean "sign" extra. When the user has not yet
 * signed in, tapping the sign image shows an overlay pair (bg and tanping) and sends the sign
 * request for the stored HP_ID. After 2000 ms the screen switches to the signed state, and tapping
 * either overlay view switches it at once. When the user has already signed in, the signed state
 * is shown immediately. A successful server reply is passed to an optional BackSignOnClickListener
 * supplied by the caller.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.GsonResult;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

public class SignActivity extends Activity {

    private ImageView ivnow;
    private ImageView ivfinish;
    private TextView text;
    private ImageView tanping;
    private ImageView bg;

    public void setBackSignOnClickListener(BackSignOnClickListener l){
        this.listener = l;
    }

    /**
     * Optional callback that stays null unless setBackSignOnClickListener is called. Only
     * successful sign replies reach it.
     */
    private BackSignOnClickListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The empty handler makes the container consume taps, so they stop there instead of
        // reaching views behind it.
        findViewById(R.id.sign_ll).setOnClickListener(new View.OnClickListener() {//抗穿透
            @Override
            public void onClick(View view) {

            }
        });
        ivnow = (ImageView) findViewById(R.id.sign_ivnow);
        ivfinish = (ImageView) findViewById(R.id.sign_ivfinish);
        tanping = (ImageView) findViewById(R.id.sign_tanping);
        bg = (ImageView) findViewById(R.id.sign_bg);

        // The overlay starts INVISIBLE, which keeps its layout space, and is shown only after the
        // sign image is tapped.
        bg.setVisibility(View.INVISIBLE);
        tanping.setVisibility(View.INVISIBLE);

        text = (TextView) findViewById(R.id.sign_text);
        // A missing extra defaults to false, so the screen offers sign-in unless the caller passes
        // true.
        boolean sign = getIntent().getBooleanExtra("sign", false);
        if (!sign) {
            text.setText("今日可签到获得5积分");
            ivnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bg.setVisibility(View.VISIBLE);
                    tanping.setVisibility(View.VISIBLE);
                    // These overlay listeners are set again on each tap of the sign image. Either
                    // one ends the overlay early with the same signed-state changes the delayed
                    // task makes later.
                    bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bg.setVisibility(View.INVISIBLE);
                            tanping.setVisibility(View.INVISIBLE);
                            text.setText("今日已完成签到，请明日再来");
                            ivfinish.setVisibility(View.VISIBLE);
                            ivnow.setVisibility(View.INVISIBLE);
                        }
                    });
                    tanping.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bg.setVisibility(View.INVISIBLE);
                            tanping.setVisibility(View.INVISIBLE);
                            text.setText("今日已完成签到，请明日再来");
                            ivfinish.setVisibility(View.VISIBLE);
                            ivnow.setVisibility(View.INVISIBLE);
                        }
                    });
                    // -1 is the default when no HP_ID is stored, and the request is sent only for
                    // a stored id. The overlay and the timed switch below run either way. The id
                    // is sent as its decimal string, so 42 becomes "42".
                    int hp_id = (int) SPUtils.get(SignActivity.this, "HP_ID", -1);
                    if (hp_id != -1) {
                        KsoapUtils.call(Constant.SIGN, new KsoapUtils.soapCallBack() {
                                    @Override
                                    public void callBack(String result) {
                                        Log.e("SIGN", result);
                                        // The reply is parsed as JSON into GsonResult. Only an
                                        // isok equal to the string "true" counts as success and
                                        // notifies the listener if one is set; otherwise the
                                        // server's info text is shown in a short toast.
                                        GsonResult signRes = new Gson().fromJson(result, GsonResult.class);
                                        if (signRes.getIsok().equals("true")){
                                            if (listener!=null){
                                                listener.backSignOnClickListener("ture");
                                            }
                                        }else {
                                            Toast.makeText(SignActivity.this, signRes.getInfo(), Toast.LENGTH_SHORT)
                                                    .show();

                                        }
                                    }
                                },
                                new Property("hp_id", hp_id + ""));
                    }
                    // The Handler is created on the thread running this click listener, the main
                    // thread, so run executes there 2000 ms later. It uses GONE rather than
                    // INVISIBLE, so the closed overlay gives up its layout space.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            bg.setVisibility(View.GONE);
                            tanping.setVisibility(View.GONE);

                            text.setText("今日已完成签到，请明日再来");
                            ivfinish.setVisibility(View.VISIBLE);
                            ivnow.setVisibility(View.INVISIBLE);
                        }
                    }, 2000);

                }
            });
        } else {
            text.setText("今日已完成签到，请明日再来");
            ivfinish.setVisibility(View.VISIBLE);
            ivnow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Lets a caller learn that a sign-in succeeded; the method receives a fixed string.
     */
    public interface BackSignOnClickListener{
        void backSignOnClickListener(String ll);
    }
}
