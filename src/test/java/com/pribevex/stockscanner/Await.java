package com.pribevex.stockscanner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pribevex.stockscanner.utils.sp.RegisterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a server answer has arrived, for ten seconds at most. */
public final class Await {

    private Await() {
    }

    /**
     * Waits for the registration that the app fetches at start from the stand-in server, which the
     * test class starts before the app does.
     */
    public static void registration() throws Exception {
        List<Object> published = new ArrayList<>();
        RegisterManager.getRegInstance().getRegisterFetchPublishSubject().subscribe(published::add);
        until(() -> !published.isEmpty());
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
