package io.branch.referral;

/**
 * Stand-in for the Branch SDK's BranchError (io.branch.sdk.android, not served by the package
 * registry).
 */
public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
