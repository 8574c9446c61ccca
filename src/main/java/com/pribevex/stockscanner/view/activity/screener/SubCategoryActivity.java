/*
 * Shows the criteria of the group named in the static subTitle. The tapped criterion is written
 * into CreateNameAdapter.selectData, and then the screen closes so CreateActivity can read it on
 * resume.
 */
package com.pribevex.stockscanner.view.activity.screener;

import android.os.Bundle;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.activity.PageActivity;
import com.pribevex.stockscanner.view.adapter.CreateNameAdapter;
import com.pribevex.stockscanner.view.adapter.RowAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The criteria of the group subTitle; choosing one keeps it as the group's choice and returns.
 */
public class SubCategoryActivity extends PageActivity {

    /** The criteria group shown. */
    public static String subTitle = "";

    /**
     * Indexed by each group's position in criteria_groups, so both must list the groups in the
     * same order.
     */
    private static final int[] CRITERIA = {R.array.criteria_price, R.array.criteria_change,
            R.array.criteria_volume, R.array.criteria_signal};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // indexOf returns -1 when subTitle is not a group, and the array lookup on the next line
        // then throws.
        int group = Arrays.asList(getResources().getStringArray(R.array.criteria_groups)).indexOf(subTitle);
        // Each criterion is "label|code".
        String[] criteria = getResources().getStringArray(CRITERIA[group]);
        RowAdapter adapter = new RowAdapter(position -> {
            // The split gives {label, code}, which CreateNameAdapter and CreateActivity read at
            // indexes 0 and 1. A new choice replaces the group's earlier one.
            CreateNameAdapter.selectData.put(subTitle, criteria[position].split("\\|"));
            finish();
        });
        setupPage(subTitle, adapter);
        List<String[]> rows = new ArrayList<>();
        for (String criterion : criteria) {
            rows.add(criterion.split("\\|"));
        }
        adapter.setRows(rows);
    }
}
