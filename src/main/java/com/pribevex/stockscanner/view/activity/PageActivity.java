/*
 * Gives the list screens one shared layout. setupPage loads activity_page, sets its title, and
 * attaches the given adapter to the page list with a vertical linear layout.
 */
package com.pribevex.stockscanner.view.activity;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;

/**
 * A list page on activity_page: a title over a list.
 */
public abstract class PageActivity extends AppCompatActivity {

    /**
     * Subclasses must call this before looking up any page view, because the content view is only
     * set here.
     */
    protected void setupPage(String title, RecyclerView.Adapter<?> adapter) {
        setContentView(R.layout.activity_page);
        ((TextView) findViewById(R.id.page_title)).setText(title);
        RecyclerView list = findViewById(R.id.page_rec);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
