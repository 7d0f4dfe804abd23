package io.branch.referral;

/**
 * Stand-in for the Branch SDK's Defines (io.branch.sdk.android, not served by the package
 * registry): the keys of the device description.
 */
public class Defines {
    public enum Jsonkey {
        AndroidID("android_id"),
        Brand("brand"),
        Model("model"),
        OS("os"),
        OSVersionAndroid("os_version_android"),
        Locale("locale");

        private final String key;

        Jsonkey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        @Override
        public String toString() {
            return key;
        }
    }
}
