/*
 * Fills the signal_banner view of a signal page. The banner is hidden when the user has bought the
 * type or the stored registration forces permission. Otherwise it shows the banner texts from
 * PremiumConfig, with a button that routes to the member screen tagged with a source. The
 * preferences and the stored registration are read again on every call, so calling it again after
 * a purchase or a fetch updates the banner.
 */
package com.pribevex.stockscanner.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.dialog.DialogBean;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

/**
 * The upgrade banner of a signal page for one purchase type.
 */
public class BannerDisplay {

    /**
     * The click listener uses this context to start the member screen through MemberRouter.
     */
    private final Context context;
    private final PremiumMemberPurchaseType type;

    public BannerDisplay(Context context, PremiumMemberPurchaseType type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Shows the merged banner text in the view's banner, whose button opens the member screen;
     * hidden for a user with permission or forced permission.
     */
    public void signalBannerShow(View view) {
        View banner = view.findViewById(R.id.signal_banner);
        if (PremiumMemberSP.getPayInstance().isHasPermission(type)
                || RegisterManager.getRegInstance().getForceHasPermission(type)) {
            banner.setVisibility(View.GONE);
            // Returns before PremiumConfig is read, so no banner texts are built for a user with
            // permission.
            return;
        }
        DialogBean bean = PremiumConfig.getInstance().getMergedBannerBean(type);
        banner.setVisibility(View.VISIBLE);
        ((TextView) banner.findViewById(R.id.banner_title)).setText(bean.getTitle());
        ((TextView) banner.findViewById(R.id.banner_text)).setText(bean.getMessage());
        TextView button = banner.findViewById(R.id.banner_button);
        button.setVisibility(View.VISIBLE);
        button.setText(bean.getButtonText());
        button.setOnClickListener(v -> {
            TraceContext trace = new TraceContext();
            // MemberRouter passes this string on as the member screen's EXTRA_SOURCE extra.
            trace.setSource("source_signal_banner");
            MemberRouter.open(context, type, trace, null);
        });
    }
}
