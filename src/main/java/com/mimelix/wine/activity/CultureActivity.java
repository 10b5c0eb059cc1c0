/*
 * Opens a full-screen page whose WebView loads whatever URL the starting intent passes under the
 * "culture" extra, with a back image that closes the activity.
 */
package com.mimelix.wine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mimelix.wine.R;

public class CultureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hiding the title must be requested before setContentView, because Android rejects window
        // feature requests once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_culture_details);

        ImageView back = (ImageView) findViewById(R.id.culture_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String culture = getIntent().getStringExtra("culture");
        Log.i("TAG", "onCreate:------------ " + culture);
        WebView wv = (WebView) findViewById(R.id.culture_wv);

        wv.loadUrl(culture);
    }
}
