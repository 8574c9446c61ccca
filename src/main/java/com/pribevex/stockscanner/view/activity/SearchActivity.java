/*
 * Loads the app's default stock file once into symbol/name maps. It then filters them again on
 * every text change and hands the matches to the adapter. The empty query at start shows every
 * stock, because every string starts with and contains the empty string.
 */
package com.pribevex.stockscanner.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.baseutils.ServerRequest;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.view.adapter.RowAdapter;
import com.pribevex.stockscanner.view.fragment.ScreenerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The bundled stocks of this app, narrowed to those whose symbol starts with, or whose name holds,
 * what the user types.
 */
public class SearchActivity extends PageActivity {

    private final RowAdapter adapter = new RowAdapter(null);
    private List<Map<String, String>> stocks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPage("Search", adapter);
        // Every map must hold both "symbol" and "name"; show calls methods on both values, so a
        // missing key throws NullPointerException.
        stocks = ServerRequest.rows(ScreenerFragment.getJson(this, PackageInfoUtil.getDefaultStockFile()));
        EditText input = findViewById(R.id.page_input);
        input.setVisibility(View.VISIBLE);
        input.setHint("Symbol or name");
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means spaces typed around a query do not stop matches.
                show(s.toString().trim());
            }
        });
        show("");
    }

    private void show(String query) {
        // Symbols are matched by prefix in upper case and names by substring in lower case. For
        // query "ap", "AAPL" fails the prefix test ("AP"), but a name holding "ap" still matches.
        // Locale.US keeps the case mapping independent of the device language.
        String symbol = query.toUpperCase(Locale.US);
        String name = query.toLowerCase(Locale.US);
        List<String[]> rows = new ArrayList<>();
        for (Map<String, String> stock : stocks) {
            if (stock.get("symbol").startsWith(symbol) || stock.get("name").toLowerCase(Locale.US).contains(name)) {
                rows.add(new String[]{stock.get("symbol"), stock.get("name")});
            }
        }
        adapter.setRows(rows);
    }
}
