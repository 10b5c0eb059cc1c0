/*
 * Downloads one image named by the intent and shows it as a vertical stack of full-width rows
 * under a title taken from the intent. A background thread fetches and decodes the image and posts
 * to the main-thread handler. There, getbitmap splits a picture taller than 4096 pixels into
 * horizontal strips, and each strip becomes an ImageView added to the homeviewpager layout. The
 * loading image stays until getbitmap opens the decoder, and each row is the strip's measured
 * height plus a third plus 50 pixels.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimelix.wine.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

/**
 * 图片详情页
 */
public class HomeViewpagerActivity extends Activity {
    /**
     * Built with the activity on the main thread, so runnables posted from the download thread run
     * where views may be changed.
     */
    private Handler handler = new Handler();
    private LinearLayout homeviewpager;
    private TextView home_title;
    /**
     * Height of the last decoded picture; it is only logged.
     */
    private int height;
    private ImageView load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeviewpager);

        homeviewpager = (LinearLayout) findViewById(R.id.homeviewpager);

        ImageView homeview_back = (ImageView) findViewById(R.id.homeview_back);
        homeview_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        home_title = (TextView) findViewById(R.id.home_title);
        load = (ImageView) findViewById(R.id.load);
        Intent intent = getIntent();
        String hometitle = intent.getStringExtra("hometitle");
        home_title.setText(hometitle);
        // The intent must carry a homeview string of at least six characters: the substring below
        // throws for a null or shorter value before the thread starts, and the tail it takes is
        // only logged.
        final String path = intent.getStringExtra("homeview");

        int length = path.length();
        String substring = path.substring(length - 6);
        Log.i("TAG", "callBack: ----------" + substring);

        // A separate thread is needed because Android throws NetworkOnMainThreadException for
        // network access on the main thread.
        new Thread() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(path);
                    //1.获取连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //2.设置请求方式
                    conn.setRequestMethod("GET");
                    //3.设置读取超时时间
                    conn.setReadTimeout(5000);
                    //4.获取请求服务器返回的编码
                    int responseCode = conn.getResponseCode();

                    // Any status other than 200, a body that is no picture, or any exception,
                    // leaves the loading image showing and adds no rows.
                    if (responseCode == 200) {
                        //5.获取InputStream
                        InputStream inputStream = conn.getInputStream();
                        // A null from decodeStream is posted unchanged; the null check in
                        // getbitmap is what keeps the loop below from adding rows.
                        final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<Bitmap> bitmaps = getbitmap(bitmap);
                                for (int i = 0; i < bitmaps.size(); i++) {
                                    ImageView imageView = new ImageView(HomeViewpagerActivity.this);
                                    imageView.setImageBitmap(bitmaps.get(i));
                                    // UNSPECIFIED specs let the ImageView measure to its
                                    // drawable's own size. The row height adds a third plus 50
                                    // pixels using integer division: a measured 900 gives 900 +
                                    // 300 + 50 = 1250, and 800 gives 800 + 266 + 50 = 1116. FIT_XY
                                    // then stretches the strip to full width at that height.
                                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    imageView.measure(widthSpec, heightSpec);
                                    int measuredHeight = imageView.getMeasuredHeight();
                                    Log.i("TAG", "run: ------measuredHeight----------------" + measuredHeight);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight + measuredHeight / 3 + 50);
                                    imageView.setLayoutParams(layoutParams);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    homeviewpager.addView(imageView);
                                }
                            }
                        });
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns the strips to show, top to bottom. The bitmap is re-encoded as JPEG at quality 100
     * because BitmapRegionDecoder reads an encoded stream, not a Bitmap. This must run on the main
     * thread because it hides load. If there is no picture (null) or the decoder throws, the list
     * comes back empty.
     */
    public ArrayList<Bitmap> getbitmap(Bitmap bitmap) {
        Rect rect = new Rect();
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        if (bitmap == null) {
            return bitmaps;
        }
        //定义一个字节输出流，把普通图片进行压缩
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //把普通图片转换成字节流压缩

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        //此处是字节流数据
        final InputStream ins = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());

        try {
            BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(ins, true);
            height = bitmapRegionDecoder.getHeight();
            Log.e("TAG", "height" + height);
            int width = bitmapRegionDecoder.getWidth();
            // load is hidden once the decoder opens, before any strip is decoded; if newInstance
            // throws, this is skipped and the loading image stays visible.
            load.setVisibility(View.INVISIBLE);

            // 过高的图片按高度切成三段（有余数时再加一段）分别解码
            if (height > 4096) {
                // Strips use default decode options. With no remainder the three rects meet
                // exactly: height 9000 gives stripHeight 3000 and rects 0–3000, 3000–6000 and
                // 6000–9000, the bottom edge being exclusive.
                BitmapFactory.Options options = new BitmapFactory.Options();
                if (height % 3 == 0) {
                    int stripHeight = height / 3;
                    rect.set(0, 0, width, stripHeight);
                    Bitmap bitmap1 = bitmapRegionDecoder.decodeRegion(rect, options);
                    bitmaps.add(bitmap1);
                    rect.set(0, stripHeight, width, stripHeight * 2);
                    Bitmap bitmap2 = bitmapRegionDecoder.decodeRegion(rect, options);
                    bitmaps.add(bitmap2);

                    rect.set(0, stripHeight * 2, width, stripHeight * 3);
                    Bitmap bitmap3 = bitmapRegionDecoder.decodeRegion(rect, options);
                    bitmaps.add(bitmap3);
                } else {
                    // A fourth strip takes the 1 or 2 leftover rows: height 10000 gives
                    // stripHeight 3333 and remainder 1, so the strips are 0–3333, 3333–6666,
                    // 6666–9999 and a one-pixel strip 9999–10000.
                    int stripHeight = height / 3;
                    int remainder = height % 3;
                    rect.set(0, 0, width, stripHeight);
                    Bitmap bitmap1 = bitmapRegionDecoder.decodeRegion(rect, options);
                    bitmaps.add(bitmap1);
                    rect.set(0, stripHeight, width, stripHeight * 2);
                    Bitmap bitmap2 = bitmapRegionDecoder.decodeRegion(rect, options);
                    bitmaps.add(bitmap2);
                    rect.set(0, stripHeight * 2, width, stripHeight * 3);
                    Bitmap bitmap3 = bitmapRegionDecoder.decodeRegion(rect, options);
                    bitmaps.add(bitmap3);
                    rect.set(0, stripHeight * 3, width, stripHeight * 3 + remainder);
                    Bitmap bitmap4 = bitmapRegionDecoder.decodeRegion(rect, options);
                    bitmaps.add(bitmap4);

                }
            } else {
                // At 4096 or less the original decoded bitmap is used as is; the JPEG copy served
                // only to read its dimensions.
                bitmaps.add(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmaps;
    }
}
