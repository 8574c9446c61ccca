package com.pribevex.stockscanner.utils.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * No analytics service is had here: events and their parameters are logged.
 */
public class Analytic {

    private static final String TAG = "Analytic";

    public static void onEvent(Context context, String event) {
        onEvent(context, event, null);
    }

    public static void onEvent(Context context, String event, Map<String, String> params) {
        Log.i(TAG, params == null ? event : event + " " + params);
    }
}
