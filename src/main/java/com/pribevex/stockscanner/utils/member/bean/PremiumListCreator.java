/*
 * Builds the built-in subscription products for each purchase category as lists of PremiumBean.
 * PremiumConfig calls each factory once in its constructor, and each call returns a new list. The
 * screener, stock signal and option signal factories return empty lists, so lookups for those
 * types find no local product, and in normal-tag merging they yield nothing.
 */
package com.pribevex.stockscanner.utils.member.bean;

import java.util.ArrayList;

public class PremiumListCreator {


    public static ArrayList<PremiumBean> createPremiumScreenerList(){

        return new ArrayList<>();
    }


    /**
     * Three analysis tiers: month, quarter and year. Their ids share a prefix and differ only in
     * the period suffix, and each tier pairs its price text with the matching price value
     * constant.
     */
    public static ArrayList<PremiumBean> createPremiumAnalysisList(){

        ArrayList<PremiumBean> list = new ArrayList<>();

        //each type has its monthly, quarterly, and yearly
        list.add(new PremiumBean(
                "com.pribevex.cryptoalert.premiumanalysis_monthly",
                PremiumBean.BUTTON_TEXT_MONTH,
                PremiumBean.SUBSCRIPTION_TITLE_MONTH,
                PremiumBean.DESCRIPTION_TEXT_START,
                PremiumBean.PRICE_TEXT_29_99,
                PremiumBean.PRICE_VALUE_29_99,
                PremiumPeriod.MONTH
        ));

        list.add(new PremiumBean(
                "com.pribevex.cryptoalert.premiumanalysis_quarterly",
                PremiumBean.BUTTON_TEXT_QUARTER,
                PremiumBean.SUBSCRIPTION_TITLE_QUARTER,
                PremiumBean.DESCRIPTION_ANALYSIS_QUARTER,
                PremiumBean.PRICE_TEXT_49_99,
                PremiumBean.PRICE_VALUE_49_99,
                PremiumPeriod.QUARTER
        ));

        list.add(new PremiumBean(
                "com.pribevex.cryptoalert.premiumanalysis_yearly",
                PremiumBean.BUTTON_TEXT_YEAR,
                PremiumBean.SUBSCRIPTION_TITLE_YEAR,
                PremiumBean.DESCRIPTION_ANALYSIS_YEAR,
                PremiumBean.PRICE_TEXT_74_99,
                PremiumBean.PRICE_VALUE_74_99,
                PremiumPeriod.YEAR
        ));

        return list;

    }



    /**
     * Empty, so PremiumConfig has no local stock signal products.
     */
    public static ArrayList<PremiumBean> createPremiumSignalList(){

        return new ArrayList<>();
    }

    /**
     * Empty, so PremiumConfig has no local option signal products.
     */
    public static ArrayList<PremiumBean> createPremiumOptionSignalList(){

        return new ArrayList<>();
    }


    /**
     * There are two regular tiers, monthly and yearly, then a monthly special offer tagged special
     * discount. The special offer is the bean PremiumConfig's special mode falls back to when the
     * server gives no special dialog. List order sets the order of getProductIds for
     * CRYPTO_SIGNAL.
     */
    public static ArrayList<PremiumBean> createPremiumCryptoSignalList(){

        ArrayList<PremiumBean> list = new ArrayList<>();
        //monthly
        list.add(new PremiumBean(
                "com.pribevex.premiumcryptosignal_monthly",
                PremiumBean.BUTTON_TEXT_MONTH,
                PremiumBean.SUBSCRIPTION_TITLE_MONTH,
                PremiumBean.DESCRIPTION_TEXT_START,
                PremiumBean.PRICE_TEXT_49_99,
                PremiumBean.PRICE_VALUE_49_99,
                PremiumPeriod.MONTH
        ));
        //yearly
        list.add(new PremiumBean(
                "com.pribevex.premiumcryptosignal_yearly",
                PremiumBean.BUTTON_TEXT_YEAR,
                PremiumBean.SUBSCRIPTION_TITLE_YEAR,
                PremiumBean.DESCRIPTION_CRYPTO_SIGNAL_YEAR,
                PremiumBean.PRICE_TEXT_359_99,
                PremiumBean.PRICE_VALUE_359_99,
                PremiumPeriod.YEAR
        ));

        //for SpecialDialog
        list.add(new PremiumBean(
                "com.pribevex.premiumcryptosignalspecialoffer_monthly",
                PremiumBean.SPECIAL_BUT_TEXT,
                PremiumBean.SPECIAL_TITLE,
                PremiumBean.CRYPTO_SPECIAL_MSG,
                PremiumBean.PAYMENT_DESCRIPTION,
                PremiumBean.PRICE_VALUE_29_99,
                PremiumPeriod.MONTH,
                PremiunFeatureTagList.premiumFeature_Special_Discount()
        ));

        return list;

    }


}
