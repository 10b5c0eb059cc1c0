/*
 * Builds the home tab: a pull-to-refresh goods grid whose header holds a picture banner, three
 * promo pictures, a member ticker and shortcut tiles that open other screens. Background threads
 * and KsoapUtils calls fetch the data, and Gson parses it into shared fields such as homePic,
 * homeBanner, homeGoods and userCount; Handlers then update the views. onCreateView must run
 * before onActivityCreated, because the requests started there have handlers that write into the
 * header views. A Timer started in onActivityCreated reruns the ticker every five minutes until
 * onDestroy cancels it.
 */
package com.mimelix.wine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.GoodsDetailsActivity;
import com.mimelix.wine.activity.HomeErWeiMaActivity;
import com.mimelix.wine.activity.HomePeiSongActivity;
import com.mimelix.wine.activity.HomeViewpagerActivity;
import com.mimelix.wine.activity.MyTuiguangActivity;
import com.mimelix.wine.activity.NewGoodsPurchaseActivity;
import com.mimelix.wine.activity.PresentBoxActivity;
import com.mimelix.wine.activity.RecommendActivity;
import com.mimelix.wine.activity.SearchResultActivity;
import com.mimelix.wine.adapter.HomeGoodsAdapter;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.model.HomeBanner;
import com.mimelix.wine.model.HomeGoods;
import com.mimelix.wine.model.PingTaiShuoMing;
import com.mimelix.wine.model.UserCount;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.widgets.BannerItem;
import com.mimelix.wine.widgets.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class HomeFragment extends Fragment {
    @BindView(R.id.iv_search_home)
    ImageView ivSearchHome;
    @BindView(R.id.card_title_tv)
    TextView cardTitleTv;
    /**
     * These header views are found by InitViewBinding in the inflated header, not bound by
     * ButterKnife like the two fields above.
     */
    ImageView ivRightpicHome;
    ImageView ivBottompicHome;
    XRecyclerView rvHomeGoods;
    LinearLayout ivIntro;
    LinearLayout ivNewGoods;
    LinearLayout ivExpress;
    LinearLayout ivRecommend;
    LinearLayout ivPresent;
    /**
     * Bound to the looper of the thread that constructs the fragment. The header thread posts its
     * listener setup through it so that the views are touched on that thread. The three Handler
     * fields below are bound the same way.
     */
    Handler handlerimg = new Handler();
    ImageView ivLeftpicHome;
    private String TAG = "homeFragment";
    /**
     * Next entry of userCount for textSwitcherHandler to show. It wraps to 0 after the last entry
     * and carries over from one timer run to the next.
     */
    private int index = 0;
    private static final int MSG_WHAT = 110;
    /**
     * Daemon timer (true), so its thread does not keep the process running; onDestroy cancels it.
     */
    private Timer timer = new Timer(true);
    private TextSwitcher textSwitcher;
    private UserCount userCount;
    HomeBanner homeBanner;
    HomeGoods homeGoods;
    HomeBanner homePic;
    private TextView tvMemberCount;
    private LinearLayout iv_fenxiao;
    private LinearLayout iv_jifen;
    private LinearLayout iv_tuiguang;

    public static HomeFragment getInstance(String title) {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root gets no layout params from container.
        View v = inflater.inflate(R.layout.fr_home, null);
        rvHomeGoods = v.findViewById(R.id.rv_home_goods);
        // The header is inflated on its own and added to the grid as a header view, so it scrolls
        // with the goods. The view with id home_header supplies layout params only, since
        // attachToRoot is false.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.home_header, (ViewGroup) v.findViewById(R.id.home_header), false);
        rvHomeGoods.addHeaderView(header);
        // Must run before onActivityCreated, which starts requests whose handlers write into these
        // header views.
        InitViewBinding(header);
        ButterKnife.bind(this, v);
        return v;
    }

    private void InitViewBinding(View header) {
        ivLeftpicHome = header.findViewById(R.id.iv_leftpic_home);
        textSwitcher = header.findViewById(R.id.profileSwitcher);
        // A TextSwitcher needs a factory before setText. This one builds the 13sp black TextViews
        // that the switcher alternates between.
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(13);
                textView.setTextColor(Color.parseColor("#000000"));
                return textView;
            }
        });

        tvMemberCount = header.findViewById(R.id.home_textsw);
        ivRightpicHome = header.findViewById(R.id.iv_rightpic_home);
        ivBottompicHome = header.findViewById(R.id.iv_bottompic_home);
        sib = header.findViewById(R.id.sib_simple_usage);
        ivIntro = header.findViewById(R.id.iv_intro);
        ivNewGoods = header.findViewById(R.id.iv_new_goods);
        ivRecommend = header.findViewById(R.id.iv_recommend);
        ivRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PresentBoxActivity.class));
            }
        });

        ivPresent = header.findViewById(R.id.iv_present);
        ivPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RecommendActivity.class));
            }
        });
        ivNewGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewGoodsPurchaseActivity.class));
            }
        });

        ivExpress = header.findViewById(R.id.iv_express);
        iv_fenxiao = header.findViewById(R.id.iv_fenxiao);
        iv_jifen = header.findViewById(R.id.iv_jifen);
        iv_tuiguang = header.findViewById(R.id.iv_tuiguang);

        // Click listeners for the three pictures are attached only after this HOME_PIC request
        // returns and its datas array parses. On a null reply or a JSON error, the pictures never
        // get listeners.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String s = KsoapUtils.sendRequest(Constant.HOME_PIC);
                final List<String> list = new ArrayList<>();
                if (s != null) {
                    try {
                        JSONObject jo = new JSONObject(s);
                        final JSONArray array = jo.getJSONArray("datas");

                        for (int i = 0; i < array.length(); i++) {
                            // getString throws JSONException when an entry lacks HAS_ProductID,
                            // which skips the listener setup below.
                            list.add(array.getJSONObject(i).getString("HAS_ProductID"));
                        }
                        // The listeners are set on handlerimg's thread, not on this worker thread.
                        handlerimg.post(new Runnable() {
                            @Override
                            public void run() {
                                ivLeftpicHome.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // homePic is filled by setImg on another thread. Slot 0 is
                                        // the left picture, 1 the right, 2 the bottom. Only type
                                        // "1" opens a page; any other type ignores the click, as
                                        // does a click before homePic is filled.
                                        if (homePic != null && homePic.getDatas().get(0).getHAS_Type().equals("1")) {
                                            Intent intent = new Intent(getActivity(), HomeViewpagerActivity.class);
                                            intent.putExtra("homeview", homePic.getDatas().get(0).getHAS_Note());
                                            startActivity(intent);
                                        }
                                    }
                                });
                                ivRightpicHome.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (homePic != null && homePic.getDatas().get(1).getHAS_Type().equals("1")) {
                                            Intent intent = new Intent(getActivity(), HomeViewpagerActivity.class);
                                            intent.putExtra("homeview", homePic.getDatas().get(1).getHAS_Note());
                                            startActivity(intent);
                                        }
                                    }
                                });
                                ivBottompicHome.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (homePic != null && homePic.getDatas().get(2).getHAS_Type().equals("1")) {
                                            Intent intent = new Intent(getActivity(), HomeErWeiMaActivity.class);
                                            intent.putExtra("homeview", homePic.getDatas().get(2).getHAS_Note());
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }.start();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each of these starts a request and returns at once, so their replies, and the handler
        // messages they trigger, can arrive in any order.
        setImg();
        setBanner();
        setHomeList();
        setPingTaiShuoMing();
        setPeiSongShuoMing();
        setJiaMengShuoMing();
        setJiFenShuoMing();
        setMyTuiguang();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                setTextSwitcher();
            }
        };
        // The first run starts at once, then one runs every 300000 ms (5 × 60 × 1000). Each run
        // starts its own thread that spends 3 s per entry. A list of more than 100 entries (100 ×
        // 3 s = 300 s) is therefore still being shown when the next run begins.
        timer.schedule(task, 0, 5 * 60 * 1000);
        // Three goods per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        rvHomeGoods.setPullRefreshEnabled(true);
        rvHomeGoods.setLayoutManager(layoutManager);
        // Loading more is off, so only pull to refresh calls this listener; onLoadMore is left
        // empty.
        rvHomeGoods.setLoadingMoreEnabled(false);
        rvHomeGoods.setRefreshProgressStyle(22);
        rvHomeGoods.setLoadingMoreProgressStyle(7);
        rvHomeGoods.setArrowImageView(R.mipmap.iconfont_downgrey);
        rvHomeGoods.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // A refresh reloads only the goods and the banner. The three pictures, the ticker
                // and the shortcut tiles keep what they loaded first.
                setHomeList();
                setBanner();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    private void setTextSwitcher() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null reply skips this run and leaves the ticker as it was.
                String st = KsoapUtils.sendRequest("User_Count");
                if (st != null) {
                    Gson gson = new Gson();
                    // userCount is written here and read by textSwitcherHandler on its own thread,
                    // so each run replaces the list the handler indexes into.
                    userCount = gson.fromJson(st, UserCount.class);
                    // One pass over the list each run. The handler advances index and wraps
                    // it to 0.
                    for (int i = 0; i < userCount.getDatas().size(); i++) {
                        synchronized (this) {
                            textSwitcherHandler.sendEmptyMessage(0);
                            // About 3 s passes between steps: with 4 entries, the loop sends 4
                            // messages over roughly 12 s.
                            SystemClock.sleep(3000);
                        }
                    }
                    // textSwitcherHandler reads neither arg1 nor what, so this message moves the
                    // ticker one more step. Example with 3 entries, starting at index 0: the loop
                    // shows 0, 1 and 2, this message shows 0 again, and the next run begins at 1.
                    Message msg = Message.obtain();
                    msg.arg1 = 2;
                    msg.what = MSG_WHAT;
                    textSwitcherHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Shows the userCount entry at index in the switcher and that entry's number in tvMemberCount,
     * then moves index on by one.
     */
    private Handler textSwitcherHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An empty reply leaves the ticker as it was.
            if (userCount.getDatas().isEmpty()) {
                return;
            }
            String hp_tel = userCount.getDatas().get(index).getHP_Tel();
            String hp_role = userCount.getDatas().get(index).getHP_Role();
            String number = userCount.getDatas().get(index).getNumber();
            // The text is the role, a colon, the phone number, then a fixed suffix.
            textSwitcher.setText(hp_role+":"+hp_tel+"注册成功");
            tvMemberCount.setText("  会员总人数:"+number);

            index++;
            if (index == userCount.getDatas().size()) {
                index = 0;
            }
        }
    };

    /**
     * This method and the four below follow one pattern. Each calls Advertise_GGFL with a
     * different "type" property and attaches its tile's listener only after a non-null reply, so
     * taps before that do nothing. Each click reads the first entry of the parsed data.
     */
    private void setPingTaiShuoMing() {
        KsoapUtils.call(Constant.Advertise_GGFL, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Gson gson = new Gson();
                    final PingTaiShuoMing pingTaiShuoMing = gson.fromJson(result, PingTaiShuoMing.class);
                    ivIntro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), HomeViewpagerActivity.class);
                            // The first entry's note and name go out as the "homeview" and
                            // "hometitle" extras.
                            intent.putExtra("homeview", pingTaiShuoMing.getData().get(0).getHAS_Note());
                            intent.putExtra("hometitle", pingTaiShuoMing.getData().get(0).getHA_Name());
                            startActivity(intent);
                        }
                    });
                }
            }
        }, new Property("type", "平台说明"));
    }

    /**
     * Same pattern for ivExpress, which opens HomePeiSongActivity.
     */
    private void setPeiSongShuoMing() {
        KsoapUtils.call(Constant.Advertise_GGFL, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Gson gson = new Gson();
                    final PingTaiShuoMing pingTaiShuoMing = gson.fromJson(result, PingTaiShuoMing.class);
                    ivExpress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), HomePeiSongActivity.class);
                            intent.putExtra("homeview", pingTaiShuoMing.getData().get(0).getHAS_Note());
                            intent.putExtra("hometitle", pingTaiShuoMing.getData().get(0).getHA_Name());
                            startActivity(intent);
                        }
                    });
                }
            }
        }, new Property("type", "配送说明"));
    }

    /**
     * Same pattern for iv_fenxiao, which opens HomeViewpagerActivity.
     */
    private void setJiaMengShuoMing() {
        KsoapUtils.call(Constant.Advertise_GGFL, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Gson gson = new Gson();
                    final PingTaiShuoMing pingTaiShuoMing = gson.fromJson(result, PingTaiShuoMing.class);
                    iv_fenxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), HomeViewpagerActivity.class);
                            intent.putExtra("homeview", pingTaiShuoMing.getData().get(0).getHAS_Note());
                            intent.putExtra("hometitle", pingTaiShuoMing.getData().get(0).getHA_Name());
                            startActivity(intent);
                        }
                    });
                }
            }
        }, new Property("type", "加盟说明"));
    }

    /**
     * Same pattern for iv_jifen, which opens HomeViewpagerActivity.
     */
    private void setJiFenShuoMing() {
        KsoapUtils.call(Constant.Advertise_GGFL, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Gson gson = new Gson();
                    final PingTaiShuoMing pingTaiShuoMing = gson.fromJson(result, PingTaiShuoMing.class);
                    iv_jifen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), HomeViewpagerActivity.class);
                            intent.putExtra("homeview", pingTaiShuoMing.getData().get(0).getHAS_Note());
                            intent.putExtra("hometitle", pingTaiShuoMing.getData().get(0).getHA_Name());
                            startActivity(intent);
                        }
                    });
                }
            }
        }, new Property("type", "积分说明"));
    }

    /**
     * Same pattern for iv_tuiguang, which also passes the first entry's image as "hometuishare".
     */
    private void setMyTuiguang() {
        KsoapUtils.call(Constant.Advertise_GGFL, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Gson gson = new Gson();
                    final PingTaiShuoMing pingTaiShuoMing = gson.fromJson(result, PingTaiShuoMing.class);
                    iv_tuiguang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MyTuiguangActivity.class);
                            intent.putExtra("homeview", pingTaiShuoMing.getData().get(0).getHAS_Note());
                            intent.putExtra("hometitle", pingTaiShuoMing.getData().get(0).getHA_Name());
                            intent.putExtra("hometuishare", pingTaiShuoMing.getData().get(0).getHAS_Image());
                            startActivity(intent);
                        }
                    });
                }
            }
        }, new Property("type", "我的推广"));
    }

    /**
     * 加载图片
     */
    private void setImg() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // homePic is shared with the picture listeners set in InitViewBinding. A click
                // counts only once the assignment below has run.
                String st = KsoapUtils.sendRequest(Constant.HOME_PIC);
                if (st != null) {
                    Gson gson = new Gson();
                    // handler reads slots 0, 1 and 2, so this reply needs at least three entries.
                    homePic = gson.fromJson(st, HomeBanner.class);
                    Message msg = Message.obtain();
                    msg.arg1 = 1;
                    msg.what = MSG_WHAT;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    SimpleImageBanner sib;

    /**
     * 加载滚动图
     */
    private void setBanner() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // On a null reply no message is sent, so the banner keeps what it last showed.
                String st = KsoapUtils.sendRequest(Constant.HOME_BANNER);
                if (st != null) {
                    Gson gson = new Gson();
                    homeBanner = gson.fromJson(st, HomeBanner.class);
                    Log.i("TAG", "onItemClick:-------homeBanner---------- " + st);
                    Message msg = Message.obtain();
                    msg.arg1 = 1;
                    msg.what = MSG_WHAT;
                    bannerHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * 加载宝贝
     */
    private void setHomeList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String st = KsoapUtils.sendRequest(Constant.HOME_GOODS);
                if (st != null) {
                    Gson gson = new Gson();
                    homeGoods = gson.fromJson(st, HomeGoods.class);
                }
                // Sent on a failed request too, so a pull to refresh always ends.
                Message msg = Message.obtain();
                msg.arg1 = 2;
                msg.what = MSG_WHAT;
                goodsHandler.sendMessage(msg);
            }
        }).start();
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply after the screen is gone has nothing to load into.
            if (getActivity() == null) {
                return;
            }

            // Glide.with(getActivity()) ties each load to the activity's lifecycle, and a later
            // reply replaces the image in the same view.
            Glide.with(getActivity()).load(homePic.getDatas().get(0).getHAS_Image()).into(ivLeftpicHome);
            Glide.with(getActivity()).load(homePic.getDatas().get(1).getHAS_Image()).into(ivRightpicHome);

            // fitCenter scales the bottom picture to fit inside its view while keeping its aspect
            // ratio.
            Glide.with(getActivity()).load(homePic.getDatas().get(2).getHAS_Image()).fitCenter()
                    .into(ivBottompicHome);


        }
    };
    /**
     * Rebuilds the banner from homeBanner on each message, so a refresh replaces all slides and
     * restarts scrolling.
     */
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sib.setSource(getBannerList()).startScroll();
            // homeBanner is read at click time, and the slides follow getBannerList's order, so
            // position i is entry i of the newest reply.
            sib.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    // Type "3" posts a sticky GoodsIdEvent with the product id before starting
                    // GoodsDetailsActivity, so the event is waiting when that screen registers
                    // with EventBus. Any other type opens the note page.
                    if (homeBanner.getDatas().get(position).getHAS_Type().equals("3")) {
                        EventBus.getDefault().postSticky(new GoodsIdEvent(homeBanner.getDatas().get(position).getHAS_ProductID()));
                        startActivity(new Intent(getActivity(), GoodsDetailsActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), HomeViewpagerActivity.class);
                        intent.putExtra("homeview", homeBanner.getDatas().get(position).getHAS_Note());
                        startActivity(intent);
                    }
                }
            });

        }
    };

    private Handler goodsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the refresh indicator first, including when the request failed.
            rvHomeGoods.refreshComplete();

            if (homeGoods != null) {
                // A new adapter replaces the grid each time. After a failed request, homeGoods
                // still holds the previous reply, so the old list is set again.
                rvHomeGoods.setAdapter(new HomeGoodsAdapter(homeGoods.getDatas(), getActivity()));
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
        // Stops future ticker runs. A ticker thread that is already running finishes its loop.
        timer.cancel();
    }

    /**
     * Builds one BannerItem per banner entry, in datas order, with only imgUrl set. An empty datas
     * gives an empty list.
     */
    public ArrayList<BannerItem> getBannerList() {
        ArrayList<BannerItem> list = new ArrayList<>();
        for (int i = 0; i < homeBanner.getDatas().size(); i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = homeBanner.getDatas().get(i).getHAS_Image();
            list.add(item);
        }
        return list;
    }

    /**
     * HomeFragment$$ViewBinder wires this to the search icon through ButterKnife's
     * DebouncingOnClickListener.
     */
    @OnClick(R.id.iv_search_home)
    public void onClick() {
        startActivity(new Intent(getActivity(), SearchResultActivity.class));
    }
}
