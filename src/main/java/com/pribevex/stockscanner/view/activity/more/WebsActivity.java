/*
 * Reuses the activity_page layout as a web page. It hides the list, shows the WebView and loads
 * the intent's "URL" extra under the "TITLE" extra.
 */
package com.pribevex.stockscanner.view.activity.more;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevex.stockscanner.R;

/**
 * The page at extra "URL" under the title in extra "TITLE".
 */
public class WebsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra("TITLE"));
        // Hiding the list leaves the page area to the WebView.
        findViewById(R.id.page_rec).setVisibility(View.GONE);
        WebView webView = findViewById(R.id.page_web);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
