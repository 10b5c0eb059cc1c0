/*
 * Shows the user's orders split into status pages. onCreate binds the views, hides the action bar,
 * sets the title and registers for events, then builds the tab strip and a ViewPager of
 * OrderFragment pages. A sticky OrderTypeIdEvent chooses which page opens. Its id is kept in tabId
 * so the pager can be moved there once the adapter exists. onDestroy clears sticky events and
 * unregisters.
 */
package com.mimelix.wine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimelix.wine.R;
import com.mimelix.wine.adapter.FragmentAdapter;
import com.mimelix.wine.event.OrderTypeIdEvent;
import com.mimelix.wine.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderTypeActivity extends AppCompatActivity {
    @BindView(R.id.view_pager_message_tab)
    ViewPager viewPagerOrderTab;
    @BindView(R.id.orderTab)
    TabLayout orderTabs;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;

    /**
     * Index of the page to show; it stays 0, the first page, when no OrderTypeIdEvent has been
     * posted.
     */
    private int tabId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_type);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        barTitle.setText("我的订单");
        // Registering delivers any pending sticky OrderTypeIdEvent right away, before the pager
        // has an adapter. That is why onEvent stores the id and setupTabsInDynamicTab moves to it
        // again at its end.
        EventBus.getDefault().register(this);
        setupTabsInDynamicTab();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private void setupTabsInDynamicTab() {

        List<String> titles = new ArrayList<String>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        orderTabs.addTab(orderTabs.newTab().setText(titles.get(0)));
        orderTabs.addTab(orderTabs.newTab().setText(titles.get(1)));
        orderTabs.addTab(orderTabs.newTab().setText(titles.get(2)));
        orderTabs.addTab(orderTabs.newTab().setText(titles.get(3)));
        List<Fragment> fragments = new ArrayList<Fragment>();

        // Each fragment gets the same text as its title, and the order must match titles so page i
        // sits under title i.
        fragments.add(OrderFragment.getInstance("全部"));
        fragments.add(OrderFragment.getInstance("待付款"));
        fragments.add(OrderFragment.getInstance("待发货"));
        fragments.add(OrderFragment.getInstance("待收货"));
        fragments.add(OrderFragment.getInstance("待评价"));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerOrderTab.setAdapter(adapter);
        viewPagerOrderTab.setOffscreenPageLimit(0);
        orderTabs.setupWithViewPager(viewPagerOrderTab);
        orderTabs.setTabsFromPagerAdapter(adapter);
        // Applies the id saved from a sticky event that arrived during register; for example, an
        // event with id 2 opens the third page.
        viewPagerOrderTab.setCurrentItem(tabId);
    }

    @Subscribe(sticky = true)
    public void onEvent(OrderTypeIdEvent msg){
        tabId = msg.getOrderTypeId();
        Log.e("TYPEID", tabId + "");
        // When an event comes after setup, the adapter already exists and the pager moves straight
        // to the page.
        viewPagerOrderTab.setCurrentItem(tabId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every sticky event on the default bus, not just OrderTypeIdEvent, so the next
        // opening of this screen starts on page 0 unless a new event is posted.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
