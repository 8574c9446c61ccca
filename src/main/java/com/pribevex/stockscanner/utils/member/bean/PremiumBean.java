/*
 * One premium product offer. Its display texts start from local values, and
 * merge(PremiumContentBean) or merge(SpecialDialogTextBean) can override them through pick, so a
 * null or empty server field keeps the local text. Product id, numeric price, period and feature
 * tags are fixed at construction. The constants supply the local texts and prices. The
 * seven-argument constructor tags a product NORMAL.
 */
package com.pribevex.stockscanner.utils.member.bean;

import android.text.TextUtils;

import com.pribevex.stockscanner.model.bean.RegisterBean.DataBean.PremiumInfoBean.PremiumContentBean;
import com.pribevex.stockscanner.model.bean.RegisterBean.DataBean.PremiumInfoBean.SpecialDialogTextBean;

import java.util.ArrayList;

/**
 * One premium product: its texts, price and period, and the tags that pick the path it is sold on.
 */
public class PremiumBean {

    public static final String BUTTON_TEXT_MONTH = "Monthly";
    public static final String BUTTON_TEXT_QUARTER = "Quarterly";
    public static final String BUTTON_TEXT_YEAR = "Yearly";
    public static final String SUBSCRIPTION_TITLE_MONTH = "1 Month Subscription";
    public static final String SUBSCRIPTION_TITLE_QUARTER = "3 Months Subscription";
    public static final String SUBSCRIPTION_TITLE_YEAR = "12 Months Subscription";
    public static final String DESCRIPTION_TEXT_START = "Start your premium membership today";
    public static final String DESCRIPTION_ANALYSIS_QUARTER = "Save 44% against the monthly plan";
    public static final String DESCRIPTION_ANALYSIS_YEAR = "Save 79% against the monthly plan";
    public static final String DESCRIPTION_CRYPTO_SIGNAL_YEAR = "Save 40% against the monthly plan";
    public static final String PRICE_TEXT_29_99 = "$29.99";
    public static final String PRICE_TEXT_49_99 = "$49.99";
    public static final String PRICE_TEXT_74_99 = "$74.99";
    public static final String PRICE_TEXT_359_99 = "$359.99";
    /**
     * These numeric prices match the PRICE_TEXT constants of the same name.
     */
    public static final double PRICE_VALUE_29_99 = 29.99;
    public static final double PRICE_VALUE_49_99 = 49.99;
    public static final double PRICE_VALUE_74_99 = 74.99;
    public static final double PRICE_VALUE_359_99 = 359.99;
    public static final String SPECIAL_BUT_TEXT = "Claim Offer";
    public static final String SPECIAL_TITLE = "Special Discount";
    public static final String CRYPTO_SPECIAL_MSG = "Crypto signals at a special price for a limited time";
    public static final String PAYMENT_DESCRIPTION = "$29.99 per month, cancel any time";

    /**
     * Final, so merging never changes which product this is, even when the server content names
     * another product_id.
     */
    private final String productId;
    private String buttonText;
    private String title;
    private String description;
    private String priceText;
    /**
     * merge never touches this value, so a server price_text changes only the shown text. For
     * example, price_text "$19.99" over PRICE_VALUE_29_99 leaves priceValue at 29.99.
     */
    private final double priceValue;
    private final PremiumPeriod period;
    /**
     * The list is kept as given, and getPremiumFeatureTags returns that same list.
     */
    private final ArrayList<PremiumFeatureTag> premiumFeatureTags;

    public PremiumBean(String productId, String buttonText, String title, String description,
                       String priceText, double priceValue, PremiumPeriod period) {
        // Uses a new list holding only NORMAL.
        this(productId, buttonText, title, description, priceText, priceValue, period,
                PremiunFeatureTagList.premiumFeature_Nornmal());
    }

    public PremiumBean(String productId, String buttonText, String title, String description,
                       String priceText, double priceValue, PremiumPeriod period,
                       ArrayList<PremiumFeatureTag> premiumFeatureTags) {
        this.productId = productId;
        this.buttonText = buttonText;
        this.title = title;
        this.description = description;
        this.priceText = priceText;
        this.priceValue = priceValue;
        this.period = period;
        this.premiumFeatureTags = premiumFeatureTags;
    }

    /** Takes the server's non-empty texts. */
    public void merge(PremiumContentBean bean) {
        buttonText = pick(bean.getButton_text(), buttonText);
        title = pick(bean.getTitle(), title);
        description = pick(bean.getDescription(), description);
        priceText = pick(bean.getPrice_text(), priceText);
    }

    /** Takes the server's non-empty special-offer texts. */
    public void merge(SpecialDialogTextBean bean) {
        // Special-offer texts put the message into description, and the price text stays local.
        buttonText = pick(bean.getButton_text(), buttonText);
        title = pick(bean.getTitle(), title);
        description = pick(bean.getMessage(), description);
    }

    /** The server's text when it has one, else the local one. */
    public static String pick(String server, String local) {
        // TextUtils.isEmpty is true for both null and zero length, so both fall back to the local
        // text. Whitespace-only server text still wins.
        return TextUtils.isEmpty(server) ? local : server;
    }

    public String getProductId() {
        return productId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPriceText() {
        return priceText;
    }

    public ArrayList<PremiumFeatureTag> getPremiumFeatureTags() {
        return premiumFeatureTags;
    }
}
