/*
 * Shows the disclaimer in the shared activity_page layout. It sets a fixed title, makes the text
 * view visible and fills it from a string resource. The activity has no other logic.
 */
package com.pribevex.stockscanner.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevex.stockscanner.R;

/**
 * The app's disclaimer text.
 */
public class DisclaimerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ((TextView) findViewById(R.id.page_title)).setText("Disclaimer");
        TextView text = findViewById(R.id.page_text);
        text.setVisibility(View.VISIBLE);
        text.setText(R.string.disclaimer);
    }
}
