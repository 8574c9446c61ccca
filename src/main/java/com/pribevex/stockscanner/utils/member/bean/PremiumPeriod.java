/*
 * The length a PremiumBean is sold for: a month, a quarter or a year.
 */
package com.pribevex.stockscanner.utils.member.bean;

public enum PremiumPeriod {
    MONTH, QUARTER, YEAR
}
