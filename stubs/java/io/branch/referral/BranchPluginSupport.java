package io.branch.referral;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Branch SDK's BranchPluginSupport (io.branch.sdk.android, not served by the
 * package registry): describes this device from the system's own values. Without a Branch session
 * (no context yet) the description has no Android ID.
 */
public class BranchPluginSupport {
    private static final BranchPluginSupport INSTANCE = new BranchPluginSupport();

    public static BranchPluginSupport getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> deviceDescription() {
        HashMap<String, Object> description = new HashMap<>();
        Context context = Branch.appContext;
        if (context != null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null) {
                description.put(Defines.Jsonkey.AndroidID.getKey(), androidId);
            }
        }
        description.put(Defines.Jsonkey.Brand.getKey(), Build.MANUFACTURER);
        description.put(Defines.Jsonkey.Model.getKey(), Build.MODEL);
        description.put(Defines.Jsonkey.OS.getKey(), "Android");
        description.put(Defines.Jsonkey.OSVersionAndroid.getKey(), Build.VERSION.RELEASE);
        description.put(Defines.Jsonkey.Locale.getKey(), Locale.getDefault().toString());
        return description;
    }
}
