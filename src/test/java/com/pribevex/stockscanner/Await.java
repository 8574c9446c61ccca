package com.pribevex.stockscanner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a server answer has arrived, for ten seconds at most. */
public final class Await {

    private Await() {
    }

    public static void until(BooleanSupplier arrived) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!arrived.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the stand-in server");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
