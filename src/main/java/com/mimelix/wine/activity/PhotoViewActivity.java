/*
 * Shows a single image full screen with zooming. onCreate sets up the layout, registers for
 * events, and wires the back button and title. A sticky PhotoViewEvent carries the image URL, and
 * onEvent hands it to Glide. When the drawable is ready, it is placed in the image view, a
 * PhotoViewAttacher is attached and the progress bar is hidden. onDestroy cleans up the attacher,
 * if one was made, and unregisters from the bus.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimelix.wine.R;
import com.mimelix.wine.event.PhotoViewEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends Activity {
    private PhotoViewAttacher mAttacher;
    private Toast mCurrentToast;
    private ImageView mImageView;
    @BindView(R.id.iv_photo)
    PhotoView ivPhoto;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    private String picUrl;
    @BindView(R.id.progressbar_photo_view)
    ProgressBar progressbarPhotoView;
    @BindView(R.id.frame_photoview)
    FrameLayout framePhotoview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // Any sticky PhotoViewEvent already on the bus is delivered to onEvent during this call.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        /**
         * 初始化mImageView
         */
        mImageView = (ImageView) findViewById(R.id.iv_photo);
        // Back is wired by hand here rather than through @OnClick, and simply closes the screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        barTitle.setText("图片详情");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 生命周期结束，需要动态取消该对象，防止内存泄漏
        if (mAttacher != null) {
            // Runs only when an image finished loading, since the attacher is created in
            // onResourceReady.
            mAttacher.cleanup();
        }
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(sticky = true)
    public void onEvent(PhotoViewEvent msg) {
        // The event's message is taken as the image URL and kept in picUrl.
        picUrl = msg.getMsg();
        Log.i("picUrl", picUrl);

        /**
         * glide图片显示
         */
        Glide.with(this)
                .load(picUrl)
                .crossFade()
                .fitCenter()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // 首先将mImageView里面设置图片
                        mImageView.setImageDrawable(resource);
                        // 进行动态加载
                        mAttacher = new PhotoViewAttacher(mImageView);
                        // The spinner is hidden only once a drawable arrives; if no drawable
                        // arrives, it stays visible.
                        progressbarPhotoView.setVisibility(View.GONE);
                    }
                });
    }
}
