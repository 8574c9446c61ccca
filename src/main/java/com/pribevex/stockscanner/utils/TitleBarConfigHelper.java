/*
 * Wires the title bar shared by the signal fragments. Both buttons reach into other screens: the
 * drawer held by MainActivity and the search activity.
 */
package com.pribevex.stockscanner.utils;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.SearchActivity;

public class TitleBarConfigHelper {

    /** Shows the view's title bar with the title: more opens the side menu, search the stock search. */
    public static void configureSignalTitleBar(Fragment fragment, View view, String title) {
        View bar = view.findViewById(R.id.title_bar);
        bar.setVisibility(View.VISIBLE);
        ((TextView) bar.findViewById(R.id.title_bar_name)).setText(title);
        // This does nothing when no MainActivity has stored its drawer yet.
        bar.findViewById(R.id.more_option).setOnClickListener(v -> MainActivity.openPaneLayout());
        bar.findViewById(R.id.search_but).setOnClickListener(v -> {
            // isFastClick accepts a click only when a second has passed since the last accepted
            // one, so a double tap opens a single search screen. The timestamp is shared by every
            // caller.
            if (UtilTools.isFastClick()) {
                fragment.startActivity(new Intent(fragment.getContext(), SearchActivity.class));
            }
        });
    }
}
