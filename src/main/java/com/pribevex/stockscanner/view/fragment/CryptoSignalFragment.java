/*
 * Reuses the signal list with signal type "crypto". After the list set-up, it shows the
 * CRYPTO_SIGNAL upgrade banner.
 */
package com.pribevex.stockscanner.view.fragment;

import com.pribevex.stockscanner.utils.BannerDisplay;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;

/**
 * The open crypto signals under the CRYPTO_SIGNAL upgrade banner.
 */
public class CryptoSignalFragment extends OptionOpenFragment {

    public CryptoSignalFragment() {
        // Set in the constructor so the request in initData already uses it.
        signalType = "crypto";
    }

    @Override
    protected void initData() {
        super.initData();
        new BannerDisplay(getContext(), PremiumMemberPurchaseType.CRYPTO_SIGNAL).signalBannerShow(getView());
    }
}
