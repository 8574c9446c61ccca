package com.pribevex.stockscanner.utils;

public class UtilTools {

    private static final long MIN_CLICK_INTERVAL_MS = 1000;
    private static long lastClickTime;

    /**
     * True, and records this click, when the last accepted click is at least a second old; false
     * for a double tap.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
