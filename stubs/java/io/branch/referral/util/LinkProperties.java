package io.branch.referral.util;

import java.util.HashMap;

/**
 * Stand-in for the Branch SDK's LinkProperties (io.branch.sdk.android, not served by the package
 * registry): the channel and control parameters of a share link.
 */
public class LinkProperties {
    private String channel = "";
    private final HashMap<String, String> controlParams = new HashMap<>();

    public LinkProperties setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public LinkProperties addControlParameter(String key, String value) {
        controlParams.put(key, value);
        return this;
    }
}
