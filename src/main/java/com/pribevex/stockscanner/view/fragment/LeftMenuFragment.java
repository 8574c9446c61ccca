/*
 * Builds the side menu: it shows the app version, opens the privacy, terms and disclaimer screens,
 * the system notification settings and a feedback email, and shows upgrade rows for each premium
 * purchase type. initView binds the views, and initData relies on them when it reads the URL
 * strings, subscribes to RegisterManager's register-fetch subject and attaches the click
 * listeners. The upgrade rows are re-evaluated on every onStart and on every emission of that
 * subject, and they are hidden or shown from PremiumConfig lists and membership state. Tapping an
 * upgrade row opens MemberRouter with a TraceContext whose source marks the side menu, and
 * onDestroyView disposes the subscription.
 */
package com.pribevex.stockscanner.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.BaseFragment;
import com.pribevex.stockscanner.base.BasePresenter;
import com.pribevex.stockscanner.model.bean.RegisterBean;
import com.pribevex.stockscanner.utils.FeedbackUtils;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiunFeatureTagList;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.view.activity.DisclaimerActivity;
import com.pribevex.stockscanner.view.activity.more.WebsActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class LeftMenuFragment extends BaseFragment {


    private static final String TAG = "LeftMenuFragment";
    private LinearLayout linearPrivacy;
    private LinearLayout linearTerms;
    private TextView codeId;
    private TextView titleText;
    private LinearLayout pay_scr_text;
    private LinearLayout pay_ana_text;
    private LinearLayout pay_stock_sig_text;
    private LinearLayout pay_stock_sig_special_text;
    private LinearLayout pay_option_sig_text;
    private LinearLayout pay_option_sig_special_text;
    private LinearLayout pay_crypto_sig_text;
    private LinearLayout pay_crypto_sig_special_text;
    private LinearLayout enable_push;
    private LinearLayout linearFeedback;
    private LinearLayout linearDisclaimer;


    private BookMarkListener mListener = null;
    /**
     * Created in initData and disposed in onDestroyView, so register emissions stop reaching this
     * fragment's views once its view is gone.
     */
    private Disposable registerSubscription;
    /**
     * Both URLs are read once in initData from string resources, and the click listeners read
     * these fields when they are tapped.
     */
    private String privacyURL;
    private String termsURL;

    /**
     * Callback that takes a bookmark string; it is stored through setListener.
     */
    public interface BookMarkListener {
        public void onChangeBookMark(String bookMark);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_leftmenu;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();

        initListener();

        // Every lookup goes through getView(), so the fragment's root view must already exist when
        // initView runs.
        linearPrivacy = getView().findViewById(R.id.linear_privacy);
        linearTerms = getView().findViewById(R.id.linear_terms);
        codeId = getView().findViewById(R.id.code_id);
        pay_scr_text = getView().findViewById(R.id.pay_scr);
        pay_ana_text = getView().findViewById(R.id.pay_ana);
        pay_stock_sig_text = getView().findViewById(R.id.pay_stock_sig);
        pay_stock_sig_special_text = getView().findViewById(R.id.pay_stock_sig_special);
        pay_option_sig_text = getView().findViewById(R.id.pay_option_sig);
        pay_option_sig_special_text = getView().findViewById(R.id.pay_option_sig_special);
        pay_crypto_sig_text = getView().findViewById(R.id.pay_crypto_sig);
        pay_crypto_sig_special_text = getView().findViewById(R.id.pay_crypto_sig_special);
        enable_push = getView().findViewById(R.id.linear_push);
        linearFeedback = getView().findViewById(R.id.linear_feedback);
        linearDisclaimer = getView().findViewById(R.id.linear_disclaimer);
    }

    /**
     * The register subscription lasts until the view is destroyed.
     */
    @Override
    protected void initData() {
        super.initData();
        privacyURL = App.getAppContext().getString(R.string.privacy_url);

        termsURL = App.getAppContext().getString(R.string.terms_url);

        // Each emission re-runs both the normal and the special-offer setup, so the rows follow
        // newly fetched register data without waiting for the next onStart.
        registerSubscription = RegisterManager.getRegInstance().getRegisterFetchPublishSubject()
                .subscribeWith(new CommonOberver<Object>() {
                    @Override
                    public void onNext(Object o) {

                        Logger.t(TAG).e("onNext: aaaaa");
                        setupPremiumItems();

                        setupSpecialItems();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });


        // This first pass covers only the normal upgrade rows; the special-offer rows are first
        // set in onStart or on a register emission.
        setupPremiumItems();

        codeId.setText(PackageInfoUtil.getVersionName());

        linearPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebsActivity receives the page title and the URL through the TITLE and URL
                // extras.
                Intent intentPrivacy = new Intent(getActivity(), WebsActivity.class);
                intentPrivacy.putExtra("TITLE", "Privacy Policy");

                intentPrivacy.putExtra("URL", privacyURL);

                startActivity(intentPrivacy);
            }
        });

        linearTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTerms = new Intent(getActivity(), WebsActivity.class);
                intentTerms.putExtra("TITLE", "Terms & Conditions");

                intentTerms.putExtra("URL", termsURL);

                startActivity(intentTerms);
            }
        });

        linearDisclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTerms = new Intent(getActivity(), DisclaimerActivity.class);

                startActivity(intentTerms);
            }
        });

        // Opens the system screen for this app's notification permission; see
        // gotoNotificationSetting for the fallbacks.
        enable_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNotificationSetting(getActivity());
            }
        });

        linearFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackUtils.sendEmail(getActivity());
            }
        });


    }

    /**
     * Five purchase types are checked against the normal feature tag, and setupPremium decides a
     * row's visibility only when PremiumConfig returns a non-empty list for that type. With an
     * empty list the row is not touched, so it keeps whatever visibility the layout or an earlier
     * pass gave it.
     */
    private void setupPremiumItems() {
        List<?> screenerList = PremiumConfig.getInstance().getPremiumList(
                PremiumMemberPurchaseType.SCREENER, PremiunFeatureTagList.premiumFeature_Nornmal());

        if (screenerList.size() > 0) {
            setupPremium(pay_scr_text, PremiumMemberPurchaseType.SCREENER);
        }


        List<?> analysisList = PremiumConfig.getInstance().getPremiumList(
                PremiumMemberPurchaseType.ANALYSIS, PremiunFeatureTagList.premiumFeature_Nornmal());

        if (analysisList.size() > 0) {
            setupPremium(pay_ana_text, PremiumMemberPurchaseType.ANALYSIS);
        }

        List<?> stockSignalList = PremiumConfig.getInstance().getPremiumList(
                PremiumMemberPurchaseType.STOCK_SIGNAL, PremiunFeatureTagList.premiumFeature_Nornmal());

        if (stockSignalList.size() > 0) {
            setupPremium(pay_stock_sig_text, PremiumMemberPurchaseType.STOCK_SIGNAL);
        }
        List<?> optionSignalList = PremiumConfig.getInstance().getPremiumList(
                PremiumMemberPurchaseType.OPTION_SIGNAL, PremiunFeatureTagList.premiumFeature_Nornmal());

        if (optionSignalList.size() > 0) {
            setupPremium(pay_option_sig_text, PremiumMemberPurchaseType.OPTION_SIGNAL);
        }
        List<?> cryptoSignalList = PremiumConfig.getInstance().getPremiumList(
                PremiumMemberPurchaseType.CRYPTO_SIGNAL, PremiunFeatureTagList.premiumFeature_Nornmal());

        if (cryptoSignalList.size() > 0) {
            setupPremium(pay_crypto_sig_text, PremiumMemberPurchaseType.CRYPTO_SIGNAL);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This needs initData to have run first, because registerSubscription is only assigned
        // there.
        registerSubscription.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.t(TAG).e("onStart: aaaaaaa");
        // Re-running both setups here brings the rows in line with current membership and config
        // state each time the fragment starts.
        setupPremiumItems();

        setupSpecialItems();
    }

    /**
     * Only the three signal types have a special-discount row; screener and analysis are handled
     * only by setupPremiumItems.
     */
    private void setupSpecialItems() {
        List<?> stockSpecialList = PremiumConfig.getInstance().getPremiumList(
                PremiumMemberPurchaseType.STOCK_SIGNAL,
                PremiunFeatureTagList.premiumFeature_Special_Discount());

        if (stockSpecialList.size() > 0) {
            setupSpecial(pay_stock_sig_special_text, PremiumMemberPurchaseType.STOCK_SIGNAL);
        }

        List<?> optionSpecialList = PremiumConfig.getInstance().getPremiumList(
                PremiumMemberPurchaseType.OPTION_SIGNAL,
                PremiunFeatureTagList.premiumFeature_Special_Discount());

        if (optionSpecialList.size() > 0) {
            setupSpecial(pay_option_sig_special_text, PremiumMemberPurchaseType.OPTION_SIGNAL);
        }
        List<?> cryptoSpecialList = PremiumConfig.getInstance().getPremiumList(
                PremiumMemberPurchaseType.CRYPTO_SIGNAL,
                PremiunFeatureTagList.premiumFeature_Special_Discount());

        if (cryptoSpecialList.size() > 0) {
            setupSpecial(pay_crypto_sig_special_text, PremiumMemberPurchaseType.CRYPTO_SIGNAL);
        }
    }

    /**
     * The row shows only when the user lacks permission for the type and the register data allows
     * the special upgrade. For example, with no permission and no BBean the row is visible, and
     * with permission it is GONE whatever the BBean says.
     */
    private void setupSpecial(LinearLayout layout, PremiumMemberPurchaseType type) {
        boolean hasPermission = PremiumMemberSP.getPayInstance().isHasPermission(type);
        String special_str = PremiumMemberSP.getPayInstance().getSpecialOfferValue(type);
        RegisterBean.DataBean.PremiumInfoBean.BBean bBean = RegisterManager.getRegInstance()
                .getBBean(type);
        // This defaults to true, so a missing BBean does not hide the offer.
        boolean specialShow = true;
        if (bBean != null) {
            specialShow = bBean.isUpgrade_special_show();
        }
        if (!hasPermission && specialShow) {
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceContext context = new TraceContext();
                    context.setSource("source_side_menu");
                    MemberRouter.open(getContext(), type, context, intent -> {
                        // special_str was read when the row was set up, not at click time, so the
                        // intent carries the offer value from the last setup pass.
                        intent.putExtra("special_offer", special_str);
                        intent.putExtra("upgrade_singals_special", "upgrade_singals_special");
                    });
                }
            });
        } else {
            layout.setVisibility(View.GONE);
        }

    }

    /**
     * A forced permission hides the row. Otherwise the row is visible and opens MemberRouter with
     * no intent customizer, unlike the special-offer rows.
     */
    private void setupPremium(LinearLayout layout, PremiumMemberPurchaseType type) {
        // 已强制拥有权限，直接隐藏
        if (RegisterManager.getRegInstance().getForceHasPermission(type)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceContext context = new TraceContext();
                    context.setSource("source_side_menu");
                    MemberRouter.open(getContext(), type, context, null);
                }
            });
        }
    }

    /**
     * Picks a settings screen by SDK level and passes request codes 0 to 3 to tell the paths
     * apart. SDK 26 takes the notification-settings action, SDK 19 takes the app-details page, and
     * SDK 20 or any level below 19 takes general settings.
     */
    public void gotoNotificationSetting(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // Both key sets carry the package, so a settings screen that reads either naming
                // finds this app.
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                // The action is given as a plain string, and the launch goes through the activity
                // so that it is the one that receives the result.
                activity.startActivityForResult(intent, 0);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {//19
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package URI uses App.packageName rather than the pkg value read above.
                intent.setData(Uri.parse("package:" + App.packageName));
                activity.startActivityForResult(intent, 1);
            } else {//其他
                activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 2);
            }
        } catch (Exception e) {//抛出异常就直接打开设置页面
            // Any exception from the branches above, including the lack of an activity for the
            // intent, falls back to the general settings page with request code 3.
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 3);
        }
    }

    private void initListener() {




    }

    /**
     * The listener is kept in mListener until it is replaced.
     */
    public void setListener(
            BookMarkListener listener) {
        mListener = listener;
    }


}
