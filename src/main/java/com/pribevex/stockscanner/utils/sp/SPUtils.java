/*
 * Static wrappers that open a private preferences file by name on every call. put and remove use
 * apply, so the in-memory values change at once while the write reaches disk asynchronously.
 */
package com.pribevex.stockscanner.utils.sp;

import android.content.Context;

import java.util.Map;

/**
 * Reads and writes named SharedPreferences.
 */
public class SPUtils {

    public static Map<String, ?> getAll(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getAll();
    }

    public static void putString(Context context, String spName, String key, String value) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String spName, String key) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
