package io.branch.referral.util;

/**
 * Stand-in for the Branch SDK's BranchContentSchema (io.branch.sdk.android, not served by the
 * package registry).
 */
public enum BranchContentSchema {
    COMMERCE_PRODUCT
}
