/*
 * Shows the user's team membership and lets them bind a team code, dial the team contact or leave
 * the team. onCreate binds the views and calls initData, which reads the stored HP_ID and, when
 * one exists, requests the team details. The JSON reply is parsed into a Group and rendered by
 * initUIData. The commit button sends the typed code through updateGroup, whose reply goes to
 * judgeGroupInfo, and that method reuses initUIData on success. Leaving the team updates
 * preferences and the screen at once and sends the removal request on a background thread, using
 * the hp_id field that initData stored.
 */
package com.mimelix.wine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.Group;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class GroupActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tuichugroup)
    ImageView tuichugroup;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_code_group)
    EditText etCodeGroup;
    @BindView(R.id.tv_linkman_group)
    TextView tvLinkmanGroup;
    @BindView(R.id.tv_tel_group)
    TextView tvTelGroup;
    @BindView(R.id.tv_company_group)
    TextView tvCompanyGroup;
    @BindView(R.id.ll_company_group)
    LinearLayout llCompanyGroup;
    @BindView(R.id.ll_tel_group)
    LinearLayout llTelGroup;
    /**
     * initData fills this from the HP_ID preference, and the leave-team request reads it later; it
     * holds 0 until initData runs, and -1 when no id was saved.
     */
    private int hp_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_group);
        // Views must be bound before barTitle is used and before initData, because initData's
        // callback writes to the bound fields.
        ButterKnife.bind(this);
        barTitle.setText("所属团队");

        initData();
    }

    private void initData() {
        // -1 is the fallback when no id has been stored; in that case no request is made and the
        // screen keeps its layout defaults.
        hp_id = ((int) SPUtils.get(this, "HP_ID", -1));
        if (hp_id != -1) {
            KsoapUtils.call(Constant.PERSONAL_TEAM, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    // A failed lookup (null result) leaves the screen as it was.
                    if (result == null) {
                        return;
                    }
                    Log.e("GROUP", result);

                    // The reply is parsed as JSON shaped like Group; initUIData then decides what
                    // to show from its isok and data fields.
                    Group group = new Gson().fromJson(result, Group.class);
                    initUIData(group);
                }
            }, new Property("hp_id", hp_id));
        }
    }

    /**
     * Only an isok value of exactly "true" changes the screen; any other value leaves every view
     * untouched.
     */
    private void initUIData(Group group) {
        if (group.getIsok().equals("true")) {
            llCompanyGroup.setVisibility(View.VISIBLE);

            final Group.DataBean data = group.getData();
            // With data present, the company row is shown and the code, company, contact name and
            // phone are filled in. For example, isok "true" with data null ends with the company
            // row hidden, which overrides the VISIBLE set just before.
            if (data != null) {
                llCompanyGroup.setVisibility(View.VISIBLE);
                etCodeGroup.setText(data.getHP_FMcode());
                // Places the cursor after the last character, so a code of "AB12" puts it at
                // position 4.
                etCodeGroup.setSelection(data.getHP_FMcode().length());
                tvCompanyGroup.setText(data.getHP_Company());
                tvLinkmanGroup.setText(data.getHP_Name());
                tvTelGroup.setText(data.getHP_Tel());
            } else {
                llCompanyGroup.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.back, R.id.btn_commit, R.id.ll_tel_group, R.id.tuichugroup})
    public void onClick(View view) {
        // All four clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                updateGroup();
                break;
            case R.id.ll_tel_group:
                new MaterialDialog.Builder(this)
                        .content("拨打电话:" + tvTelGroup.getText().toString())
                        .positiveText("确定")
                        .negativeText("取消")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The number is read from tvTelGroup when the user confirms, so it
                                // is whatever the last team reply displayed; ACTION_DIAL opens the
                                // dialer with that number instead of placing the call.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvTelGroup.getText().toString())));
                            }
                        }).show();
                break;
            case R.id.tuichugroup:
                new MaterialDialog.Builder(this)
                        .content("是否确定退出团队？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Local state changes first: the company row is hidden, TUICHU and
                                // HP_Role are overwritten in preferences and the code field is
                                // emptied, whatever happens to the server request below.
                                llCompanyGroup.setVisibility(View.INVISIBLE);
                                SPUtils.put(GroupActivity.this, "TUICHU", -1);

                                etCodeGroup.setText("");

                                //修改角色为不分销
                                SPUtils.put(GroupActivity.this, "HP_Role", "不分销");

                                // sendRequest is called directly instead of through
                                // KsoapUtils.call, so it runs on its own thread; failures are only
                                // printed, and the local changes above are not rolled back.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        //退出团队
                                        try {
                                            KsoapUtils.sendRequest("Personal_DelTeam", new Property("hp_id", hp_id));
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } catch (XmlPullParserException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            }
                        }).show();

        }
    }

    private void updateGroup() {
        // This local reads HP_ID afresh instead of using the field; with no stored id, nothing is
        // sent.
        int hp_id = ((int) SPUtils.get(this, "HP_ID", -1));
        if (hp_id != -1) {
            // The code is captured before the request and trimmed when sent, so " AB12 " goes out
            // as "AB12".
            final String code = etCodeGroup.getText().toString();
            KsoapUtils.call(Constant.PERSONAL_UPDATE_TEAM, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    if (result != null) {
                        Log.e("TEAM", result);
                        Group codeRes = new Gson().fromJson(result, Group.class);
                        judgeGroupInfo(codeRes);
                    }
                }
            }, new Property("hp_id", hp_id), new Property("code", code.trim()));

        }

    }

    private void judgeGroupInfo(Group codeRes) {
        // On success, the reply is rendered as in the initial lookup and HP_Role is set to the
        // value that the leave-team path replaces. On failure, the server's info text is shown as
        // the code field's error.
        if (codeRes.getIsok().equals("true")) {
            initUIData(codeRes);
            SPUtils.put(this, "HP_Role", "分销");

            Toast.makeText(this, "修改团队信息成功", Toast.LENGTH_SHORT).show();
        } else {
            etCodeGroup.setError(codeRes.getInfo());
        }
    }
}
