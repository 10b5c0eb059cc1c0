/*
 * Sends the typed keyword to the product query service and lists the matching products, and
 * tapping a row opens the product detail screen. A button tap calls search, whose callback parses
 * the reply into SearchResult and hands it to showResult. showResult builds a fresh adapter for
 * every reply and toggles the empty-result text. On a row click it posts the product id as a
 * sticky event, then starts the detail screen.
 */
package com.mimelix.wine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.model.SearchResult;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索
 */
public class SearchResultActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etSearch;
    private RecyclerView rvSearchResult;
    private TextView tvEmptySearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ((TextView) findViewById(R.id.bar_title)).setText("搜索");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        etSearch = (EditText) findViewById(R.id.et_keyword_search);
        tvEmptySearch = (TextView) findViewById(R.id.tv_empty_search);
        rvSearchResult = (RecyclerView) findViewById(R.id.rv_search_result);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_search:
                // Surrounding spaces are trimmed, and an empty keyword is still sent to the
                // server.
                search(etSearch.getText().toString().trim());
                break;
        }
    }

    private void search(String keyword) {
        KsoapUtils.call(Constant.Product_Query, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A null result leaves the previous list and the empty text unchanged.
                if (result != null) {
                    showResult(new Gson().fromJson(result, SearchResult.class));
                }
            }
        }, new Property("keyword", keyword));
    }

    private void showResult(SearchResult searchResult) {
        // A missing datas list is treated as empty, so the empty text shows and the adapter gets a
        // non-null list. The variable is final so the click listener indexes the same list the
        // adapter shows.
        final List<SearchResult.DatasBean> goods = searchResult.getDatas() == null
                ? new ArrayList<SearchResult.DatasBean>() : searchResult.getDatas();
        tvEmptySearch.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        // Reuses the category row layout: the year goes into the view with the sales id, and the
        // list price and colour go into their own views.
        BaseQuickAdapter<SearchResult.DatasBean> adapter = new BaseQuickAdapter<SearchResult.DatasBean>(this,
                R.layout.item_goods_category, goods) {
            @Override
            protected void convert(BaseViewHolder holder, SearchResult.DatasBean item) {
                holder.setText(R.id.tv_name_category, item.getHJP_Name())
                        .setText(R.id.tv_sales_category, item.getHJP_Year())
                        .setText(R.id.tv_price_category, item.getHJP_LPrice())
                        .setText(R.id.tv_color_category, item.getHJP_Colours());
                // Glide is tied to this activity's lifecycle and scales the item's image into the
                // row's picture with fitCenter.
                Glide.with(SearchResultActivity.this).load(item.getHJPI_Image()).fitCenter()
                        .into((android.widget.ImageView) holder.getView(R.id.iv_goods_category));
            }
        };
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The sticky post comes before startActivity, so EventBus already holds the id
                // when the detail screen subscribes. Position i indexes goods, the same list the
                // adapter was given.
                EventBus.getDefault().postSticky(new GoodsIdEvent(goods.get(i).getHJP_ID()));
                startActivity(new Intent(SearchResultActivity.this, GoodsDetailsActivity.class));
            }
        });
        // Setting a new adapter replaces the rows of any earlier search.
        rvSearchResult.setAdapter(adapter);
    }
}
