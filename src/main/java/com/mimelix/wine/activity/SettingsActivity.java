/*
 * Settings screen that shows the app's cache size and routes each settings row to its action.
 * onCreate hides the title bar, inflates the layout, binds the annotated views and the click
 * handler, then fills in the title and cache size. onClick dispatches on the clicked view's id:
 * back closes this screen, and four rows open other screens. The cache row runs a
 * confirm-then-clear dialog, and the logout button runs a confirm-then-logout dialog. The cache
 * size label also serves as state: cleanCache acts only while the label holds text and blanks it
 * after clearing.
 */
package com.mimelix.wine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mimelix.wine.R;
import com.mimelix.wine.utils.CacheCleaner;
import com.mimelix.wine.utils.SPUtils;

public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView ivBackSetting;
    @BindView(R.id.ll_info_setting)
    LinearLayout llInfoSetting;
    @BindView(R.id.ll_modify_pswd_setting)
    LinearLayout llModifyPswdSetting;
    @BindView(R.id.ll_delete_cache_setting)
    LinearLayout llDeleteCacheSetting;
    @BindView(R.id.ll_about_us_setting)
    LinearLayout llAboutUsSetting;
    @BindView(R.id.ll_help_feedback_setting)
    LinearLayout llHelpFeedbackSetting;
    @BindView(R.id.tv_cache_size_setting)
    TextView tvCacheSizeSetting;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_logout_setting)
    Button btnLogoutSetting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature is requested before setContentView, because window features must be
        // set before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_settings);
        // Binding must follow setContentView so the ids can be found. It must also come before
        // initUIData, which writes to the bound title and cache label.
        ButterKnife.bind(this);
        initUIData();
    }

    private void initUIData() {

        // Any exception from reading the cache size is printed and swallowed, so the screen still
        // opens with the label as laid out.
        try {
            barTitle.setText("设置");
            String cacheSize = CacheCleaner.getTotalCacheSize(this);
            // A trimmed total of "0K" leaves the label untouched, so an empty cache shows no size.
            // Any other value is fetched a second time and displayed.
            if (!cacheSize.trim().equals("0K")) {
                tvCacheSizeSetting.setText(CacheCleaner.getTotalCacheSize(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Every clickable view shares this handler. The id switch picks the action, and an unlisted id
     * does nothing.
     */
    @OnClick({R.id.back, R.id.ll_info_setting, R.id.ll_modify_pswd_setting, R.id.ll_delete_cache_setting, R.id.ll_about_us_setting, R.id.ll_help_feedback_setting, R.id.btn_logout_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_info_setting:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.ll_modify_pswd_setting:
                startActivity(new Intent(this, ModifyPswdActivity.class));
                break;
            case R.id.ll_delete_cache_setting:
                cleanCache();
                break;
            case R.id.ll_about_us_setting:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_help_feedback_setting:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.btn_logout_setting:
                logout();
                break;
        }
    }

    /**
     * Confirming removes the stored HP_ID, opens the login screen and finishes this one. When no
     * HP_ID is stored, confirming leaves the user on this screen.
     */
    private void logout() {

        new AlertDialogWrapper.Builder(this).setMessage("是否退出登录？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (SPUtils.contains(SettingsActivity.this, "HP_ID")) {
                            SPUtils.remove(SettingsActivity.this, "HP_ID");
                            startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The confirm dialog appears only while the size label holds text. Once the positive action
     * clears the cache and blanks the label, further taps on the row do nothing until the screen
     * is created again. Cancel only dismisses the dialog.
     */
    private void cleanCache() {

        if (!tvCacheSizeSetting.getText().toString().equals("")) {


            new MaterialDialog.Builder(this).title("清除缓存").content("清除缓存后，您将丢失部分缓存数据，确定清除？")
                    .positiveText("确定").negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            CacheCleaner.clearAllCache(SettingsActivity.this);
                            tvCacheSizeSetting.setText("");
                        }
                    })
                    .show();
        }

    }
}
