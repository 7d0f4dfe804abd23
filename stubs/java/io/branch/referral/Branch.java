package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Branch SDK (io.branch.sdk.android, not served by the package registry; a
 * deep-link and attribution service). A session finds no deep link: its parameters say only
 * whether this is the first session since install (+is_first_session) and carry the opening link,
 * if any, as +non_branch_link. The callback comes on the main thread after init, as with the SDK.
 */
public class Branch {
    static volatile Context appContext;

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }

    public static void enableLogging() {
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        appContext = activity.getApplicationContext();
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri uri;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri uri) {
            this.uri = uri;
            return this;
        }

        public void init() {
            start();
        }

        public void reInit() {
            if (uri == null && activity.getIntent() != null) {
                uri = activity.getIntent().getData();
            }
            start();
        }

        private void start() {
            SharedPreferences prefs = activity.getApplicationContext()
                    .getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE);
            boolean firstSession = !prefs.getBoolean("bnc_session_opened", false);
            prefs.edit().putBoolean("bnc_session_opened", true).apply();
            JSONObject params = new JSONObject();
            try {
                params.put("+clicked_branch_link", false);
                params.put("+is_first_session", firstSession);
                if (uri != null) {
                    params.put("+non_branch_link", uri.toString());
                }
            } catch (JSONException ignored) {
            }
            BranchReferralInitListener listener = callback;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
            }
        }
    }
}
