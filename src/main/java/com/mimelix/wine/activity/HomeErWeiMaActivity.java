/*
 * Shows one fixed image loaded from the shop's server with a loading placeholder, offers a share
 * button that opens the ShareSDK one-key share panel for that same address, and closes when the
 * back image is tapped.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.mimelix.wine.R;

/**
 * 二维码
 */
public class HomeErWeiMaActivity extends Activity {
    private ImageView back;
    /**
     * Set in onCreate before the share listener is attached, so setshare always sees a value.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeerweima);
        back = (ImageView) findViewById(R.id.homeview_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView image = (ImageView) findViewById(R.id.erweima_im1);
        getIntent();
        path = "http://shop.example/Image/Advertise/zs3-1.jpg";

        Log.e("TAG", "path" + path);

        // Glide loads the image off the main thread and shows the loading mipmap until it arrives.
        Glide.with(this).load(path).placeholder(R.mipmap.loading).into(image);

        ImageView share = (ImageView) findViewById(R.id.erweima_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setshare();
            }
        });
    }
    /**
     * 分享
     */
    public void setshare() {
        // The same image address serves as title link, share link and site address; the title,
        // text and site name are fixed.
        ShareSDK.initSDK(HomeErWeiMaActivity.this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("扫描二维码");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(path);
        // text是分享文本
        oks.setText("欢迎进入");
        // imageUrl是网络图片地址
        oks.setImageUrl("http://shop.example/Image/Advertise/logo.jpg");
        // url是分享链接
        oks.setUrl(path);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(path);

// 启动分享GUI
        oks.show(HomeErWeiMaActivity.this);
    }


}
