/*
 * Checks that PackageInfoUtil derives the package kind, the feature list and the default hot-stock
 * file from App.packageName, and that startup sets the running id and the version name. The first
 * test sets the field three times in turn and reads every result after each change.
 */
package com.pribevex.stockscanner.utils;

import static org.junit.Assert.assertEquals;

import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil.Feature;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil.Package;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PackageInfoUtilTest {

    @Test
    public void packageFeaturesAndStockFileFollowTheApplicationId() {
        App.packageName = "com.pribevex.optionsignal";
        assertEquals(Package.OPTION, PackageInfoUtil.getPackage());
        assertEquals(Arrays.asList(Feature.STOCK, Feature.OPTION), PackageInfoUtil.getFeatureSet());
        assertEquals("SearchHotStock.json", PackageInfoUtil.getDefaultStockFile());

        App.packageName = "com.pribevex.cryptoalerter";
        assertEquals(Package.CRYPTO, PackageInfoUtil.getPackage());
        assertEquals(Collections.singletonList(Feature.CRYPTO), PackageInfoUtil.getFeatureSet());
        assertEquals("CryptoHotSearchStock.json", PackageInfoUtil.getDefaultStockFile());

        // An id that matches no known app, such as one with a debug suffix, maps to UNKNOWN and
        // keeps only the stock feature.
        App.packageName = "com.pribevex.stockscanner.debug";
        assertEquals(Package.UNKNOWN, PackageInfoUtil.getPackage());
        assertEquals(Collections.singletonList(Feature.STOCK), PackageInfoUtil.getFeatureSet());
    }

    @Test
    public void startSetsTheRunningIdAndVersionName() {
        // The expected id is read from the app.id system property, and the scanner id is used when
        // that property is absent.
        assertEquals(System.getProperty("app.id", "com.pribevex.stockscanner"), App.getPackage());
        assertEquals("1.0.0", PackageInfoUtil.getVersionName());
    }
}
