/*
 * Adds each activity as it is created and removes it when destroyed, so the list holds the
 * activities alive right now. AppUtils.init registers the single shared instance with the
 * Application; without that registration the list stays empty and finishAllActivities does
 * nothing.
 */
package com.cloud.smartcleaner.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive (created, not yet destroyed) so the app can close them all.
 */
public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly when the class loads; every caller shares this one list.
     */
    private static final AppLifecycleManager instance = new AppLifecycleManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppLifecycleManager getInstance() {
        return instance;
    }

    public void finishAllActivities() {
        // Loops over a copy so that a removal through onActivityDestroyed during the loop does not
        // disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the first entry equal to this activity; an activity not in the list leaves it
        // unchanged.
        activities.remove(activity);
    }

    /**
     * These callbacks are required by the interface but do not change the list.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
