/*
 * Singleton over the register preferences file. fetchRegister requests the URL from resources
 * through ServerRequest, whose answer arrives on the main thread. saveRegister stores only answers
 * that parse and hold a data object. Every per-type getter reads and parses the stored JSON again,
 * so it sees the last stored answer. Each getter returns null, an empty list or false when nothing
 * is stored or the type has no entry.
 */
package com.pribevex.stockscanner.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.model.bean.RegisterBean;
import com.pribevex.stockscanner.model.bean.RegisterBean.DataBean.PremiumInfoBean;
import com.pribevex.stockscanner.utils.baseutils.ServerRequest;
import com.pribevex.stockscanner.utils.member.PremiumMemberPurchaseType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.subjects.PublishSubject;

/**
 * Keeps the last registration answer in SharedPreferences and serves its per-type parts. A fetch
 * stores a new answer and publishes it to the subscribers of getRegisterFetchPublishSubject().
 */
public class RegisterManager {

    private static final String SP_NAME = "register_sp";
    private static final String KEY_REGISTER = "register";
    private static RegisterManager instance;

    /**
     * Emits each parsed RegisterBean. A PublishSubject gives a subscriber only the answers fetched
     * after it subscribed, so a late subscriber must read the stored values itself.
     */
    private final PublishSubject<Object> registerFetchPublishSubject = PublishSubject.create();

    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized RegisterManager getRegInstance() {
        if (instance == null) {
            instance = new RegisterManager();
        }
        return instance;
    }

    public PublishSubject<Object> getRegisterFetchPublishSubject() {
        return registerFetchPublishSubject;
    }

    /** Fetches the registration from the register server; an answer that is no registration is dropped. */
    public void fetchRegister() {
        // The callback runs on the main thread, so onNext reaches subscribers there. A failed
        // request never calls back, and the stored answer stays in place.
        ServerRequest.get(App.getAppContext().getString(R.string.register_url), body -> {
            RegisterBean bean = saveRegister(body);
            if (bean != null) {
                registerFetchPublishSubject.onNext(bean);
            }
        });
    }

    /** Stores the answer when it parses, and returns it; null otherwise. */
    public RegisterBean saveRegister(String json) {
        RegisterBean bean = parse(json);
        if (bean != null) {
            // The raw JSON is stored rather than the bean, so the getters parse it again. An
            // answer that does not parse never replaces the stored one.
            preferences().edit().putString(KEY_REGISTER, json).apply();
        }
        return bean;
    }

    private static RegisterBean parse(String json) {
        try {
            RegisterBean bean = new Gson().fromJson(json, RegisterBean.class);
            // Valid JSON without a data object counts as unparsed, so {} gives null. A null input,
            // when nothing is stored, also gives null.
            return bean == null || bean.getData() == null ? null : bean;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private PremiumInfoBean getPremiumInfo(PremiumMemberPurchaseType type) {
        RegisterBean bean = parse(preferences().getString(KEY_REGISTER, null));
        if (bean == null) {
            return null;
        }
        return bean.getData().get(type.name().toLowerCase(Locale.US));
    }

    public PremiumInfoBean.BannerTextBean getBannerTextBean(PremiumMemberPurchaseType type) {
        PremiumInfoBean info = getPremiumInfo(type);
        return info == null ? null : info.getBanner_text();
    }

    public PremiumInfoBean.SpecialDialogTextBean getSpecialDialogBean(PremiumMemberPurchaseType type) {
        PremiumInfoBean info = getPremiumInfo(type);
        return info == null ? null : info.getSpecial_dialog_text();
    }

    public PremiumInfoBean.BBean getBBean(PremiumMemberPurchaseType type) {
        PremiumInfoBean info = getPremiumInfo(type);
        return info == null ? null : info.getB();
    }

    public List<PremiumInfoBean.PremiumContentBean> getPremiumContentList(PremiumMemberPurchaseType type) {
        PremiumInfoBean info = getPremiumInfo(type);
        // Returns a new empty list when the type or its content is missing, so callers can iterate
        // without a null check.
        return info == null || info.getPremium_content() == null ? new ArrayList<>() : info.getPremium_content();
    }

    public List<String> getPremiumFeatureList(PremiumMemberPurchaseType type) {
        PremiumInfoBean info = getPremiumInfo(type);
        return info == null || info.getFeature_list() == null ? new ArrayList<>() : info.getFeature_list();
    }

    public boolean getForceHasPermission(PremiumMemberPurchaseType type) {
        PremiumInfoBean info = getPremiumInfo(type);
        // false when nothing is stored, when the type has no entry, or when the flag is absent.
        return info != null && info.isForce_has_permission();
    }
}
