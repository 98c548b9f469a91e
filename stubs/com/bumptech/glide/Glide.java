// Stand-in for Glide's entry point: only with(Activity).
package com.bumptech.glide;

import android.app.Activity;

public final class Glide {
    /** A request manager for loads shown in the activity. */
    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
