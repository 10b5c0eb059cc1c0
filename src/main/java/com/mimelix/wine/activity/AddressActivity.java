/*
 * Shows the saved addresses, fetched from the server each time the screen resumes, with the HP_ID
 * kept in SPUtils (0 if absent) sent as the key. Each reply is parsed into addressList, and a
 * fresh QuickAdapter is built over its rows. Row buttons open the edit screen or confirm and
 * delete an address, and the header button opens the add screen. When chooseAddress is set,
 * tapping a row posts that address as a ChooseAddressEvent and closes the screen.
 */
package com.mimelix.wine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.adapter.QuickAdapter;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.ChooseAddressEvent;
import com.mimelix.wine.model.AddressList;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的地址
 * Lists the user's saved addresses. With the "chooseAddress" extra, it also lets the user pick
 * one for another screen.
 */

public class AddressActivity extends AppCompatActivity {

    private QuickAdapter mQuickAdapter;
    /**
     * Last parsed server reply; adapter positions are indexes into its getDatas() list.
     */
    private AddressList addressList;
    @BindView(R.id.bar_title)
    TextView barTitle;
    private String TAG = getClass().getSimpleName();
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_address_address)
    RecyclerView rvAddressAddress;
    /**
     * Read once in onCreate and false by default; initAdapter attaches a row click listener only
     * when it is true.
     */
    boolean chooseAddress;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        back.setVisibility(View.VISIBLE);
        barTitle.setText("我的地址");
        tvEdit.setText("添加");
        rvAddressAddress.setHasFixedSize(true);
        rvAddressAddress.setLayoutManager(new LinearLayoutManager(this));
        chooseAddress = getIntent().getBooleanExtra("chooseAddress", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list after returning from the add or
        // edit screens.
        getAddressList();
    }

    private void getAddressList() {
        KsoapUtils.call(Constant.ADDRESS_LIST, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i(TAG, "ADDRESS_LIST: " + result);
                // A failed call (null result) keeps the list as it is.
                if (result == null) {
                    return;
                }
                // Each reply replaces the previous model as a whole, and initAdapter then builds a
                // new adapter over it.
                addressList = new Gson().fromJson(result, AddressList.class);
                initAdapter();
            }
        }, new Property("HP_ID", SPUtils.get(this, "HP_ID", 0)));
    }

    private void deleteAddress(String ha_id) {
        KsoapUtils.call(Constant.ADDRESS_DELETE, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i(TAG, "ADDRESS_delete: " + result);
                // Re-fetches whatever the reply was, so the shown list is rebuilt from the
                // server's state after the delete.
                getAddressList();
            }
        }, new Property("ha_id", ha_id), new Property("HP_ID", SPUtils.get(this, "HP_ID", 0)));
    }

    @OnClick({R.id.tv_edit, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit://添加地址按钮
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void initAdapter() {
        // A new adapter is made on every fetch, so the listeners below are attached again each
        // time.
        mQuickAdapter = new QuickAdapter(this, R.layout.item_address_myaddress, addressList.getDatas());
        mQuickAdapter.openLoadAnimation();
        // The empty view is set only when the server sent no list at all (null), not when it sent
        // an empty list.
        if (addressList.getDatas() == null) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvAddressAddress.getParent(), false);
            mQuickAdapter.setEmptyView(emptyView);
        }
        // Child clicks come from the edit and delete controls inside a row; position is that row's
        // index into getDatas().
        mQuickAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_edit_myaddress:
                        Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                        // Passes the row's HA_ID so the edit screen works on that address.
                        intent.putExtra("HA_ID", addressList.getDatas().get(position).getHA_ID());
                        startActivity(intent);
                        break;
                    case R.id.tv_delete_myaddress:
                        new AlertDialogWrapper.Builder(AddressActivity.this)
                                .setMessage("删除这个地址？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The row leaves the list and the view at once, and the
                                        // list is rebuilt when the delete call returns.
                                        AddressList.DatasBean removed = addressList.getDatas().remove(position);
                                        mQuickAdapter.notifyItemRemoved( position);
                                        deleteAddress(removed.getHA_ID());
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
        rvAddressAddress.setAdapter(mQuickAdapter);
        // Row clicks are wired only in choose mode; in a plain launch, tapping a row body does
        // nothing.
        if (chooseAddress) {
            mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // The chosen address is posted as a non-sticky event, so only subscribers
                    // registered at this moment receive it, and then this screen closes.
                    EventBus.getDefault().post(new ChooseAddressEvent(addressList.getDatas().get(i)));
                    finish();
                }
            });
        }
    }
}
