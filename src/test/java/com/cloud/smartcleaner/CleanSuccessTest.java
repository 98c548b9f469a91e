/*
 * Checks how the clean-success screen exits. The close button does nothing for its first 1500 ms,
 * and after that it finishes the screen only once the main looper runs its queued work. A held
 * subscription lets back finish the screen at once.
 */
package com.cloud.smartcleaner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.cloud.smartcleaner.base.AppConstants;
import com.cloud.smartcleaner.module.main.CleanSuccessActivity;

import org.junit.Test;

public class CleanSuccessTest extends Screens {
    @Test
    public void closeActsOnlyAfter1500msAndEndsAfterTheVideoAd() {
        Activity done = start(CleanSuccessActivity.class);
        View close = done.findViewById(R.id.close);
        close.performClick();
        // One second in, the screen is still open; the wait for a click listener to appear covers
        // the rest of the delay.
        waitAndIdle(1000);
        assertFalse(done.isFinishing());
        assertTrue(waitUntil(1000, close::hasOnClickListeners));
        close.performClick();
        assertFalse(done.isFinishing());
        idle();
        assertTrue(done.isFinishing());
    }

    @Test
    public void subscriberBackEndsWithoutAd() {
        // With a subscription held, back finishes the screen straight away, with no looper step
        // needed.
        BillingClient.testHoldPurchase(BillingClient.SUBS, AppConstants.cacheTag);
        Activity done = start(CleanSuccessActivity.class);
        done.onBackPressed();
        assertTrue(done.isFinishing());
    }
}
