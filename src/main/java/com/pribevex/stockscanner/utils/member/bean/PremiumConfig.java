/*
 * Keeps, as a singleton created on first use, the built-in subscription products and feature lines
 * for each premium purchase type, and combines them with server content read from RegisterManager.
 * Products come from PremiumListCreator when the instance is constructed. Feature strings are
 * fixed, except that the analysis lines are chosen by the flavor from
 * PackageInfoUtil.getPackage(). Lookups keyed by type send each type to its list, and unmatched
 * types get a new empty list. The merge methods hand the cached local beans themselves to
 * PremiumBean.merge, so any change merge makes stays in the singleton's lists.
 */
package com.pribevex.stockscanner.utils.member.bean;

import android.util.Log;

import com.pribevex.stockscanner.model.bean.RegisterBean;
import com.pribevex.stockscanner.utils.dialog.DialogBean;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PremiumConfig {

    private static final String TAG = "PremiumConfig";
    /**
     * Created on the first getInstance call and returned to every later caller.
     */
    private static PremiumConfig instance;

    /**
     * Built once in the constructor. The getters return these same list objects, so a caller that
     * edits a returned list changes the singleton's state.
     */
    private final ArrayList<PremiumBean> screenerPremiumList;
    private final ArrayList<PremiumBean> analysisPremiumList;
    private final ArrayList<PremiumBean> stockSignalPremiumList;
    private final ArrayList<PremiumBean> optionSignalPremiumList;
    private final ArrayList<PremiumBean> cryptoSignalPremiumList;

    //stock scanner
    private final ArrayList<String> screenerFeatureList;
    //stock signal
    private final ArrayList<String> stockSignalFeatureList;
    //crypto signal
    private final ArrayList<String> cryptoSignalFeatureList;
    //stock analysis
    private final ArrayList<String> analysisFeatureList;
    //option signal
    private final ArrayList<String> optionSignalFeatureList;


    private PremiumConfig() {
        screenerPremiumList = PremiumListCreator.createPremiumScreenerList();
        analysisPremiumList = PremiumListCreator.createPremiumAnalysisList();
        stockSignalPremiumList = PremiumListCreator.createPremiumSignalList();
        optionSignalPremiumList = PremiumListCreator.createPremiumOptionSignalList();
        cryptoSignalPremiumList = PremiumListCreator.createPremiumCryptoSignalList();

        screenerFeatureList = new ArrayList<>();
        screenerFeatureList.add("Pick 20-30 hot stocks every trading day");
        screenerFeatureList.add("Spot best stock trend set ups on the go");
        screenerFeatureList.add("Scan over 7000+ stocks in real time");
        screenerFeatureList.add("Improve skills & make better decision");

        stockSignalFeatureList = new ArrayList<>();
        stockSignalFeatureList.add("Receive unlimited Buy/Sell stock signals");
        stockSignalFeatureList.add("Alert you real time stock driven notification on the go");
        stockSignalFeatureList.add("Unlimited custom stock screeners with 100 criteria");
        stockSignalFeatureList.add("Unlimited stocks wachlists groups");
        stockSignalFeatureList.add("Simplest way to spot stock S&R levels");

        cryptoSignalFeatureList = new ArrayList<>();
        cryptoSignalFeatureList.add("Unlimited real time Crypto Signals");
        cryptoSignalFeatureList.add("Receive push notification on the go");
        cryptoSignalFeatureList.add("Access all swing and long term signals");
        cryptoSignalFeatureList.add("Get market insights by using technical analysis");
        cryptoSignalFeatureList.add("Build unlimited personal watchlists");

        analysisFeatureList = new ArrayList<>();
        // The switch names all six Package values, so analysisFeatureList always gets three lines.
        // CRYPTO gets crypto wording and every other flavor gets stock wording.
        switch (PackageInfoUtil.getPackage()){

            case SCANNER:
            case SIGNAL:
            case PENNY:
            case OPTION:
            case UNKNOWN:
                analysisFeatureList.add("Analyze any stock, anywhere, anytime");
                analysisFeatureList.add("Find out precise stock support zones");
                analysisFeatureList.add("Spot hot stock trend at right timing");
                break;

            case CRYPTO:
                analysisFeatureList.add("Analyze any crypto, anywhere, anytime");
                analysisFeatureList.add("Find out crypto support and resistance levels");
                analysisFeatureList.add("Spot right timing to entry/exit hot coins");
                break;
        }

        optionSignalFeatureList = new ArrayList<>();
        optionSignalFeatureList.add("Unlimited real time Option Signals");
        optionSignalFeatureList.add("Receive push notification on the go");
        optionSignalFeatureList.add("Access all swing and long term signals");
        optionSignalFeatureList.add("Get market insights with technical analysis");
        optionSignalFeatureList.add("Build unlimited personal watchlists");

    }

    /**
     * Constructs on the first call and returns that same instance afterwards, so the lists and
     * strings are built only once per process.
     */
    public static PremiumConfig getInstance(){

        if (instance == null){
            instance = new PremiumConfig();
        }

        return instance;
    }

    public ArrayList<PremiumBean> getScreenerPremiumList() {
        return screenerPremiumList;
    }

    public ArrayList<PremiumBean> getAnalysisPremiumList() {
        return analysisPremiumList;
    }

    public ArrayList<PremiumBean> getStockSignalPremiumList() {
        return stockSignalPremiumList;
    }

    public ArrayList<PremiumBean> getCryptoSignalPremiumList() {
        return cryptoSignalPremiumList;
    }

    public ArrayList<PremiumBean> getOptionSignalPremiumList() {
        return optionSignalPremiumList;
    }

    /**
     * Sends a purchase type to its cached product list. A type without a case gets a new empty
     * list rather than null, so callers can iterate without a check. A null type throws
     * NullPointerException when the enum switch runs.
     */
    public ArrayList<PremiumBean> getPremiumList(PremiumMemberPurchaseType type){
        switch (type){
            case SCREENER:
                return getScreenerPremiumList();
            case STOCK_SIGNAL:
                return getStockSignalPremiumList();
            case CRYPTO_SIGNAL:
                return getCryptoSignalPremiumList();
            case ANALYSIS:
                return getAnalysisPremiumList();

            case OPTION_SIGNAL:
                return getOptionSignalPremiumList();

            default:
                return new ArrayList<>();
        }
    }

    public ArrayList<String> getScreenerFeatureList() {
        return screenerFeatureList;
    }

    public ArrayList<String> getAnalysisFeatureList() {
        return analysisFeatureList;
    }

    public ArrayList<String> getStockSignalFeatureList() {
        return stockSignalFeatureList;
    }

    public ArrayList<String> getCryptoSignalFeatureList() {
        return cryptoSignalFeatureList;
    }

    public ArrayList<String> getOptionSignalFeatureList() {
        return optionSignalFeatureList;
    }

    /**
     * Same routing as getPremiumList(type), but for the local feature strings. Unmatched types get
     * a new empty list.
     */
    public ArrayList<String> getFeatureList(PremiumMemberPurchaseType type){
        switch (type){
            case SCREENER:
                return getScreenerFeatureList();

            case STOCK_SIGNAL:
                return getStockSignalFeatureList();

            case CRYPTO_SIGNAL:
                return getCryptoSignalFeatureList();

            case ANALYSIS:
                return getAnalysisFeatureList();

            case OPTION_SIGNAL:
                return getOptionSignalFeatureList();

            default:
                return new ArrayList<>();
        }
    }

    //find the local premium bean with the given product id
    public PremiumBean getPremiumBean(String productId){

        // The type is taken from the product id itself, and only that type's list is searched, by
        // exact id. Null is returned when no bean matches, including when the id maps to a type
        // whose local list is empty.
        PremiumMemberPurchaseType type = PremiumMemberPurchaseType.getType(productId);

        ArrayList<PremiumBean> list = getPremiumList(type);

        for (PremiumBean b : list){
            if (b.getProductId().equals(productId)){
                return b;
            }
        }

        return null;
    }

    /**
     * Keeps list order. For CRYPTO_SIGNAL this gives the monthly, the yearly and the special-offer
     * monthly ids, in that order. Types with empty local lists, such as SCREENER, give an empty
     * list.
     */
    public ArrayList<String> getProductIds(PremiumMemberPurchaseType type){

        ArrayList<PremiumBean> list = getPremiumList(type);
        ArrayList<String> productIds = new ArrayList<>();
        for (PremiumBean b : list){

            productIds.add(b.getProductId());
        }

        return productIds;
    }

    /**
     * Builds a default banner for the type, then lets server banner text from RegisterManager
     * overlay it through bannerMerge. With no server text, the default is returned as is.
     */
    public DialogBean getMergedBannerBean(PremiumMemberPurchaseType type){

        RegisterBean.DataBean.PremiumInfoBean.BannerTextBean premiumBannerText = RegisterManager.getRegInstance().getBannerTextBean(type);
        DialogBean mergedBannerBean;

        switch (type){
            case CRYPTO_SIGNAL:
                mergedBannerBean =
                        new DialogBean(DialogBean.BANNER_SIGNAL_TITLE, DialogBean.BANNER_CRYPTO_SIGNAL_MSG_29_99, DialogBean.BANNER_SIGNAL_BUT_TEXT);
                break;

            case OPTION_SIGNAL:
                mergedBannerBean =
                        new DialogBean(DialogBean.BANNER_SIGNAL_TITLE, DialogBean.BANNER_OPTION_SIGNAL_MSG_49_99, DialogBean.BANNER_SIGNAL_BUT_TEXT);
                break;

            default:
                // For types other than CRYPTO_SIGNAL and OPTION_SIGNAL, the flavor picks the
                // message. The OPTION flavor uses the 39_99 stock message and every other flavor
                // uses the 29_99 one.
                switch (PackageInfoUtil.getPackage()){
                    case OPTION:
                        mergedBannerBean =
                                new DialogBean(DialogBean.BANNER_SIGNAL_TITLE, DialogBean.BANNER_STOCK_SIGNAL_MSG_39_99, DialogBean.BANNER_SIGNAL_BUT_TEXT);
                        break;

                    default:
                        mergedBannerBean =
                                new DialogBean(DialogBean.BANNER_SIGNAL_TITLE, DialogBean.BANNER_STOCK_SIGNAL_MSG_29_99, DialogBean.BANNER_SIGNAL_BUT_TEXT);
                        break;
                }
                break;
        }

        if (premiumBannerText == null){
            return mergedBannerBean;
        }
        mergedBannerBean.bannerMerge(premiumBannerText);
        return mergedBannerBean;
    }


    /**
     * Compares with List.equals, so element count and order must both match. A bean tagged [A, B]
     * is not returned for [B, A]. The result is a new list and is never null.
     */
    @Nonnull
    public ArrayList<PremiumBean> getPremiumList(PremiumMemberPurchaseType type, ArrayList<PremiumFeatureTag> _tags){

        //filter premiumBeans whose feature tags equal the given tags
        ArrayList<PremiumBean> list = getPremiumList(type);
        ArrayList<PremiumBean> tagList = new ArrayList<>();
        for (PremiumBean b : list){

            if (b.getPremiumFeatureTags().equals(_tags)){
                tagList.add(b);
            }

        }

        return tagList;
    }


    /**
     * Has two modes. If _tags equals the normal tag list, local beans are merged with the server
     * premium content. With any other tags, the server special dialog drives the result, and _tags
     * is not compared further.
     */
    public ArrayList<PremiumBean> getMergedPremiumList(PremiumMemberPurchaseType type, ArrayList<PremiumFeatureTag> _tags){

        ArrayList<PremiumBean> mergedList = new ArrayList<>();
        //get local resource by type
        ArrayList<PremiumBean> localList = getPremiumList(type);
        //get server premium content by type
        List<RegisterBean.DataBean.PremiumInfoBean.PremiumContentBean> serverPremiumContentList = RegisterManager.getRegInstance().getPremiumContentList(type);
        //get SpecialDialog from server
        RegisterBean.DataBean.PremiumInfoBean.SpecialDialogTextBean specialDialogBean = RegisterManager.getRegInstance().getSpecialDialogBean(type);

        if (_tags.equals(PremiunFeatureTagList.premiumFeature_Nornmal())){

            // Each local bean is merged into and added once for every server entry with the same
            // non-null product id. A server list that repeats an id therefore adds the same bean
            // more than once. Local beans with no match are dropped.
            for (PremiumBean premiumBean : localList){

                for (RegisterBean.DataBean.PremiumInfoBean.PremiumContentBean bean : serverPremiumContentList){

                    String product_id = bean.getProduct_id();

                    if (product_id != null && product_id.equals(premiumBean.getProductId())){
                        Log.i(TAG, "merge normal product_id: "+product_id);
                        premiumBean.merge(bean);
                        mergedList.add(premiumBean);
                    }
                }

                //for empty content
                if (serverPremiumContentList.size() == 0 && premiumBean.getPremiumFeatureTags().equals(PremiunFeatureTagList.premiumFeature_Nornmal())){
                    // This happens only when the server sent no content at all. Local beans tagged
                    // normal then pass through unmerged. If the server sent any entries, this
                    // fallback is skipped.
                    mergedList.add(premiumBean);
                }

            }

        } else {

            for (PremiumBean premiumBean : localList){

                // When the server gives a special dialog, only the local bean whose id equals its
                // product id is merged and kept. Every other local bean is left out, even one
                // tagged special discount.
                if (specialDialogBean != null){

                    String special_productId = specialDialogBean.getProduct_id();
                    if (special_productId != null && special_productId.equals(premiumBean.getProductId())){
                        Log.i(TAG, "merge special_discount product_id: "+special_productId);
                        premiumBean.merge(specialDialogBean);
                        mergedList.add(premiumBean);
                    }

                } else {

                    //for empty content premiunFeature_Special_Discount
                    if (premiumBean.getPremiumFeatureTags().equals(PremiunFeatureTagList.premiumFeature_Special_Discount())){
                        // With no server special dialog, local beans tagged special discount are
                        // returned unmerged. For CRYPTO_SIGNAL this yields the
                        // specialoffer_monthly bean.
                        mergedList.add(premiumBean);
                    }

                }


            }


        }

        return mergedList;
    }


    //returns null when no merged premium has the given tags
    public PremiumBean getTagsMergedPremium(ArrayList<PremiumFeatureTag> _tags, PremiumMemberPurchaseType type){

        // In normal mode, beans are picked by product id and not by tag. This second check on the
        // tags drops a merged bean whose own tags differ from _tags. Only the first match is
        // returned.
        ArrayList<PremiumBean> premiumList = getMergedPremiumList(type, _tags);

        for (PremiumBean b : premiumList){

            if (_tags.equals(b.getPremiumFeatureTags())){
                Log.i(TAG, "exist premiumFeatureTags");
                return b;
            }

        }

        Log.i(TAG, "no exist premiumFeatureTags");
        return null;
    }



    /**
     * A non-empty server list replaces the local one entirely, and the two are not combined. For
     * example, ANALYSIS under the CRYPTO flavor with an empty server list gives the three crypto
     * analysis lines.
     */
    public List<String> getMergedFeatureList(PremiumMemberPurchaseType type){

        ArrayList<String> localFeatureList = getFeatureList(type);

        List<String> serverFeatureList = RegisterManager.getRegInstance().getPremiumFeatureList(type);

        if (serverFeatureList.isEmpty()){

            Log.i(TAG, "use local feature list");
            return localFeatureList;
        } else {

            Log.i(TAG, "use server feature list");
            return serverFeatureList;
        }

    }
}
