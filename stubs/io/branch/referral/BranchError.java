// Stand-in for Branch's BranchError; the Branch service cannot be had here.
package io.branch.referral;

/** A Branch failure. */
public class BranchError {
    private final String message;

    BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
