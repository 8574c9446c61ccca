/*
 * Lets the user build a screener. CreateNameAdapter lists the criteria groups, and each row opens
 * SubCategoryActivity, which records its choice in the static selectData. onResume redraws the
 * choices, and Save turns them into the stored string.
 */
package com.pribevex.stockscanner.view.activity.screener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.activity.PageActivity;
import com.pribevex.stockscanner.view.adapter.CreateNameAdapter;

import java.util.Map;

/**
 * A new screener: a criterion chosen per group and a name. Save stores name → "f;s" in "save_sp",
 * f the chosen filter codes and s the chosen signal code.
 */
public class CreateActivity extends PageActivity {

    private static final String SIGNAL_GROUP = "Signal";
    private CreateNameAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CreateNameAdapter(this, getResources().getStringArray(R.array.criteria_groups));
        setupPage("Create new screener", adapter);
        EditText name = findViewById(R.id.page_input);
        name.setVisibility(View.VISIBLE);
        name.setHint("Screener name");
        Button save = findViewById(R.id.page_button);
        save.setVisibility(View.VISIBLE);
        save.setText("Save");
        save.setOnClickListener(v -> save(name.getText().toString().trim()));
    }

    /**
     * Runs again when SubCategoryActivity finishes, so the group just chosen shows its new label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.refresh();
    }

    private void save(String name) {
        StringBuilder f = new StringBuilder();
        String s = null;
        // selectData is a LinkedHashMap, so codes join in the order the groups were first chosen.
        // With Price → p1, Volume → v2 and Signal → s3, f becomes "p1,v2" and s becomes "s3",
        // stored as "p1,v2;s3".
        for (Map.Entry<String, String[]> choice : CreateNameAdapter.selectData.entrySet()) {
            if (choice.getKey().equals(SIGNAL_GROUP)) {
                s = choice.getValue()[1];
            } else {
                f.append(f.length() > 0 ? "," : "").append(choice.getValue()[1]);
            }
        }
        // Checks run name, then filters, then signal, so only the first missing part is reported
        // and nothing is stored until all three are present.
        if (name.isEmpty()) {
            Toast.makeText(this, "Name the screener", Toast.LENGTH_SHORT).show();
        } else if (f.length() == 0) {
            Toast.makeText(this, "Choose at least one filter", Toast.LENGTH_SHORT).show();
        } else if (s == null) {
            Toast.makeText(this, "Choose a signal", Toast.LENGTH_SHORT).show();
        } else {
            SPUtils.putString(this, "save_sp", name, f + ";" + s);
            finish();
        }
    }
}
