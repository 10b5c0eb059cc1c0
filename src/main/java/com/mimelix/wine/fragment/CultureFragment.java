/*
 * Shows wine culture articles as a header of three featured entries followed by a paged list of
 * the rest. getCultureInfo requests page 1 from the WINE_CULTURE service. It fills the three
 * header slots from entries 0 to 2 and builds CultureAdapter from entries 3 onward. It then hooks
 * Mylistview's load event, which requests pageIndex, appends those entries and advances pageIndex.
 * Tapping a header slot or a list row opens CultureActivity with that entry's HJC_Note. Paged
 * replies append to cultureAdapter, which exists only after the page 1 reply has been parsed.
 */
package com.mimelix.wine.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.CultureActivity;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.model.WineCulture;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.widgets.Mylistview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CultureFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private JSONObject object;
    private LinearLayout culture_ll3;
    private WineCulture wl;
    private RelativeLayout culture_rl1, culture_rl2;
    private TextView tv_name_culture1, tv_name_culture2, tv_name_culture3,
            tv_date1, tv_date2, tv_date3, tv_people1, tv_people2, tv_people3;
    /**
     * Entries of the page 1 reply; slots 0 to 2 fill the header and the rest fill the list.
     */
    private JSONArray datas;
    private ImageView iv1, iv2, iv3;
    private Mylistview culture_lv;
    private CultureAdapter cultureAdapter;
    private Handler handler = new Handler();
    private Typeface typeface;
    /**
     * Next page to request. Page 1 comes from getCultureInfo, so paging starts at 2, and it
     * advances after any non-null reply.
     */
    int pageIndex = 2;
    private int pagecount = 3;// 3条项目就开启分页加载

    public static CultureFragment getInstance(String title) {
        return new CultureFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The list is the root view; the featured block is inflated separately and added as a
        // header, so adapter rows appear below it.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.listview, container, false);
        culture_lv = root.findViewById(R.id.culture_lv);

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fr_culture, null, false);
        culture_lv.addHeaderView(header);

        culture_rl1 = header.findViewById(R.id.culture_rl1);
        culture_rl2 = header.findViewById(R.id.culture_rl2);
        culture_ll3 = header.findViewById(R.id.culture_ll3);
        iv1 = header.findViewById(R.id.iv_culture1);
        iv2 = header.findViewById(R.id.iv_culture2);
        iv3 = header.findViewById(R.id.iv_culture3);
        tv_name_culture1 = header.findViewById(R.id.tv_name_culture1);
        tv_name_culture2 = header.findViewById(R.id.tv_name_culture2);
        tv_name_culture3 = header.findViewById(R.id.tv_name_culture3);
        tv_date1 = header.findViewById(R.id.tv_date1);
        tv_date2 = header.findViewById(R.id.tv_date2);
        tv_date3 = header.findViewById(R.id.tv_date3);
        tv_people1 = header.findViewById(R.id.tv_people1);
        tv_people2 = header.findViewById(R.id.tv_people2);
        tv_people3 = header.findViewById(R.id.tv_people3);
        wl = new WineCulture();
        return root;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // createFromAsset throws if the font file is not present under assets.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/kaiti.ttf");

        // Runs after onCreateView, because the callbacks write into the views found there.
        getCultureInfo();
    }

    private void getCultureInfo() {

        // The paging setup after this call runs as soon as it returns, not inside the reply.
        KsoapUtils.call(Constant.WINE_CULTURE, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A reply after the screen is gone is dropped.
                if (result != null && getActivity() != null) {
                    Log.i("TAG", "callBack: ------CultureFragment-------" + result);
                    try {
                        object = new JSONObject(result);

                        // A missing isok or datas key throws JSONException, which the catch below
                        // logs, leaving the screen unfilled; any isok other than "true" leaves it
                        // unfilled too.
                        String isok = object.getString("isok");
                        if (isok.equals("true")) {
                            datas = object.getJSONArray("datas");

                            // Slots 0, 1 and 2 are fixed. A reply with fewer than three entries
                            // throws at getJSONObject, so the rows list is never built either.
                            final JSONObject jsonObject = datas.getJSONObject(0);
                            Glide.with(getActivity())
                                    .load(jsonObject.getString("HJC_Image"))
                                    .into(iv1);
                            tv_name_culture1.setText(jsonObject.getString("HJC_Title"));
                            tv_date1.setText(jsonObject.getString("HJC_Date"));
                            tv_people1.setText(jsonObject.getString("HJC_People"));

                            // The entry is captured final, so its note is read when the slot is
                            // tapped.
                            culture_rl1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(getActivity(), CultureActivity.class);
                                        intent.putExtra("culture", jsonObject.getString("HJC_Note"));
                                        startActivity(intent);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            final JSONObject jsonObject2 = datas.getJSONObject(1);
                            Glide.with(getActivity())
                                    .load(jsonObject2.getString("HJC_Image"))
                                    .into(iv2);
                            tv_name_culture2.setText(jsonObject2.getString("HJC_Title"));
                            tv_date2.setText(jsonObject2.getString("HJC_Date"));
                            tv_people2.setText(jsonObject2.getString("HJC_People"));

                            culture_rl2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(getActivity(), CultureActivity.class);
                                        intent.putExtra("culture", jsonObject2.getString("HJC_Note"));
                                        startActivity(intent);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            final JSONObject jsonObject3 = datas.getJSONObject(2);
                            Glide.with(getActivity())
                                    .load(getpath(jsonObject3.getString("HJC_Image")))
                                    .into(iv3);
                            tv_name_culture3.setText(jsonObject3.getString("HJC_Title"));
                            tv_date3.setText(jsonObject3.getString("HJC_Date"));
                            tv_people3.setText(jsonObject3.getString("HJC_People"));
                            culture_ll3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(getActivity(), CultureActivity.class);
                                        intent.putExtra("culture", jsonObject3.getString("HJC_Note"));
                                        startActivity(intent);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            List<WineCulture> list = new ArrayList<>();
                            // Starts at 3 because the first three entries went to the header; a
                            // reply with exactly three entries leaves the list empty.
                            for (int i = 3; i < datas.length(); i++) {
                                JSONObject datasJSONObject = datas.getJSONObject(i);
                                String hjc_image = (datasJSONObject.getString("HJC_Image"));
                                String hjc_title = (datasJSONObject.getString("HJC_Title"));
                                String hjc_date = (datasJSONObject.getString("HJC_Date"));
                                String hjc_people = (datasJSONObject.getString("HJC_People"));
                                String hjc_note = (datasJSONObject.getString("HJC_Note"));
                                String hjc_del = (datasJSONObject.getString("HJC_Del"));
                                // Every field uses getString, so one entry missing a key throws,
                                // ends this loop and skips the adapter, though the header is
                                // already filled.
                                String page = (datasJSONObject.getString("Page"));

                                WineCulture wineCulture = new WineCulture(hjc_title, hjc_note, hjc_people, hjc_date, hjc_del, page, hjc_image);
                                list.add(wineCulture);

                            }
                            // The local list becomes the adapter's backing list, and later pages
                            // append to it.
                            cultureAdapter = new CultureAdapter(list);
                            culture_lv.setAdapter(cultureAdapter);


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }


        }, new Property("Page", 1));


        //开启分页加载功能
        culture_lv.setLoadcount(pagecount);
        //监听分页加载事件
        culture_lv.setOnloadlistener(new Mylistview.Onloadlistener() {
            // Mylistview calls this when it wants more rows; each call requests the current
            // pageIndex.
            @Override
            public void onLoad() {
                KsoapUtils.call(Constant.WINE_CULTURE, new KsoapUtils.soapCallBack() {
                    @Override
                    public void callBack(String result) {
                        // A failed call only ends the loading; the same page is asked for next.
                        if (result == null) {
                            culture_lv.stopload();
                            return;
                        }
                        // Gets only the entries that parse, because the inner catch skips a bad
                        // entry and keeps the rest.
                        List<WineCulture> list = new ArrayList<>();

                        try {
                            JSONObject load_object = new JSONObject(result);

                            String isok = load_object.getString("isok");
                            // If isok is not "true", the list stays empty, but pageIndex still
                            // advances below.
                            if (isok.equals("true")) {
                                final JSONArray load_datas = load_object.getJSONArray("datas");
                                for (int i = 0; i < load_datas.length(); i++) {

                                    try {
                                        JSONObject datasJSONObject = load_datas.getJSONObject(i);
                                        String hjc_image = (datasJSONObject.getString("HJC_Image"));
                                        String hjc_title = (datasJSONObject.getString("HJC_Title"));
                                        String hjc_date = (datasJSONObject.getString("HJC_Date"));
                                        String hjc_people = (datasJSONObject.getString("HJC_People"));
                                        String hjc_note = (datasJSONObject.getString("HJC_Note"));
                                        String hjc_del = (datasJSONObject.getString("HJC_Del"));
                                        String page = (datasJSONObject.getString("Page"));

                                        WineCulture wineCulture = new WineCulture(hjc_title, hjc_note, hjc_people, hjc_date, hjc_del, page, hjc_image);
                                        list.add(wineCulture);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Runs even for an empty list and needs cultureAdapter from the page 1
                        // reply.
                        cultureAdapter.addAll(list);
                        culture_lv.stopload();
                        // The post-increment passes the page just loaded, then moves on: after
                        // page 2 arrives, setOncount gets 2 and pageIndex becomes 3.
                        culture_lv.setOncount(pageIndex++);

                    }
                }, new Property("Page", pageIndex));
            }
        });
    }

    /**
     * Returns image without its last character, so a 10-character string gives its first 9. An
     * empty string throws StringIndexOutOfBoundsException because the end index would be -1.
     */
    private String getpath(String image) {
        return image.substring(0, image.length() - 1);
    }

    /**
     * Backs the rows below the header; positions index into winelist, and each item id equals its
     * position.
     */
    class CultureAdapter extends BaseAdapter {
        List<WineCulture> winelist = new ArrayList<>();

        public CultureAdapter(List<WineCulture> winelist) {
            // Stores the caller's list rather than a copy, so addAll grows that same list. The
            // initializer's list is discarded.
            this.winelist = winelist;
        }

        public void addAll(List<WineCulture> wlist) {
            winelist.addAll(wlist);
            // Makes the list redraw with the appended rows.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return winelist.size();
        }

        @Override
        public Object getItem(int position) {
            return winelist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // A new row inflates culture_item and caches its views in a ViewHolder set as the tag;
            // a recycled row reuses that tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.culture_item, null);
                viewHolder.iv = convertView.findViewById(R.id.iv_culture);
                viewHolder.hjc_title = convertView.findViewById(R.id.tv_name_culture);
                viewHolder.hjc_date = convertView.findViewById(R.id.tv_date);
                viewHolder.hjc_people = convertView.findViewById(R.id.tv_people);
                viewHolder.rll = convertView.findViewById(R.id.rl_culture_item);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // Every field is set on each call, because a recycled row still shows another entry's
            // data.
            final WineCulture culture = winelist.get(position);
            Log.i("TAG", "getView: ---------------------" + position);
            Glide.with(getActivity())
                    .load(getpath(culture.getHJC_Image()))
                    .into(viewHolder.iv);

            viewHolder.hjc_title.setText(culture.getHJC_Title());
            viewHolder.hjc_date.setText(culture.getHJC_Date());
            viewHolder.hjc_people.setText(culture.getHJC_People());

            // A new listener on each bind captures this position's entry and replaces the one left
            // from the row's previous entry.
            viewHolder.rll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String hjc_note = culture.getHJC_Note();
                    Intent intent = new Intent(getActivity(), CultureActivity.class);
                    intent.putExtra("culture", hjc_note);
                    Log.i("TAG", "callBack: -----------------------" + (hjc_note));
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Holds one row's looked-up views, so a recycled row skips findViewById.
         */
        class ViewHolder {
            ImageView iv;
            RelativeLayout rll;
            TextView hjc_title, hjc_date, hjc_people;
        }
    }
}
