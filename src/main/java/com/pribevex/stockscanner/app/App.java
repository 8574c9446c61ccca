/*
 * Sets up process-wide state at start: stores the application context and package name in static
 * fields for static helpers, sends Logger output to logcat, then starts the registration fetch.
 */
package com.pribevex.stockscanner.app;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

public class App extends Application {

    private static Context appContext;

    /** The running application id, set at start. */
    public static String packageName;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        packageName = getPackageName();
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Must come after appContext is set, since the fetch reads the register URL through
        // getAppContext().
        RegisterManager.getRegInstance().fetchRegister();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getPackage() {
        return packageName;
    }
}
