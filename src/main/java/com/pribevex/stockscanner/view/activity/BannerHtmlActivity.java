package com.pribevex.stockscanner.view.activity;

import android.os.Bundle;

import com.pribevex.stockscanner.view.activity.more.WebsActivity;

/**
 * The bundled page for the banner page in extra "item": 0 how the premium screener works, 1 to 7
 * its scenarios in the banner's order.
 */
public class BannerHtmlActivity extends WebsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("TITLE", "Premium Screener")
                .putExtra("URL", "file:///android_asset/banner/" + getIntent().getIntExtra("item", 0) + ".html");
        super.onCreate(savedInstanceState);
    }
}
