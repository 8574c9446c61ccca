package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.content.Intent;

import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The criteria groups of a new screener, each with the criterion chosen for it; a tap opens the
 * group's criteria.
 */
public class CreateNameAdapter extends RowAdapter {

    /** The chosen criterion per group: group → {label, code}. */
    public static final Map<String, String[]> selectData = new LinkedHashMap<>();

    private final String[] groups;

    public CreateNameAdapter(Context context, String[] groups) {
        super(null);
        this.groups = groups;
        onRowClick = position -> {
            SubCategoryActivity.subTitle = groups[position];
            context.startActivity(new Intent(context, SubCategoryActivity.class));
        };
        refresh();
    }

    /** Shows each group's current choice. */
    public void refresh() {
        List<String[]> choices = new ArrayList<>();
        for (String group : groups) {
            String[] chosen = selectData.get(group);
            choices.add(new String[]{group, chosen == null ? "Choose…" : chosen[0]});
        }
        setRows(choices);
    }
}
