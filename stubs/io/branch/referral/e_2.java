// Stand-in for Branch's BranchError (obfuscated name e_2); the Branch service cannot be had here.
package io.branch.referral;

/** A Branch failure. */
public class e_2 {
    private final String message;

    e_2(String message) {
        this.message = message;
    }

    /** getMessage. */
    public String a() {
        return message;
    }
}
