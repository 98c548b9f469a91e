// Stand-in for Branch's Branch class; the Branch service cannot be had here.
// With no link service, a session's referring parameters are the launch link's own query
// parameters.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/** Branch SDK entry point. */
public class Branch {
    private static volatile Branch instance;

    /** The one Branch instance, made on first call. */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** The instance if getAutoInstance(Context) has run, else null. */
    public static Branch getInstance() {
        return instance;
    }

    /** Session builder for an activity. */
    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    /** Session-init callback: referring parameters, or an error. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    /** Session builder. */
    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        /** The link that opened the app, or null. */
        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /** Reports the given link's parameters. */
        public void init() {
            report(data);
        }

        /** Reports the parameters of the link in the activity's current intent. */
        public void reInit() {
            report(activity.getIntent() != null ? activity.getIntent().getData() : null);
        }

        /**
         * The callback runs at once on the calling thread, with no server call; the real SDK
         * reports later, after its network reply.
         */
        private void report(Uri link) {
            JSONObject params = new JSONObject();
            BranchError error = null;
            try {
                if (link != null && link.isHierarchical()) {
                    for (String name : link.getQueryParameterNames()) {
                        params.put(name, link.getQueryParameter(name));
                    }
                }
            } catch (JSONException e) {
                error = new BranchError(e.getMessage());
            }
            if (callback != null) {
                callback.onInitFinished(params, error);
            }
        }
    }
}
