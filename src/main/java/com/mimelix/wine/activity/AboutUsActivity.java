/*
 * Shows a fixed title, a back button that closes the screen, and the app name followed by the
 * installed package's version name.
 */
package com.mimelix.wine.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.mimelix.wine.R;

/**
 * 关于我们
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.bar_title)).setText("关于我们");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        try {
            // Reads this package's own PackageInfo with no flags. If the lookup fails, the version
            // view keeps its layout text and the stack trace is only printed.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText(getString(R.string.app_name) + " v" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
