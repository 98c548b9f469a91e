// Stand-in for Branch's BRANCH_STANDARD_EVENT; the Branch service cannot be had here.
package io.branch.referral.util;

/** Standard event names. */
public enum BRANCH_STANDARD_EVENT { START_TRIAL, PURCHASE }
