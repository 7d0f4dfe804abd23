package com.miui.referrer.api;

/**
 * Stand-in for the listener of Xiaomi's GetApps install-referrer library (com.miui.referrer, not
 * served by the package registry), which AppsFlyer uses when that library is present. AppsFlyer
 * checks for GetAppsReferrerClient before it uses it, and that class stays absent, so AppsFlyer
 * skips the Xiaomi referrer as on a device without it. This interface is here only because the
 * JVM's bytecode verifier must load it to check AppsFlyer's referrer class, where Android's
 * verifier would not; without it AppsFlyerLib.init throws NoClassDefFoundError on this JVM.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
