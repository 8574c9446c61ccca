package com.pribevex.stockscanner.utils.member;

/**
 * What a purchase unlocks. UNKNOWN is the type of any product id that names none of the others.
 */
public enum PremiumMemberPurchaseType {
    SCREENER, STOCK_SIGNAL, CRYPTO_SIGNAL, ANALYSIS, OPTION_SIGNAL, UNKNOWN;

    public static PremiumMemberPurchaseType getType(String productId) {
        if (productId != null && productId.contains("premiumanalysis")) {
            return ANALYSIS;
        }
        if (productId != null && productId.contains("premiumcryptosignal")) {
            return CRYPTO_SIGNAL;
        }
        return UNKNOWN;
    }
}
