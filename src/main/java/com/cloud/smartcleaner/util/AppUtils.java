package com.cloud.smartcleaner.util;

import android.app.Application;

/**
 * App-wide setup run from Application.onCreate.
 */
public class AppUtils {

    /** Registers the lifecycle tracker so every started activity is known to AppLifecycleManager. */
    public static void init(Application app) {
        // Must run before any activity is created, or that activity is never tracked.
        app.registerActivityLifecycleCallbacks(AppLifecycleManager.getInstance());
    }
}
