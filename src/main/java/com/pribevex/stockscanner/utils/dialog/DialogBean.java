/*
 * Holds banner texts that bannerMerge overwrites field by field with the server's. BannerDisplay
 * shows the result. The constants are local titles, messages and button texts for the signal
 * banners.
 */
package com.pribevex.stockscanner.utils.dialog;

import com.pribevex.stockscanner.model.bean.RegisterBean.DataBean.PremiumInfoBean.BannerTextBean;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;

/**
 * Title, message and button text of an upgrade banner.
 */
public class DialogBean {

    public static final String BANNER_SIGNAL_TITLE = "Upgrade to Premium Signals";
    public static final String BANNER_SIGNAL_BUT_TEXT = "Upgrade";
    public static final String BANNER_CRYPTO_SIGNAL_MSG_29_99 = "Unlimited real time crypto signals for $29.99 a month";
    public static final String BANNER_OPTION_SIGNAL_MSG_49_99 = "Unlimited real time option signals for $49.99 a month";
    public static final String BANNER_STOCK_SIGNAL_MSG_39_99 = "Unlimited real time stock signals for $39.99 a month";
    public static final String BANNER_STOCK_SIGNAL_MSG_29_99 = "Unlimited real time stock signals for $29.99 a month";

    private String title;
    private String message;
    private String buttonText;

    public DialogBean(String title, String message, String buttonText) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    /** Takes the server's non-empty texts. */
    public void bannerMerge(BannerTextBean bean) {
        // bean must be non-null. Each field changes only when the server gives a value, so a
        // server banner that has only a message replaces just the message.
        title = PremiumBean.pick(bean.getTitle(), title);
        message = PremiumBean.pick(bean.getMessage(), message);
        buttonText = PremiumBean.pick(bean.getButton_text(), buttonText);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }
}
