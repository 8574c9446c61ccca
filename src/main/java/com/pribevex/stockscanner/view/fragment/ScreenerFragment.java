/*
 * Builds the Screener tab: a list of built-in screener categories parsed from a bundled JSON
 * asset, an eight-page banner introducing the premium screeners, and a list of the user's saved
 * screeners read from the "save_sp" preferences. initView looks up the views and stores them in
 * fields, and initData then fills the category list, banner and buttons through those fields, so
 * initData needs initView to have run first. onStart rebuilds the saved list each time the
 * fragment starts and resets static fields on CreateNameAdapter and SubCategoryActivity. Taps open
 * the create, premium, result, banner detail and search activities and report an analytics event.
 */
package com.pribevex.stockscanner.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.BaseFragment;
import com.pribevex.stockscanner.base.BasePresenter;
import com.pribevex.stockscanner.model.bean.SaveBeen;
import com.pribevex.stockscanner.model.bean.ScreenerListBean;
import com.pribevex.stockscanner.model.bean.TextBannerBean;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.activity.BannerHtmlActivity;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.SearchActivity;
import com.pribevex.stockscanner.view.activity.screener.CreateActivity;
import com.pribevex.stockscanner.view.activity.screener.PremuimActivity;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;
import com.pribevex.stockscanner.view.adapter.CreateNameAdapter;
import com.pribevex.stockscanner.view.adapter.SaveAdapter;
import com.pribevex.stockscanner.view.adapter.ScreenerTitleAdapter;
import com.pribevex.stockscanner.view.adapter.TextBannerAdapter;
import com.pribevex.stockscanner.view.customize.MyTextView;
import com.pribevex.stockscanner.view.customize.deleteitem.DeleteRecyclerView;
import com.pribevex.stockscanner.view.customize.deleteitem.OnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenerFragment extends BaseFragment {

    private RecyclerView scrRec;
    private ScreenerTitleAdapter screenerTitleAdapter;
    private List<ScreenerListBean> screenerListBeans;
    private MyTextView createBut;
    private boolean started = true;
    private DeleteRecyclerView saveRec;
    private SaveAdapter saveAdapter;
    /**
     * Created once in initView and refilled in place by onStart; the saved-list click handlers
     * index into it by adapter position.
     */
    private ArrayList<SaveBeen> saveBeens;
    private Banner banner;
    private Button go_but;
    private Button next_but;
    private Button go_premium;
    /**
     * Scratch fields that only hold the key and split value of the entry currently being read in
     * the onStart loop.
     */
    private String saveKey;
    private String saveValues[];
    /**
     * Filled with the eight banner pages by textBanner.
     */
    private List<TextBannerBean> textBannerBeans = new ArrayList<>();


    @Override
    protected void initView() {
        super.initView();
        scrRec = getView().findViewById(R.id.screener_rec);
        saveRec = getView().findViewById(R.id.save_rec);
        createBut = getView().findViewById(R.id.create_new_screener);
        banner = getView().findViewById(R.id.scr_banner);
        go_but = getView().findViewById(R.id.ban_go_but);
        next_but = getView().findViewById(R.id.ban_next_but);
        go_premium = getView().findViewById(R.id.src_premium_but);
        saveBeens = new ArrayList<>();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_screener;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        initTitle("Screener");
        // The asset must parse to a non-empty list, because the log line below reads element 0.
        screenerListBeans = analysisJson("screener.json");

        Log.e("TAG", "screener: " + screenerListBeans.get(0).getTitle());
        // Overrides the default layout params, which wrap both width and height, so that item
        // views without their own params fill the list width.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scrRec.setLayoutManager(layoutManager);
        screenerTitleAdapter = new ScreenerTitleAdapter(getContext());
        scrRec.setAdapter(screenerTitleAdapter);
        screenerTitleAdapter.setData(screenerListBeans);
        screenerTitleAdapter.notifyDataSetChanged();
        createBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // Only when UtilTools.isFastClick() returns true are the create screen opened and
                // the "custom" event logged.
                if (UtilTools.isFastClick()) {
                    Intent intent = new Intent(getContext(), CreateActivity.class);
                    startActivity(intent);
                    map.put("scr","custom");
                    Analytic.onEvent(getContext(),"click_screener",map);
                }

            }
        });
        // Runs after the category list is set up; it fills the banner and wires the banner's go
        // and next buttons.
        textBanner();
        go_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the create and search buttons, this one skips the isFastClick check and
                // opens the premium screen on every tap.
                Map map = new HashMap<>();
                Intent intent = new Intent(getContext(), PremuimActivity.class);
                startActivity(intent);
                map.put("scr","premiumscreener");
                Analytic.onEvent(getContext(),"click_screener",map);
            }
        });
    }

    private void textBanner() {
        TextBannerBean textBannerBean0 = new TextBannerBean(" ", "How Premium Screener Works?", "Premium Screener contain 7 different scenarios, please click \"Next\" or of each scenario and learn how to use each one!\n\n\n");
        TextBannerBean textBannerBean1 = new TextBannerBean("res://mipmap/" + R.mipmap.banner_pre_market_gainer, "Pre Market Gainer", "Pre Marekt Mover Screener scans over 7000+ stocks and let you know big move stocks before market open\n\n\n");
        TextBannerBean textBannerBean2 = new TextBannerBean("res://mipmap/" + R.mipmap.banner_monsters, "Monsters", "Monsters Screener focus on the stocks with healthy company profile plus recent volume starts to spike, which is a good sign before huge moves\n\n\n");
        TextBannerBean textBannerBean3 = new TextBannerBean("res://mipmap/" + R.mipmap.banner_hot_stocks, "Hot Stocks", "Hot Stocks focus on the stocks with great fundamental profile and show unusual buying activity by \"smart money\"\n\n\n");
        TextBannerBean textBannerBean4 = new TextBannerBean("res://mipmap/" + R.mipmap.banner_top_mover, "Top Mover", "Top Mover focus on bullish stocks which just IPO within 3 years and relatively stronger than market index\n\n\n");
        TextBannerBean textBannerBean5 = new TextBannerBean("res://mipmap/" + R.mipmap.banner_breakout, "Breakout", "Breakout screener focus on stocks is about to breakout recent highs soon with good price action and volume\n\n\n");
        TextBannerBean textBannerBean6 = new TextBannerBean("res://mipmap/" + R.mipmap.banner_best_mover, "Best Mover", "Best Mover focus on stocks over $10 with great volume and institution players\n\n\n");
        TextBannerBean textBannerBean7 = new TextBannerBean("res://mipmap/" + R.mipmap.banner_pre_market_loser, "Pre Market Loser", "Pre Marekt Mover Screener will let you know stock losers with bad news, which is good for short trading players\n\n\n");
        textBannerBeans.add(textBannerBean0);
        textBannerBeans.add(textBannerBean1);
        textBannerBeans.add(textBannerBean2);
        textBannerBeans.add(textBannerBean3);
        textBannerBeans.add(textBannerBean4);
        textBannerBeans.add(textBannerBean5);
        textBannerBeans.add(textBannerBean6);
        textBannerBeans.add(textBannerBean7);
        banner.addBannerLifecycleObserver(getActivity())
                .setAdapter(new TextBannerAdapter(textBannerBeans))
                .setIndicator(new CircleIndicator(getContext()));
        // Autoplay is off, so the page changes only when the user swipes or presses the next
        // button.
        banner.isAutoLoop(false);
        // One map is created per textBanner call and shared by both button listeners, so its
        // entries carry over between clicks.
        Map map = new HashMap<>();
        go_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner's current item value is passed as the "item" extra for the detail
                // screen to pick its content.
                int number = banner.getCurrentItem();
                Intent intent = new Intent(getContext(), BannerHtmlActivity.class);
                intent.putExtra("item", number);
                startActivity(intent);
                map.put("scr","premiumscreener");
                map.put("scr","example");
                Analytic.onEvent(getContext(),"click_screener",map);
            }
        });
        next_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = banner.getCurrentItem();
                // Moves the banner one item forward from the current one.
                banner.setCurrentItem(number+1);
                map.put("scr","premiumscreener");
                map.put("scr","next");
                Analytic.onEvent(getContext(),"click_screener",map);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the static selection list and the static subtitle so that a new screener starts
        // with empty state.
        CreateNameAdapter.selectData.clear();
        started = true;
        SubCategoryActivity.subTitle = "";

        //save list
        saveBeens.clear();

        // Reads every entry of the "save_sp" preferences; each key is a screener name and each
        // value a ';'-joined string.
        Map<String, ?> saved = SPUtils.getAll(getContext(), "save_sp");

        //遍历 saved 读取出name和value
        if (saved.size() != 0) {
            //使用entrySet()来遍历
            for (Map.Entry<String, ?> entry : saved.entrySet()) {
                saveKey = entry.getKey();
                // Each stored value must contain at least one ';'; for "a;b;c", part 0 "a" becomes
                // fParams, part 1 "b" becomes sParams and "c" is ignored.
                saveValues = entry.getValue().toString().split(";");

                SaveBeen saveBeen = new SaveBeen();

                saveBeen.setName(saveKey);
                saveBeen.setfParams(saveValues[0]);
                saveBeen.setsParams(saveValues[1]);

                saveBeens.add(saveBeen);

            }
            // A new adapter over the refilled list is built on each start; when the preferences
            // are empty, the layout manager and adapter are left as they were.
            saveRec.setLayoutManager(new LinearLayoutManager(getContext()));
            saveAdapter = new SaveAdapter(getContext(), saveBeens);
            saveRec.setAdapter(saveAdapter);
        }

        //跳转以及删除功能
        saveRec.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Map<String, String> map = new HashMap<>();
                if (UtilTools.isFastClick()) {
                    Intent intent = new Intent(getContext(), ResultActivity.class);
                    // Passes the saved name and both parameter strings under the keys "name", "f"
                    // and "s".
                    intent.putExtra("name", saveBeens.get(position).getName());
                    intent.putExtra("f", saveBeens.get(position).getfParams());
                    intent.putExtra("s", saveBeens.get(position).getsParams());

                    getContext().startActivity(intent);
                    Log.e("TAG", "jump1: " + saveBeens.get(position).getName());
                    map.put("scr","myscreener");
                    Analytic.onEvent(getContext(),"click_screener",map);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                Log.e("TAG", "del2: " + saveBeens.get(position).getName());
                //从SharedPreferences删除
                SPUtils.remove(getContext(), "save_sp", saveBeens.get(position).getName());
                //局部刷新
                saveAdapter.removeItem(position);
                Log.e("TAG", "del index: " + position);
            }
        });
    }

    /**
     * Reads the asset text through getJson and has Gson parse it; the anonymous TypeToken subclass
     * keeps the List<ScreenerListBean> element type, which a plain class literal would lose.
     */
    public List<ScreenerListBean> analysisJson(String fileName) {
        //转json为String
        String json = getJson(getContext(), fileName);

        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<List<ScreenerListBean>>() {
                }.getType());
    }

    // 将json转成String
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            // Decodes the asset bytes as UTF-8.
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();

    }

    @Override
    public void onStop() {
        // Marks the fragment as stopped after the base class handles the stop.
        super.onStop();

        started = false;
    }

    /**
     * Sets the title text and wires the title bar's menu icon and search icon; the menu icon is
     * looked up from the fragment root rather than the title bar view.
     */
    private void initTitle(String title) {
        View view = getView().findViewById(R.id.title_bar);
        TextView name = view.findViewById(R.id.title_bar_name);
        ImageView more = getView().findViewById(R.id.more_option);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pane layout through a static call on MainActivity.
                MainActivity.openPaneLayout();
            }
        });
        name.setText(title);
        ImageView searchBut = view.findViewById(R.id.search_but);
        searchBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens only when isFastClick passes, and the "click_research" event is
                // logged without extra parameters.
                if (UtilTools.isFastClick()) {
                    startActivity(new Intent(getContext(), SearchActivity.class));
                    Analytic.onEvent(getContext(),"click_research");
                }

            }
        });
    }
}
