/*
 * Gates the premium screener list on SCREENER permission. Without it, the activity routes to the
 * member screen with a trace source and closes. With it, Gson parses premium_screener.json into
 * screener beans for a ScreenerTitleAdapter, whose taps open results.
 */
package com.pribevex.stockscanner.view.activity.screener;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevex.stockscanner.model.bean.ScreenerListBean;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.view.activity.PageActivity;
import com.pribevex.stockscanner.view.adapter.ScreenerTitleAdapter;
import com.pribevex.stockscanner.view.fragment.ScreenerFragment;

import java.util.List;

/**
 * The premium screeners, for a user with SCREENER permission; any other user is sent to the member
 * screen for SCREENER.
 */
public class PremuimActivity extends PageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PremiumMemberSP.getPayInstance().isHasPermission(PremiumMemberPurchaseType.SCREENER)) {
            TraceContext context = new TraceContext();
            context.setSource("source_premium_screener");
            MemberRouter.open(this, PremiumMemberPurchaseType.SCREENER, context, null);
            // finish does not end onCreate, so the return is what stops the list set-up from
            // running for a user without permission.
            finish();
            return;
        }
        ScreenerTitleAdapter adapter = new ScreenerTitleAdapter(this);
        setupPage("Premium Screener", adapter);
        // The TypeToken carries the List element type at runtime, so Gson builds ScreenerListBean
        // objects rather than generic maps.
        List<ScreenerListBean> screeners = new Gson().fromJson(
                ScreenerFragment.getJson(this, "premium_screener.json"),
                new TypeToken<List<ScreenerListBean>>() {
                }.getType());
        adapter.setData(screeners);
    }
}
