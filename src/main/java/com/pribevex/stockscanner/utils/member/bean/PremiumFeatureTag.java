/*
 * Tags a PremiumBean carries: NORMAL by default, SPECIAL_DISCOUNT otherwise.
 */
package com.pribevex.stockscanner.utils.member.bean;

public enum PremiumFeatureTag {
    NORMAL, SPECIAL_DISCOUNT
}
