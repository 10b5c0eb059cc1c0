/*
 * Shows a promotion page in a WebView and lets the user share it. onCreate reads the extras
 * "homeview" (page to load), "hometitle" (header text) and "hometuishare" (link to share). It
 * loads the page with JavaScript and zoom on, and wires the back and share images. setshare builds
 * a one-key share dialog whose title link, URL and site URL are all that share link. The WebView
 * is paused, resumed and destroyed along with the activity.
 */
package com.mimelix.wine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mimelix.wine.R;

public class MyTuiguangActivity extends AppCompatActivity {
    private ImageView back;
    private WebView wv;
    private TextView home_title;
    /**
     * Read once in onCreate and used later by setshare; it is null if the intent had no such
     * extra.
     */
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mytuiguang_details);
        back = (ImageView) findViewById(R.id.homeview_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        home_title = (TextView) findViewById(R.id.home_title);
        Intent intent = getIntent();
        shareUrl = intent.getStringExtra("hometuishare");
        String hometitle = intent.getStringExtra("hometitle");
        home_title.setText(hometitle);
        String path = intent.getStringExtra("homeview");
        Log.i("TAG", "onCreate: -----------------------" + path);
        wv = (WebView) findViewById(R.id.tuiguang_wv);
        wv.getSettings().setJavaScriptEnabled(true);
        //支持缩放，按概览模式加载页面
        wv.getSettings().setSupportZoom(true);
        // Overview mode zooms out so a page wider than the screen first shows whole.
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.loadUrl(path);
        //分享
        ImageView share = (ImageView) findViewById(R.id.tuiguang_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setshare();
            }
        });
    }

    /**
     * 分享
     */
    public void setshare() {
        // The SDK is initialised on each tap, just before the dialog is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("我的推广");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本
        oks.setText("欢迎加入");
        // imageUrl是图片的网络路径
        oks.setImageUrl("http://static.example/Image/Advertise/logo.jpg");
        // url是分享链接
        oks.setUrl(shareUrl);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(shareUrl);

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wv != null) {
            // Pausing the WebView with the activity stops its animations and similar work while
            // the screen is hidden; onResume restarts it.
            wv.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wv != null) {
            wv.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wv != null) {
            // Frees the WebView's internal resources; it must not be used after this.
            wv.destroy();
        }
    }
}
