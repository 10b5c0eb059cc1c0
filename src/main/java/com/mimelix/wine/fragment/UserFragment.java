/*
 * Shows the user's own page: a header with avatar and name, a sign-in button, order-status
 * shortcuts and links to other screens. Each onResume reads the saved HP_ID and HP_Role. With an
 * id it asks the server for the profile through KsoapUtils and fills the header and sign button
 * when the reply arrives; without one it shows the logged-out state and the cover view.
 * ButterKnife wires the clicks, which are dispatched by view id to other activities; the
 * order-status rows post a sticky OrderTypeIdEvent first. The signed flag is shared by the server
 * reply, the SignActivity callback and the sign button, which passes it on.
 */
package com.mimelix.wine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.AddressActivity;
import com.mimelix.wine.activity.CollectActivity;
import com.mimelix.wine.activity.GroupActivity;
import com.mimelix.wine.activity.KefuActivity;
import com.mimelix.wine.activity.LoginActivity;
import com.mimelix.wine.activity.OrderTypeActivity;
import com.mimelix.wine.activity.PointsActivity;
import com.mimelix.wine.activity.SettingsActivity;
import com.mimelix.wine.activity.SignActivity;
import com.mimelix.wine.activity.TutorActivity;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.OrderTypeIdEvent;
import com.mimelix.wine.model.LoginRes;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 功    能：个人信息页面/个人模块
 */
public class UserFragment extends Fragment implements SignActivity.BackSignOnClickListener {
    /**
     * Each annotated field is written by UserFragment$$ViewBinder during ButterKnife.bind, so the
     * fields must stay non-private. Every id must exist in fr_user, or binding throws.
     */
    @BindView(R.id.iv_settings_user)
    ImageView ivSettingsUser;
    @BindView(R.id.iv_head_user)
    CircleImageView ivHeadUser;
    @BindView(R.id.btn_username_user)
    Button btnUsernameUser;
    @BindView(R.id.ll_head_user)
    LinearLayout llHeadUser;
    @BindView(R.id.iv_pay_user)
    ImageView ivPayUser;
    @BindView(R.id.ll_pay_user)
    LinearLayout llPayUser;
    @BindView(R.id.iv_deliver_user)
    ImageView ivDeliverUser;
    @BindView(R.id.ll_deliver_user)
    LinearLayout llDeliverUser;

    /**
     * Handled by the no-argument onClick rather than by the id switch.
     */
    @BindView(R.id.btn_address_userfragment)
    Button btnAddressUser;
    @BindView(R.id.iv_receive_user)
    ImageView ivReceiveUser;
    @BindView(R.id.ll_receive_user)
    LinearLayout llReceiveUser;
    @BindView(R.id.iv_comment_user)
    ImageView ivCommentUser;
    @BindView(R.id.ll_comment_user)
    LinearLayout llCommentUser;
    @BindView(R.id.ll_profit_user)
    LinearLayout llProfitUser;
    @BindView(R.id.ll_collection_user)
    LinearLayout llCollectionUser;
    @BindView(R.id.ll_tutor_user)
    LinearLayout llTutorUser;
    @BindView(R.id.ll_group_user)
    LinearLayout llGroupUser;
    @BindView(R.id.ll_kefu_user)
    LinearLayout llKefuUser;
    @BindView(R.id.btn_signed_user)
    Button btnSignedUser;
    @BindView(R.id.ll_order4types_user)
    LinearLayout llOrder4typesUser;
    @BindView(R.id.ll_order_user)
    LinearLayout llOrderUser;


