/*
 * Names three premium feature kinds, with no behaviour of their own.
 */
package com.pribevex.stockscanner.utils.member;

public enum PremiumFeatureType {
    ANALYSIS, CRYPTO_SIGNAL, INDICATOR
}
