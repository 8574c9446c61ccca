package com.pribevex.stockscanner.utils.member;

import android.content.Context;
import android.content.Intent;

import com.pribevex.stockscanner.view.activity.PremiumMemberActivity;

/**
 * Opens the member screen for a purchase type.
 */
public class MemberRouter {

    public static final String EXTRA_TYPE = "member_type";
    public static final String EXTRA_SOURCE = "member_source";

    /** Adds a caller's own extras to the member screen's intent. */
    public interface IntentCustomizer {
        void customize(Intent intent);
    }

    /** customizer may be null. */
    public static void open(Context context, PremiumMemberPurchaseType type, TraceContext trace,
                            IntentCustomizer customizer) {
        Intent intent = new Intent(context, PremiumMemberActivity.class);
        intent.putExtra(EXTRA_TYPE, type.name());
        intent.putExtra(EXTRA_SOURCE, trace.getSource());
        if (customizer != null) {
            customizer.customize(intent);
        }
        context.startActivity(intent);
    }
}