    /**
     * Visible only when no HP_ID is stored. Tapping it prompts the user to log in.
     */
    @BindView(R.id.cover_layout)
    TextView coverLayout;
    /**
     * Shown or hidden together with llProfitUser, according to HP_Role.
     */
    @BindView(R.id.profit_top_line)
    View profitTopLine;
    /**
     * Replaced on every profile reply, and it can become null if a reply carries no data.
     */
    private LoginRes.DataBean data;
    /**
     * Set from HP_IsQD on each profile reply and by backSignOnClickListener. It is read only when
     * the sign button is tapped.
     */
    private boolean signed = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout_ attributes on the root of fr_user are not
        // resolved against container.
        View view = inflater.inflate(R.layout.fr_user, null);
        // Must run before any field is used, because every @BindView field is null until this
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 is the not-logged-in marker, and also the default when HP_ID was never saved.
        int hpId = (int) SPUtils.get(getActivity(), "HP_ID", -1);
        String hpRole = (String) SPUtils.get(getActivity(), "HP_Role", "");
        // Only these two role values change the profit row. Any other role, including the empty
        // default, leaves the row's visibility as last set. INVISIBLE keeps the row's space,
        // unlike GONE.
        if (hpRole.equals("分销")) {
            profitTopLine.setVisibility(View.VISIBLE);
            llProfitUser.setVisibility(View.VISIBLE);
        } else if (hpRole.equals("不分销")) {
            profitTopLine.setVisibility(View.INVISIBLE);
            llProfitUser.setVisibility(View.INVISIBLE);
        }
        // Runs on every resume, so coming back from LoginActivity or SignActivity fetches the
        // profile again.
        if (hpId != -1) {
            ivSettingsUser.setClickable(true);
            ivSettingsUser.setVisibility(View.VISIBLE);
            coverLayout.setVisibility(View.GONE);
            getDataIfLogined(hpId);
        } else    // 如果未登录
        {
            // Restores the placeholders, overwriting whatever an earlier logged-in resume filled
            // in.
            ivSettingsUser.setVisibility(View.GONE);
            ivHeadUser.setImageResource(R.mipmap.default_img);
            btnUsernameUser.setText("点击登录");
            btnUsernameUser.setClickable(true);
            changeSignBtnState("我要签到", Color.RED);
            coverLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is an asynchronous SOAP call "My" that sends hp_id as a string, e.g. 42 becomes "42". A
     * null result, or one after the page is gone, is dropped, so the page keeps what it showed.
     */
    private void getDataIfLogined(int hpId) // 如果已经登陆，取出并更新数据
    {
        KsoapUtils.call(Constant.MY, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null && getActivity() != null) {
                    Log.e("MY", result);
                    // Gson maps the reply onto LoginRes. A reply that is not valid JSON for that
                    // class throws from here, inside the callback.
                    LoginRes info = new Gson().fromJson(result, LoginRes.class);
                    initUIData(info);
                }
            }
        }, new Property("hp_id", "" + hpId));
    }

    /**
     * When data is null nothing on the page changes. An HP_IsQD of "1" gives the yellow "已签到"
     * state with signed true. Any other value gives the red "我要签到" state with signed false.
     */
    private void initUIData(LoginRes info) {
        data = info.getData();
        if (data != null) {
            // 设置头像
            Glide.with(getActivity()).load(data.getHP_Image()).centerCrop().into(ivHeadUser);
            // 设置用户名
            btnUsernameUser.setText(data.getHP_Name());
            // 设置签到按钮并获取签到状态
            if (data.getHP_IsQD().equals("1")) {
                changeSignBtnState("已签到", Color.YELLOW);
                signed = true;
            } else {
                changeSignBtnState("我要签到", Color.RED);
                signed = false;
            }
        }
    }

    /**
     * Public, so that onResume, the profile reply and the sign callback all set the text and the
     * color together in one way.
     */
    public void changeSignBtnState(String text, int color)// 改变签到字样按钮
    {
        btnSignedUser.setText(text);
        btnSignedUser.setTextColor(color);
    }

    /**
     * Each call creates a fresh fragment with no arguments set.
     */
    public static UserFragment getInstance(String title) {
        return new UserFragment();

    }

    /**
     * Reached through its own binder listener, separate from the id switch below.
     */
    @OnClick(R.id.btn_address_userfragment)
    public void onClick() {
        Intent addressIntent = new Intent(getActivity(), AddressActivity.class);
        startActivityForResult(addressIntent, 0);
    }

    /**
     * Every id listed here needs a case in the switch. An id without one falls to default, and the
     * tap does nothing.
     */
    @OnClick({R.id.iv_settings_user, R.id.ll_group_user, R.id.ll_tutor_user,
            R.id.btn_username_user, R.id.cover_layout, R.id.btn_signed_user, R.id.ll_collection_user,
            R.id.ll_order_user, R.id.ll_order4types_user, R.id.ll_kefu_user,
            R.id.ll_profit_user, R.id.ll_pay_user, R.id.ll_deliver_user, R.id.ll_receive_user, R.id.ll_comment_user})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_settings_user:             //  设置跳转
                Intent settingsIntent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(settingsIntent);
                break;
            case R.id.btn_username_user:           // 登录跳转
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(loginIntent);
                break;
            case R.id.btn_signed_user:              //  签到
                Intent intent = new Intent(getActivity(), SignActivity.class);
                // Sends signed as it is, which is false until the server response or the sign
                // callback sets it.
                intent.putExtra("sign", signed);
                startActivity(intent);
                break;
            case R.id.ll_order_user:
                startActivity(new Intent(getActivity(), OrderTypeActivity.class));
                break;
            case R.id.ll_pay_user:      //  订单类型 （待付款）
                // Posted as sticky, so OrderTypeActivity still receives it when it subscribes
                // after being started. The values 1 to 4 follow the row order: pay, deliver,
                // receive, comment.
                EventBus.getDefault().postSticky(new OrderTypeIdEvent(1));
                startActivity(new Intent(getActivity(), OrderTypeActivity.class));
                break;
            case R.id.ll_deliver_user:      //  订单类型 （待发货）
                EventBus.getDefault().postSticky(new OrderTypeIdEvent(2));
                startActivity(new Intent(getActivity(), OrderTypeActivity.class));
                break;
            case R.id.ll_receive_user:      // 订单类型 （待收货）
                EventBus.getDefault().postSticky(new OrderTypeIdEvent(3));
                startActivity(new Intent(getActivity(), OrderTypeActivity.class));
                break;
            case R.id.ll_comment_user:      // 订单类型 （待评价）
                EventBus.getDefault().postSticky(new OrderTypeIdEvent(4));
                startActivity(new Intent(getActivity(), OrderTypeActivity.class));
                break;
            case R.id.ll_collection_user:   // 收藏跳转
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.ll_tutor_user:        // 导师跳转
                startActivity(new Intent(getActivity(), TutorActivity.class));
                break;
            case R.id.ll_kefu_user:         // 客服中心跳转
                startActivity(new Intent(getActivity(), KefuActivity.class));
                break;
            case R.id.ll_group_user:        // 我的社群跳转
                startActivity(new Intent(getActivity(), GroupActivity.class));
                break;
            case R.id.ll_profit_user:        // 我的积分跳转
                startActivity(new Intent(getActivity(), PointsActivity.class));
                break;
            // Reached only while logged out, because onResume hides the cover otherwise.
            case R.id.cover_layout:
                Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                Intent lIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(lIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void backSignOnClickListener(String s) { // 回调监听
        // Only the exact string "true" updates the state. Any other value leaves signed and the
        // button untouched, and nothing here switches back to unsigned.
        if (s.equals("true")) {
            signed = true;
            changeSignBtnState("已签到", Color.YELLOW);
        }
    }
}
