/*
 * Static factories that list, for each app section, the premium feature types it requires. Each
 * call builds a new mutable list, so a caller that changes its list does not affect other callers.
 * The screener, stock signal and option signal lists are empty.
 */
package com.pribevex.stockscanner.utils.member.bean;

import com.pribevex.stockscanner.utils.member.PremiumFeatureType;

import java.util.ArrayList;

public class PremiumMemberFeatureTypes {

    public static ArrayList<PremiumFeatureType> getScreenerFeatureTypes(){
        return new ArrayList<>();
    }

    public static ArrayList<PremiumFeatureType> getAnalysisFeatureTypes(){
        ArrayList<PremiumFeatureType> features = new ArrayList<>();
        features.add(PremiumFeatureType.ANALYSIS);
        return features;
    }

    public static ArrayList<PremiumFeatureType>  getStockSignalFeatureTypes(){
        return new ArrayList<>();
    }

    public static ArrayList<PremiumFeatureType>  getOptionSignalFeatureTypes(){
        return new ArrayList<>();
    }

    public static ArrayList<PremiumFeatureType>  getCryptoSignalFeatureTypes(){
        // The crypto signal section requires two types, added in order: CRYPTO_SIGNAL, then
        // INDICATOR.
        ArrayList<PremiumFeatureType> features = new ArrayList<>();
        features.add(PremiumFeatureType.CRYPTO_SIGNAL);
        features.add(PremiumFeatureType.INDICATOR);
        return features;
    }

}
