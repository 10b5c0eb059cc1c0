/*
 * Shows the cart for the user whose HP_ID is stored in SPUtils, loaded from the server, and lets
 * the user pick rows to check out or, in edit mode, to delete. onResume reads HP_ID: a value of 0
 * swaps the list for the login layout, and any other value shows the list and requests the cart.
 * getCart calls the CHECK_CART service through KsoapUtils, and its callback parses the JSON into
 * cartCheck. showData then rebuilds carts and a new CartAdapter, which is handed the select-all
 * box and both total views. A sticky getCartEvent reloads the cart, and checkout posts a sticky
 * GoodsToBuyEvent before opening OrderActivity.
 */
package com.mimelix.wine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.LoginActivity;
import com.mimelix.wine.activity.OrderActivity;
import com.mimelix.wine.adapter.CartAdapter;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.entity.ShoppingCart;
import com.mimelix.wine.event.GoodsToBuyEvent;
import com.mimelix.wine.event.getCartEvent;
import com.mimelix.wine.model.CartCheck;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;
import android.support.v7.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lint's ValidFragment check is silenced, and the class keeps the implicit public no-argument
 * constructor.
 */
@SuppressLint("ValidFragment")
public class CartFragment extends Fragment {
    private String TAG = "cartFragment";
    @BindView(R.id.btn_activity_shopping_cart_clearing)
    Button btnClearOrCheck;//结算
    @BindView(R.id.tv_activity_shopping_cart_total)
    TextView tvPriceShoppingCartTotal;//输入网络请求得到的prices
    @BindView(R.id.cb_shopping_cart)
    CheckBox cbActivityShoppingCart;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_point_shopping_cart_total)
    TextView tvPointShoppingCartTotal;
    @BindView(R.id.rv_cart_cartfragment)
    RecyclerView rvCart;
    @BindView(R.id.ll_cart_info_cart)
    LinearLayout llCartInfoCart;
    @BindView(R.id.btn_login_cart)
    Button btnLoginCart;
    @BindView(R.id.un_login_layout_cart)
    LinearLayout unLoginLayoutCart;
    /**
     * The rows currently shown. showData replaces this with a new list, so the adapter and the
     * checkout loop both read the instance built by the latest load.
     */
    List<ShoppingCart> carts = new ArrayList<>();
    /**
     * The last parsed CHECK_CART response, which stays null until the first successful callback.
     */
    CartCheck cartCheck;
    /**
     * Null until showData first runs; every load replaces it with a new adapter.
     */
    private CartAdapter mAdapter;
    /**
     * True while the bottom button deletes instead of checking out; it also decides whether
     * rebuilt rows start checked.
     */
    private boolean isEditMode;//是否编辑状态

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_cart, null);
        // The @BindView fields are usable only after this call, so any code that touches views
        // must run after onCreateView.
        ButterKnife.bind(this, v);
        // Registered here and unregistered in onDestroyView, so cart events arrive only while the
        // view exists. A sticky getCartEvent already posted is delivered at this point and
        // triggers getCart.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * showData compares this set's size with the adapter's item count and checks the select-all
     * box when the two are equal.
     */
    private HashSet<String> itemSelected = new HashSet<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        barTitle.setText("购物车");
        cbActivityShoppingCart.getParent().requestDisallowInterceptTouchEvent(true);
        // Starts checked because rows built outside edit mode also start checked.
        cbActivityShoppingCart.setChecked(true);
        getCart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ID INFO", "" + SPUtils.get(getActivity(), "HP_ID", 0));
        // An HP_ID of 0 hides the list, the edit toggle and the totals, shows the login layout,
        // and sends no cart request.
        if ((Integer) SPUtils.get(getActivity(), "HP_ID", 0) == 0) {
            tvEdit.setVisibility(View.INVISIBLE);
            rvCart.setVisibility(View.INVISIBLE);
            llCartInfoCart.setVisibility(View.GONE);
            unLoginLayoutCart.setVisibility(View.VISIBLE);
        } else {
            Log.e("Resume", "Invoke ..");
            tvEdit.setVisibility(View.VISIBLE);
            rvCart.setVisibility(View.VISIBLE);
            llCartInfoCart.setVisibility(View.VISIBLE);
            unLoginLayoutCart.setVisibility(View.GONE);
            // Reloads on every resume, so the list is fetched again each time the fragment returns
            // to the foreground.
            getCart();
        }
        // The points total is shown for "分销", hidden for "不分销", and left unchanged for any other
        // role value, including the default empty string.
        if (SPUtils.get(getActivity(), "HP_Role", "").equals("分销")) {
            tvPointShoppingCartTotal.setVisibility(View.VISIBLE);
        } else if (SPUtils.get(getActivity(), "HP_Role", "").equals("不分销")) {
            tvPointShoppingCartTotal.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 得到购物车列表
     */
    private void getCart() {
        // Uses a default of 0. With 0 no request is made, and the list keeps whatever it showed
        // before.
        int hp_id = (int) SPUtils.get(getActivity(), "HP_ID", 0);
        if (hp_id != 0) {
            // Property sends HP_ID as text, for example 42 becomes "42", and the callback receives
            // the raw response string.
            KsoapUtils.call(Constant.CHECK_CART, new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.i(TAG, "CHECK_CART: " + result);
                    // A null result, or one after the screen is gone, is ignored and the cart keeps
                    // its previous contents; malformed JSON makes Gson throw here.
                    if (result != null && getActivity() != null) {
                        cartCheck = new Gson().fromJson(result, CartCheck.class);
                        showData();
                    }
                }
            }, new Property("HP_ID", hp_id + ""));
        }
    }


    private void showData() {
        // Built anew on each load, with one row per entry of cartCheck.getDatas(), in the order
        // the server sent them.
        carts = new ArrayList<>();
        for (int i = 0; i < cartCheck.getDatas().size(); i++) {
            // Rows start checked, matching the select-all box set in onActivityCreated, and
            // unchecked in edit mode, matching the delete button's empty choice.
            carts.add(new ShoppingCart(!isEditMode, cartCheck.getDatas().get(i).getHCS_ID(), cartCheck.getDatas().get(i).getHC_ID(), cartCheck.getDatas().get(i).getHJP_ID(), cartCheck.getDatas().get(i).getHCS_Name(), cartCheck.getDatas().get(i).getHCS_Code(), cartCheck.getDatas().get(i).getHCS_Date(), cartCheck.getDatas().get(i).getHCS_Price(), cartCheck.getDatas().get(i).getHCS_Firstcount(), cartCheck.getDatas().get(i).getHCS_Money(), cartCheck.getDatas().get(i).getHCS_Integral(), cartCheck.getDatas().get(i).getHP_ID(), cartCheck.getDatas().get(i).getHJPI_Image()));
            Log.i(TAG, "showData: " + carts);
        }
        rvCart.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is handed the select-all box and both total views. From here on mAdapter
        // points at this instance, which onClick uses for deleting, checking all rows and
        // computing totals.
        mAdapter = new CartAdapter(getActivity(), carts, cbActivityShoppingCart, tvPriceShoppingCartTotal, tvPointShoppingCartTotal);
        if (itemSelected.size() == mAdapter.getItemCount()) {
            cbActivityShoppingCart.setChecked(true);
        }
        rvCart.setAdapter(mAdapter);
        // Only the first load adds a divider; without the count check, every reload would stack
        // another divider decoration.
        if (getActivity() != null && rvCart.getItemDecorationCount() == 0)
            rvCart.addItemDecoration(new DividerItemDecoration(getActivity(),
                    LinearLayoutManager.VERTICAL));
    }


    /**
     * Sticky, so if a getCartEvent was posted as sticky while the fragment was unregistered, it
     * still arrives at the next registration in onCreateView.
     */
    @Subscribe(sticky = true)
    public void onEvent(getCartEvent event) {
        getCart();
    }

    @OnClick({R.id.tv_edit, R.id.btn_activity_shopping_cart_clearing, R.id.btn_login_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_shopping_cart_clearing:
                // In edit mode the button deletes through the adapter and then recomputes the
                // totals.
                if (isEditMode) {
                    mAdapter.delCart();
                    mAdapter.showTotalPrice();
                } else {
                    // Outside edit mode only checked rows go to checkout, kept in list order; for
                    // example, rows 1 and 3 checked out of 3 give a two-item list.
                    List<ShoppingCart> selectedCart = new ArrayList<>();
                    for (int i = 0; i < carts.size(); i++) {
                        if (carts.get(i).isChecked()) {
                            selectedCart.add(carts.get(i));
                        }
                    }
                    if (selectedCart.isEmpty()) {
                        Toast.makeText(getActivity(), "未选中商品", Toast.LENGTH_SHORT).show();
                    } else {
                        // Posted sticky before the activity starts, so the list stays available to
                        // a subscriber that registers after this post. The "buy_mode" extra is set
                        // to "cart".
                        EventBus.getDefault().postSticky(new GoodsToBuyEvent(selectedCart));
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("buy_mode", "cart");
                        getActivity().startActivity(intent);
                    }
                }
                break;

            case R.id.btn_login_cart:
                // After returning from login, onResume checks HP_ID again and swaps the layouts to
                // match.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;

            case R.id.tv_edit:
                // Nothing to edit until the cart has arrived.
                if (mAdapter == null) break;
                //一定要确保和编辑对应的文字
                if (tvEdit.getText().equals("编辑")) {
                    tvEdit.setText("完成");
                    btnClearOrCheck.setText("删除");
                    btnClearOrCheck.setBackgroundColor(getResources().getColor(R.color.orangered));
                    tvPriceShoppingCartTotal.setVisibility(View.INVISIBLE);
                    tvPointShoppingCartTotal.setVisibility(View.INVISIBLE);
                    isEditMode = true;
                    // Every row is unchecked on entry, so nothing is deleted until the user picks
                    // rows.
                    mAdapter.checkAll_None(false);
                    cbActivityShoppingCart.setChecked(false);
                } else {
                    tvEdit.setText("编辑");
                    btnClearOrCheck.setText("去结算");
                    btnClearOrCheck.setBackgroundColor(Color.parseColor("#61BEE9"));
                    isEditMode = false;
                    // Leaving edit mode checks every row again and recomputes the totals, so
                    // checkout starts from the whole cart.
                    mAdapter.checkAll_None(true);
                    mAdapter.showTotalPrice();
                    tvPriceShoppingCartTotal.setVisibility(View.VISIBLE);
                    // Shown again unless HP_Role is "不分销", as in onResume.
                    tvPointShoppingCartTotal.setVisibility(SPUtils.get(getActivity(), "HP_Role", "").equals("不分销") ? View.INVISIBLE : View.VISIBLE);
                    cbActivityShoppingCart.setChecked(true);
                }
                break;
        }
    }

    /**
     * Sends HP_ID to ORDER_CART_ADD and only logs the reply, leaving the fragment's state
     * unchanged.
     */
    private void Order_Cart_Add() {
        KsoapUtils.call(Constant.ORDER_CART_ADD, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i(TAG, "callBack: " + result);
            }
        }, new Property("HP_ID", SPUtils.get(getActivity(), "HP_ID", 0)));
    }

}
