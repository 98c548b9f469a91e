/*
 * Both methods start the activity from the given context with an explicit intent to the class.
 */
package com.cloud.smartcleaner.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity by class.
 */
public class ActivityNavigator {

    public static void start(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    public static void startWithExtras(Context context, Class<?> activity, Bundle extras) {
        // The bundle's entries are put into the intent before it starts, so the new activity reads
        // them from its intent.
        context.startActivity(new Intent(context, activity).putExtras(extras));
    }
}
