// Stand-in for Glide's RequestManager: starts requests for drawable resources.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Integer resId) {
        return new RequestBuilder(context, resId);
    }
}
