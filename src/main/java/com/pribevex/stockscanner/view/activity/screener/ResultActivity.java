/*
 * Runs one screener. It builds the scan request from the intent's filter and signal strings and
 * fetches it through ServerRequest. Each returned stock becomes a row of symbol and name over
 * price, change and volume.
 */
package com.pribevex.stockscanner.view.activity.screener;

import android.net.Uri;
import android.os.Bundle;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.baseutils.ServerRequest;
import com.pribevex.stockscanner.view.activity.PageActivity;
import com.pribevex.stockscanner.view.adapter.RowAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stocks that the scan server returns for the screener's filters "f" and signal "s", under the
 * title "name".
 */
public class ResultActivity extends PageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RowAdapter adapter = new RowAdapter(null);
        setupPage(getIntent().getStringExtra("name"), adapter);
        // Uri.encode escapes the separators inside the codes, so f = "p1,v2" is sent as "p1%2Cv2".
        String url = getString(R.string.scan_url) + "?f=" + Uri.encode(getIntent().getStringExtra("f"))
                + "&s=" + Uri.encode(getIntent().getStringExtra("s"));
        ServerRequest.get(url, body -> {
            List<String[]> rows = new ArrayList<>();
            for (Map<String, String> stock : ServerRequest.rows(body)) {
                rows.add(new String[]{stock.get("symbol") + "  " + stock.get("name"),
                        "$" + stock.get("price") + "   " + stock.get("change") + "%   vol " + stock.get("volume")});
            }
            // The list stays empty until the server answer arrives and this callback fills it.
            adapter.setRows(rows);
        });
    }
}
