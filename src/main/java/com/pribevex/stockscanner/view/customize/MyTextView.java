/*
 * A plain AppCompatTextView subclass that adds no behaviour and has only the constructor layout
 * inflation uses.
 */
package com.pribevex.stockscanner.view.customize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's TextView.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
