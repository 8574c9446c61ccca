/*
 * Tests of PremiumConfig.getInstance, which combines local premium products, banners and feature
 * lists with the registration payload for a purchase type. serverSends saves a payload whose data
 * holds only a crypto_signal object, so a test sets the server side and then reads the merged
 * result. ids turns a bean list into its product ids, in order. The cases cover the normal product
 * path, the special discount path driven by the server's special dialog, lookup by product id,
 * banner text by type and package, and the server feature list taking the place of the local one.
 */
package com.pribevex.stockscanner.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pribevex.stockscanner.Await;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.dialog.DialogBean;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiumFeatureTag;
import com.pribevex.stockscanner.utils.member.bean.PremiumMemberFeatureTypes;
import com.pribevex.stockscanner.utils.member.bean.PremiunFeatureTagList;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PremiumConfigTest {

    private static final String MONTHLY = "com.pribevex.premiumcryptosignal_monthly";
    private static final String YEARLY = "com.pribevex.premiumcryptosignal_yearly";
    private static final String SPECIAL = "com.pribevex.premiumcryptosignalspecialoffer_monthly";

    private static final PremiumMemberPurchaseType CRYPTO = PremiumMemberPurchaseType.CRYPTO_SIGNAL;
    /**
     * These tag lists choose between the normal products and the special discount product when
     * merging.
     */
    private static final ArrayList<PremiumFeatureTag> NORMAL = PremiunFeatureTagList.premiumFeature_Nornmal();
    private static final ArrayList<PremiumFeatureTag> DISCOUNT = PremiunFeatureTagList.premiumFeature_Special_Discount();

    /**
     * The getters read whatever registration is stored at the moment they are called.
     */
    private final PremiumConfig config = PremiumConfig.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(StandInServer.PORT);
    }

    private static List<String> ids(List<PremiumBean> beans) {
        List<String> ids = new ArrayList<>();
        for (PremiumBean bean : beans) {
            ids.add(bean.getProductId());
        }
        return ids;
    }

    /**
     * Builds {"data":{"crypto_signal":X}} around the given object and saves it without firing the
     * fetch subject; the getters below still see the new value.
     */
    private static void serverSends(String cryptoSignal) {
        RegisterManager.getRegInstance().saveRegister("{\"data\":{\"crypto_signal\":" + cryptoSignal + "}}");
    }

    @Test
    public void registrationFetchedAtStartIsStoredPublishedAndMerged() throws Exception {
        // After the fetch at start, the merged banner and product list carry the server's message
        // and product titles.
        Await.registration();

        assertEquals("Every crypto signal in real time for $29.99 a month", config.getMergedBannerBean(CRYPTO).getMessage());
        List<PremiumBean> merged = config.getMergedPremiumList(CRYPTO, NORMAL);
        assertEquals(Arrays.asList(MONTHLY, YEARLY), ids(merged));
        assertEquals("Crypto Signals, 12 Months", merged.get(1).getTitle());
    }

    @Test
    public void featureTypesPerSection() {
        assertEquals(Arrays.asList(PremiumFeatureType.CRYPTO_SIGNAL, PremiumFeatureType.INDICATOR),
                PremiumMemberFeatureTypes.getCryptoSignalFeatureTypes());
    }

    @Test
    public void normalPathKeepsWhatTheServerListsOrAllNormalBeans() {
        // With no server product list, the normal path returns both local beans, monthly then
        // yearly.
        assertEquals(Arrays.asList(MONTHLY, YEARLY),
                ids(config.getMergedPremiumList(CRYPTO, NORMAL)));

        // A server list naming only the yearly product leaves just that bean. Its title comes from
        // the server, while its price text keeps the local value because the server sent none.
        serverSends("{\"premium_content\":[{\"product_id\":\"" + YEARLY + "\",\"title\":\"Server year\"}]}");
        List<PremiumBean> merged = config.getMergedPremiumList(CRYPTO, NORMAL);
        assertEquals(Arrays.asList(YEARLY), ids(merged));
        assertEquals("Server year", merged.get(0).getTitle());
        assertEquals(PremiumBean.PRICE_TEXT_359_99, merged.get(0).getPriceText());
    }

    @Test
    public void specialPathFollowsTheServerDialog() {
        // With no special dialog, the discount tags resolve to the local special offer bean.
        assertEquals(SPECIAL, config.getTagsMergedPremium(DISCOUNT, CRYPTO).getProductId());

        serverSends("{\"special_dialog_text\":{\"product_id\":\"" + SPECIAL + "\",\"title\":\"Server offer\"}}");
        assertEquals("Server offer", config.getMergedPremiumList(CRYPTO, DISCOUNT).get(0).getTitle());

        // A dialog naming a product with no local bean gives an empty list and a null tagged bean,
        // so the server id narrows the local beans and adds none.
        serverSends("{\"special_dialog_text\":{\"product_id\":\"com.pribevex.other\"}}");
        assertTrue(config.getMergedPremiumList(CRYPTO, DISCOUNT).isEmpty());
        assertNull(config.getTagsMergedPremium(DISCOUNT, CRYPTO));
    }

    @Test
    public void premiumBeanIsFoundByItsIdOnly() {
        assertEquals(YEARLY, config.getPremiumBean(YEARLY).getProductId());
        // An id with no local bean returns null.
        assertNull(config.getPremiumBean("com.pribevex.premiumcryptosignal_weekly"));
    }

    @Test
    public void bannerTextPerTypeAndPackageWithServerTextOnTop() {
        assertEquals(DialogBean.BANNER_OPTION_SIGNAL_MSG_49_99,
                config.getMergedBannerBean(PremiumMemberPurchaseType.OPTION_SIGNAL).getMessage());
        // The stock signal banner text depends on the package, and here it is read under the
        // option app id.
        App.packageName = "com.pribevex.optionsignal";
        assertEquals(DialogBean.BANNER_STOCK_SIGNAL_MSG_39_99,
                config.getMergedBannerBean(PremiumMemberPurchaseType.STOCK_SIGNAL).getMessage());

        assertEquals(DialogBean.BANNER_CRYPTO_SIGNAL_MSG_29_99,
                config.getMergedBannerBean(CRYPTO).getMessage());
        // The server sends a title and an empty message. The title is used, the empty message
        // falls back to the local one, and the absent button text keeps the local default.
        serverSends("{\"banner_text\":{\"title\":\"Server title\",\"message\":\"\"}}");
        DialogBean banner = config.getMergedBannerBean(CRYPTO);
        assertEquals("Server title", banner.getTitle());
        assertEquals(DialogBean.BANNER_CRYPTO_SIGNAL_MSG_29_99, banner.getMessage());
        assertEquals(DialogBean.BANNER_SIGNAL_BUT_TEXT, banner.getButtonText());
    }

    @Test
    public void serverFeatureListReplacesTheLocalOne() {
        assertEquals(config.getCryptoSignalFeatureList(), config.getMergedFeatureList(CRYPTO));
        // A server feature list takes the place of the local list entirely, even when it has a
        // single entry.
        serverSends("{\"feature_list\":[\"Only this\"]}");
        assertEquals(Arrays.asList("Only this"), config.getMergedFeatureList(CRYPTO));
    }
}
