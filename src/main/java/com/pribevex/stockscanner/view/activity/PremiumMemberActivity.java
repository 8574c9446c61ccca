/*
 * Builds the purchase page for the type named in the launching intent. It takes normal or
 * special-discount products from PremiumConfig and lists them, each row with a Buy button. The
 * type's merged features are shown as bulleted text above the list. A completed purchase grants
 * the type through PremiumMemberSP and closes the screen.
 */
package com.pribevex.stockscanner.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiunFeatureTagList;
import com.pribevex.stockscanner.view.adapter.RowAdapter;

import java.util.ArrayList;
import java.util.List;

import billing.BillingStandIn;

/**
 * The member screen: a purchase type's selling points and products, each with a buy button. The
 * intent extra "upgrade_singals_special" shows the special-discount products instead.
 */
public class PremiumMemberActivity extends PageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws if the extra is missing or names no constant, so callers must send a
        // valid type name.
        PremiumMemberPurchaseType type = PremiumMemberPurchaseType.valueOf(
                getIntent().getStringExtra(MemberRouter.EXTRA_TYPE));
        List<PremiumBean> products = PremiumConfig.getInstance().getMergedPremiumList(type,
                getIntent().hasExtra("upgrade_singals_special")
                        ? PremiunFeatureTagList.premiumFeature_Special_Discount()
                        : PremiunFeatureTagList.premiumFeature_Nornmal());
        // Row positions match product positions because the rows are built from products in order,
        // so the Buy tap buys the product at that row.
        RowAdapter adapter = new RowAdapter(null, "Buy", position ->
                BillingStandIn.purchase(this, products.get(position).getProductId(), paid -> {
                    if (paid) {
                        // The permission is stored before the screen closes.
                        PremiumMemberSP.getPayInstance().setHasPermission(type);
                        Toast.makeText(this, "Purchase complete", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, "The purchase did not complete", Toast.LENGTH_SHORT).show();
                    }
                }));
        setupPage("Go Premium", adapter);

        TextView features = findViewById(R.id.page_text);
        features.setVisibility(View.VISIBLE);
        // For features A and B this gives "• A\n• B". An empty feature list leaves only "• ".
        features.setText("• " + TextUtils.join("\n• ", PremiumConfig.getInstance().getMergedFeatureList(type)));

        // Each row's title is "button text · title", and its text is the description with the
        // price on a second line.
        List<String[]> rows = new ArrayList<>();
        for (PremiumBean bean : products) {
            rows.add(new String[]{bean.getButtonText() + " · " + bean.getTitle(),
                    bean.getDescription() + "\n" + bean.getPriceText()});
        }
        // The adapter is already attached by setupPage, so setting rows here refreshes the visible
        // list.
        adapter.setRows(rows);
    }
}
