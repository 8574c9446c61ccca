package billing;

import android.app.Activity;

/**
 * Stand-in for the app store's billing service, which can't be had here: it takes the purchase
 * request and answers that nothing was paid.
 */
public final class BillingStandIn {

    public interface PurchaseResult {
        void onResult(boolean paid);
    }

    private BillingStandIn() {
    }

    public static void purchase(Activity activity, String productId, PurchaseResult result) {
        result.onResult(false);
    }
}
