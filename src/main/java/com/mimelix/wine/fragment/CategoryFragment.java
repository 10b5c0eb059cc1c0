/*
 * Shows a two-pane category screen: onActivityCreated sets up both lists and fetches the goods
 * types on a background thread. That thread parses the reply into goodsTypeList and sends a
 * message to goodsHandler. The handler flattens the reply into typeList as group rows and child
 * rows and installs the left adapter. Goods for the right pane arrive as CategoryGoodsEvent
 * through EventBus, registered from onCreate to onDestroy, and CategoryEmptyEvent hides that pane.
 * goodsTypeList is written by the worker before the message is sent and read by the handler
 * afterwards.
 */
package com.mimelix.wine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.SearchResultActivity;
import com.mimelix.wine.adapter.CategoryGoodsAdapter;
import com.mimelix.wine.adapter.CategoryTypeAdapter;
import com.mimelix.wine.event.CategoryEmptyEvent;
import com.mimelix.wine.event.CategoryGoodsEvent;
import com.mimelix.wine.model.GoodsTypeList;
import com.mimelix.wine.model.TypeMessage;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment")
public class CategoryFragment extends Fragment {

    /**
     * Message code set on the goods-type reply sent to goodsHandler.
     */
    private static final int MSG_WHAT = 110;

    private String TAG = "categoryFragment";
    @BindView(R.id.rv_item_list)
    XRecyclerView rvItemList;
    @BindView(R.id.rv_goods_details)
    XRecyclerView rvGoodsDetails;
    /**
     * Flat rows in display order: each group row (flag true, no sanji) is followed by its child
     * rows (flag false, carrying their sanji list).
     */
    public List<TypeMessage> typeList = new ArrayList<>();
    /**
     * Written on the background thread, then read by goodsHandler once the message arrives.
     */
    GoodsTypeList goodsTypeList;

    CategoryGoodsAdapter goodsAdapter;

    @BindView(R.id.iv_search_category)
    ImageView ivSearchCategory;

    public static CategoryFragment getInstance(String title) {

        return new CategoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so both onEvent methods receive posts while the
        // fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_category, null);
        // Fills the @BindView fields through the generated binder; they must be set before
        // onActivityCreated touches the two lists.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvItemList.setPullRefreshEnabled(false);
        rvItemList.setLayoutManager(layoutManager);
        rvItemList.setRefreshProgressStyle(22);
        rvItemList.setLoadingMoreProgressStyle(7);
        rvItemList.setArrowImageView(R.mipmap.iconfont_downgrey);


        LinearLayoutManager layoutManagerDetail = new LinearLayoutManager(getActivity());
        rvGoodsDetails.setPullRefreshEnabled(false);
        rvGoodsDetails.setLayoutManager(layoutManagerDetail);
        rvGoodsDetails.setLoadingMoreProgressStyle(7);

        // The request blocks, so it runs off the main thread, and its result reaches the views
        // only through goodsHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String st = KsoapUtils.sendRequest(Constant.GOODS_TYPE);
                // A null reply ends the thread without sending a message, so both lists stay
                // empty.
                if (st != null) {
                    Log.e("Goods List", st);
                    goodsTypeList = new Gson().fromJson(st, GoodsTypeList.class);
                    Log.i("TAG", "handleMessage: ---------goodsTypeList------------" + goodsTypeList.getDatas().size());
                    Message msg = Message.obtain();
                    msg.arg1 = 2;
                    msg.what = MSG_WHAT;
                    goodsHandler.sendMessage(msg);
                }
            }
        }).start();
    }


    /**
     * Uses the looper of the thread that constructs the fragment. It ignores what and arg1 and
     * reads goodsTypeList directly.
     */
    private Handler goodsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply after the screen is gone has nothing to show in.
            if (getActivity() == null) {
                return;
            }
            // Cleared first so a repeated reply replaces the rows instead of appending to them.
            typeList.clear();
            // For example, group A with children a1 and a2, then group B with child b1, gives the
            // five rows A, a1, a2, B, b1.
            for (int i = 0; i < goodsTypeList.getDatas().size(); i++) {
                typeList.add(new TypeMessage(goodsTypeList.getDatas().get(i).getYiji(), true, null));
                Log.i("TAG", "getYiji: " + goodsTypeList.getDatas().get(i).getYiji());
                for (int j = 0; j < goodsTypeList.getDatas().get(i).getErji().size(); j++) {
                    typeList.add(new TypeMessage(goodsTypeList.getDatas().get(i).getErji().get(j).getLb(), false,
                            goodsTypeList.getDatas().get(i).getErji().get(j).getSanji()));

                    if (goodsTypeList.getDatas().get(i).getErji().get(j).getSanji() != null) {
                        Log.i(TAG, "handleMessage: " + goodsTypeList.getDatas().get(i).getErji().get(j).getLb()
                                + goodsTypeList.getDatas().get(i).getErji().get(j).getSanji().toString());
                    }
                }
            }

            rvItemList.setAdapter(new CategoryTypeAdapter(typeList, getActivity()));
            // Index 1 is the first child of the first group when that group has children, so the
            // goods pane opens on that child's sanji list; without one it opens empty. EventBus
            // delivers this synchronously on this thread to registered subscribers, this fragment
            // included.
            if (typeList.size() > 1 && typeList.get(1).getSanji() != null) {
                EventBus.getDefault().post(new CategoryGoodsEvent(typeList.get(1).getSanji()));
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CategoryGoodsEvent event) {

        // Each event builds a new adapter for the given goods instead of updating the old one.
        goodsAdapter = null;
        goodsAdapter = new CategoryGoodsAdapter(event.getmGoodsBeanList(), getActivity());
        rvGoodsDetails.setAdapter(goodsAdapter);
        // Shown again here because an earlier CategoryEmptyEvent may have hidden it.
        rvGoodsDetails.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onEvent(CategoryEmptyEvent event) {
        // INVISIBLE keeps the pane's space in the layout while hiding its rows.
        rvGoodsDetails.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.iv_search_category)
    public void onClick() {
        Intent intent = new Intent(getActivity(), SearchResultActivity.class);
        startActivity(intent);
    }

}
