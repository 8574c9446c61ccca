/*
 * Builds the tag lists handed to PremiumBean. No list is shared, so changing one product's tags
 * leaves every other product's tags as they are.
 */
package com.pribevex.stockscanner.utils.member.bean;

import java.util.ArrayList;

/**
 * Each call returns a new one-tag list.
 */
public class PremiunFeatureTagList {

    /**
     * PremiumBean's seven-argument constructor calls this.
     */
    public static ArrayList<PremiumFeatureTag> premiumFeature_Nornmal() {
        ArrayList<PremiumFeatureTag> tags = new ArrayList<>();
        tags.add(PremiumFeatureTag.NORMAL);
        return tags;
    }

    public static ArrayList<PremiumFeatureTag> premiumFeature_Special_Discount() {
        ArrayList<PremiumFeatureTag> tags = new ArrayList<>();
        tags.add(PremiumFeatureTag.SPECIAL_DISCOUNT);
        return tags;
    }
}
