/*
 * Lists screener beans by title. A tap opens ResultActivity with the bean's title, filters and
 * signal as the "name", "f" and "s" extras it reads.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.content.Intent;

import com.pribevex.stockscanner.model.bean.ScreenerListBean;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per screener title; a tap opens the screener's results.
 */
public class ScreenerTitleAdapter extends RowAdapter {

    /**
     * setData fills this in step with the rows, so a row position indexes its bean.
     */
    private final List<ScreenerListBean> data = new ArrayList<>();

    public ScreenerTitleAdapter(Context context) {
        super(null);
        onRowClick = position -> context.startActivity(new Intent(context, ResultActivity.class)
                .putExtra("name", data.get(position).getTitle())
                .putExtra("f", data.get(position).getF())
                .putExtra("s", data.get(position).getS()));
    }

    public void setData(List<ScreenerListBean> beans) {
        data.clear();
        data.addAll(beans);
        List<String[]> titles = new ArrayList<>();
        for (ScreenerListBean bean : beans) {
            // The text part is empty, so each row shows only its title.
            titles.add(new String[]{bean.getTitle(), ""});
        }
        setRows(titles);
    }
}
