/*
 * Maps the running app's package name to a flavor and derives per-flavor settings from it: the
 * feature set, the default stock file and the version name read from the package manager.
 * getFeatureSet and getDefaultStockFile call getPackage on every call, so their results always
 * follow App.getPackage().
 */
package com.pribevex.stockscanner.utils.flavor;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pribevex.stockscanner.app.App;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class PackageInfoUtil {

    public enum Package {
        SCANNER, SIGNAL, PENNY, CRYPTO, OPTION, UNKNOWN
    }

    public enum Feature {
        STOCK, OPTION, CRYPTO
    }

    /**
     * An unrecognised package name falls to UNKNOWN rather than failing, so callers always get a
     * value to switch on.
     */
    public static Package getPackage() {
        switch (App.getPackage()) {
            case "com.pribevex.stockscanner":
                return Package.SCANNER;
            case "com.pribevex.stocksalerter":
                return Package.SIGNAL;
            case "com.pribevex.pennystocks":
                return Package.PENNY;
            case "com.pribevex.cryptoalerter":
                return Package.CRYPTO;
            case "com.pribevex.optionsignal":
                return Package.OPTION;
            default:
                return Package.UNKNOWN;
        }
    }

    /**
     * Builds a new list on each call. OPTION gets STOCK then OPTION, CRYPTO gets only CRYPTO, and
     * every other flavor, UNKNOWN included, gets STOCK. For example, "com.pribevex.optionsignal"
     * gives OPTION, which gives [STOCK, OPTION].
     */
    public static List<Feature> getFeatureSet(){

        List<Feature> featureSet = new ArrayList<>();

        switch (getPackage()){
            case OPTION:
                featureSet.add(Feature.STOCK);
                featureSet.add(Feature.OPTION);
                break;
            case CRYPTO:
                featureSet.add(Feature.CRYPTO);
                break;
            case SIGNAL:
            case PENNY:
            case SCANNER:
            case UNKNOWN:
                featureSet.add(Feature.STOCK);
                break;
            default:
                break;
        }

        return featureSet;
    }

    /**
     * Only the CRYPTO flavor overrides the default, so every other flavor keeps
     * "SearchHotStock.json".
     */
    public static String getDefaultStockFile(){

        String defaultStockFile = "SearchHotStock.json";

        switch (getPackage()){
            case CRYPTO:
                defaultStockFile = "CryptoHotSearchStock.json";
                break;
            case SCANNER:
            case SIGNAL:
            case PENNY:
            case UNKNOWN:
            default:
                break;

        }

        return defaultStockFile;
    }

    /**
     * Returns false whatever the flavor or build.
     */
    public static boolean isDebug(){

        return false;
    }

    /**
     * Looks up the app's own package with flags 0. If NameNotFoundException is thrown, the stack
     * trace is printed and null is returned, so callers must handle null.
     */
    @Nullable
    public static String getVersionName(){
        PackageManager packageManager = App.getAppContext().getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    App.getAppContext().getPackageName(),
                    0
            );

            return packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

}
