// Stand-in for Branch's Branch class (obfuscated name b_2); the Branch service cannot be had here.
// With no link service, a session's referring parameters are the launch link's own query
// parameters.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/** Branch SDK entry point. */
public class b_2 {
    private static volatile b_2 instance;

    /** getAutoInstance: the one Branch instance, made on first call. */
    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** The instance if a(Context) has run, else null. */
    public static b_2 instanceOrNull() {
        return instance;
    }

    /** sessionBuilder for an activity. */
    public static k e(Activity activity) {
        return new k(activity);
    }

    /** Session-init callback: referring parameters, or an error. */
    public interface g_2 {
        void a(JSONObject referringParams, e_2 error);
    }

    /** Session builder. */
    public static class k {
        private final Activity activity;
        private g_2 callback;
        private Uri data;

        k(Activity activity) {
            this.activity = activity;
        }

        /** withCallback. */
        public k a(g_2 callback) {
            this.callback = callback;
            return this;
        }

        /** withData: the link that opened the app, or null. */
        public k a(Uri data) {
            this.data = data;
            return this;
        }

        /** init: reports the given link's parameters. */
        public void a() {
            report(data);
        }

        /** reInit: reports the parameters of the link in the activity's current intent. */
        public void b() {
            report(activity.getIntent() != null ? activity.getIntent().getData() : null);
        }

        private void report(Uri link) {
            JSONObject params = new JSONObject();
            e_2 error = null;
            try {
                if (link != null && link.isHierarchical()) {
                    for (String name : link.getQueryParameterNames()) {
                        params.put(name, link.getQueryParameter(name));
                    }
                }
            } catch (JSONException e) {
                error = new e_2(e.getMessage());
            }
            if (callback != null) {
                callback.a(params, error);
            }
        }
    }
}
