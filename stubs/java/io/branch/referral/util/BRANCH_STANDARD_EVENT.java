package io.branch.referral.util;

/**
 * Stand-in for the Branch SDK's standard event names (io.branch.sdk.android, not served by the
 * package registry).
 */
public enum BRANCH_STANDARD_EVENT {
    COMPLETE_REGISTRATION("COMPLETE_REGISTRATION"),
    LOGIN("LOGIN"),
    SUBSCRIBE("SUBSCRIBE");

    private final String name;

    BRANCH_STANDARD_EVENT(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
