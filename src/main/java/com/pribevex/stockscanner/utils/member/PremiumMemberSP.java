package com.pribevex.stockscanner.utils.member;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribevex.stockscanner.app.App;

/**
 * The member preferences: completed purchases and special offers, per purchase type.
 */
public class PremiumMemberSP {

    private static final String SP_NAME = "member_sp";
    private static final String KEY_PERMISSION = "permission_";
    private static final String KEY_SPECIAL_OFFER = "special_offer_";
    private static PremiumMemberSP instance;

    public static synchronized PremiumMemberSP getPayInstance() {
        if (instance == null) {
            instance = new PremiumMemberSP();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** Whether a completed purchase of this type is stored. */
    public boolean isHasPermission(PremiumMemberPurchaseType type) {
        return preferences().getBoolean(KEY_PERMISSION + type.name(), false);
    }

    /** Stores a completed purchase of this type. */
    public void setHasPermission(PremiumMemberPurchaseType type) {
        preferences().edit().putBoolean(KEY_PERMISSION + type.name(), true).apply();
    }

    /** The special offer stored for this type, "" when none. */
    public String getSpecialOfferValue(PremiumMemberPurchaseType type) {
        return preferences().getString(KEY_SPECIAL_OFFER + type.name(), "");
    }
}
