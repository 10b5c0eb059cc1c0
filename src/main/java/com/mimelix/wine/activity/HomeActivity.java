/*
 * Hosts the main screen: a splash image, an animation started at 3 seconds, then at 5 seconds
 * either the five-tab layout or, on a first run, a guide banner with three step images. Two
 * SharedPreferences flags read through SPUtils choose the path, and both are set true when the
 * guide is shown, so the guide appears only once. On the guide path the tabs are built only when
 * iv_t_step is tapped. A sticky TabIdEvent picks the starting tab, and building the tabs also
 * starts a version check.
 */
package com.mimelix.wine.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.entity.TabEntity;
import com.mimelix.wine.event.TabIdEvent;
import com.mimelix.wine.fragment.CartFragment;
import com.mimelix.wine.fragment.CategoryFragment;
import com.mimelix.wine.fragment.CultureFragment;
import com.mimelix.wine.fragment.HomeFragment;
import com.mimelix.wine.fragment.UserFragment;
import com.mimelix.wine.model.UpData;
import com.mimelix.wine.model.UpDateManager;
import com.mimelix.wine.utils.DataProvider;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;
import com.mimelix.wine.utils.ViewFindUtils;
import com.mimelix.wine.widgets.SimpleGuideBanner;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two translucent window flags exist only from KitKat (API 19), hence the version
        // check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        // Registering before any tab exists lets EventBus deliver a pending sticky TabIdEvent
        // here, so tabId is already set when addFragment reads it.
        EventBus.getDefault().register(this);
        ivSplash = (ImageView) findViewById(R.id.iv_splash);
        ivLauncher = (ImageView) findViewById(R.id.iv_launcher);
        ivTStep = (ImageView) findViewById(R.id.iv_t_step);
        ivTStep.setOnClickListener(this);
        ivSStep = (ImageView) findViewById(R.id.iv_s_step);
        ivSStep.setOnClickListener(this);
        ivFStep = (ImageView) findViewById(R.id.iv_f_step);

        sgb = (SimpleGuideBanner) findViewById(R.id.sgb);
        ivFStep.setOnClickListener(this);

        //首次登陆引导页面

        //3秒后隐藏圆球图片并播放动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The launcher image is removed and the splash switches to the animlist drawable;
                // the cast below needs that resource to be an animation-list.
                ivLauncher.setVisibility(View.GONE);
                ivSplash.setImageResource(R.drawable.animlist);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivSplash.getDrawable();
                animationDrawable.start();
            }
        }, 3000);

        // The banner is set up now on both paths; whether it is seen is decided only in the
        // 5-second callback.
        initGuideBanner();
        //动画播放一次后停止
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both flags must be true to skip the guide, and a missing flag reads as the false
                // default. When the guide is shown, both flags are written true at once, and no
                // tabs are built until iv_t_step is tapped.
                ivSplash.setVisibility(View.INVISIBLE);
                //判断引导页面是否是第一次进入，如果不是就不显示引导页和步骤页，如果是就显示步骤页和引导页
                if (true == (Boolean) SPUtils.get(HomeActivity.this, "Guide", false) &&
                        true == (Boolean) SPUtils.get(HomeActivity.this, "Guide_2", false)) {
                    sgb.setVisibility(View.GONE);
                    ivFStep.setVisibility(View.GONE);
                    ivSStep.setVisibility(View.GONE);
                    ivTStep.setVisibility(View.GONE);
                    addFragment();
                } else {
                    sgb.setVisibility(View.VISIBLE);
                    ivFStep.setVisibility(View.VISIBLE);
                    ivSStep.setVisibility(View.VISIBLE);
                    ivTStep.setVisibility(View.VISIBLE);
                    SPUtils.put(HomeActivity.this, "Guide", true);
                    SPUtils.put(HomeActivity.this, "Guide_2", true);
                }

            }
        }, 5000);
    }

    /**
     * Fragments, mTitles and both icon arrays are matched by index, so tab i shows fragment i; a
     * new tab needs an entry in all four at the same position. This runs at most once per
     * activity: on the skip path ivTStep is gone, and on the guide path the 5-second callback does
     * not call it and ivTStep hides itself when tapped.
     */
    private void addFragment() {
        mFragments.add(HomeFragment.getInstance("Switch Fragment "));
        mFragments.add(CategoryFragment.getInstance("Switch Fragment "));
        mFragments.add(CultureFragment.getInstance("Switch Fragment "));
        mFragments.add(new CartFragment());
        mFragments.add(UserFragment.getInstance("Switch Fragment "));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mDecorView = getWindow().getDecorView();
        mTabLayout = (CommonTabLayout) ViewFindUtils.find(mDecorView, R.id.tablayout);

        // CommonTabLayout takes over the fragment list and shows the selected one in the fl_change
        // container.
        mTabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 根据TabIdEvent传来的值确定当前显示的tab
        mTabLayout.setCurrentTab(tabId);

        //自动更新
        //获取本地 VersionName
        try {
            // If the lookup fails, versionName stays null and the number sent below becomes b
            // followed by the text null.
            PackageManager manager = getPackageManager();
            PackageInfo packageInfo = null;
            packageInfo = manager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Sends version b and number b plus the local version name, e.g. 1.2 gives b1.2. A null
        // result is ignored; otherwise the first data entry is read only when isok is the string
        // true and info equals 有更新, and an UpDateManager is created only if that entry has both a
        // download address and a version number.
        KsoapUtils.call("Update", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Gson gson = new Gson();
                    UpData upData = gson.fromJson(result, UpData.class);
                    if (upData.getIsok().equals("true") && upData.getInfo().equals("有更新")) {
                        UpData.DataBean dataBean = upData.getData().get(0);
                        String download = dataBean.getDownload();//下载地址
                        String v_number = dataBean.getV_Number();
                        //弹出dialog
                        if (download != null && v_number != null) {
                            new UpDateManager(HomeActivity.this, v_number, download);
                        }

                    }
                }
            }
        }, new Property("version", "b"), new Property("number", "b" + versionName));

    }

    /**
     * Sticky, so an event posted before registration still arrives. The value is read only when
     * addFragment runs; a later event just updates the field.
     */
    @Subscribe(sticky = true)
    public void onTabIdEvent(TabIdEvent event) {
        tabId = event.getTabId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback on this handler, so neither splash timer
        // runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    // Runs the splash timers; what is still pending is dropped when the screen is destroyed.
    private final Handler handler = new Handler();
    private ImageView ivFStep;
    private ImageView ivSStep;
    private ImageView ivTStep;
    private ImageView ivLauncher;
    private ImageView ivSplash;
    SimpleGuideBanner sgb;

    private String versionName;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index 0 to 4 here matches the tabId values, the fragment order in addFragment and both icon
     * arrays.
     */
    private String[] mTitles = {"首页", "分类", "文化", "购物车", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_category_unselect,
            R.mipmap.tab_culture_unselect, R.mipmap.tab_cart_unselect,
            R.mipmap.tab_my_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_category_select,
            R.mipmap.tab_culture_select, R.mipmap.tab_cart_select,
            R.mipmap.tab_my_select};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private View mDecorView;
    private CommonTabLayout mTabLayout;

    //设置当前tab,0表示首页，1表示分类，2表示文化，3表示购物车，4表示我的
    private int tabId = 0;

    /**
     * Pages come from DataProvider.getUserGuides and auto-scroll starts at once. The jump button
     * only makes the banner invisible; the step images stay and the tabs still wait for the
     * iv_t_step tap.
     */
    private void initGuideBanner() {
        sgb.setIndicatorWidth(6f)
                .setIndicatorHeight(6f)
                .setIndicatorGap(12f)
                .setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class)
                .barPadding(0f, 10f, 0f, 10f)
                .setSource(DataProvider.getUserGuides()).startScroll();
        sgb.setOnJumpClickL(new SimpleGuideBanner.OnJumpClickL() {
            @Override
            public void onJumpClick() {
                sgb.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only iv_t_step builds the tabs; the other two only hide themselves. Each image is set
        // GONE when tapped, so it cannot be tapped again.
        switch (view.getId()) {
            case R.id.iv_t_step:
                ivTStep.setVisibility(View.GONE);
                addFragment();
                break;
            case R.id.iv_s_step:
                ivSStep.setVisibility(View.GONE);
                break;
            case R.id.iv_f_step:
                ivFStep.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }


}
