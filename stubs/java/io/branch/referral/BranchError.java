package io.branch.referral;

/**
 * Stand-in for the Branch SDK's BranchError (io.branch.sdk.android, not served by the package
 * registry).
 */
public class BranchError {
    private final String message;
    private final int errorCode;

    public BranchError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return message;
    }
}
