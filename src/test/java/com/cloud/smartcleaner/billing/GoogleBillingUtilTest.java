/*
 * Checks that GoogleBillingUtil counts only paid subscriptions held by the billing client, and
 * that it reports -1 until it has built a client and connected.
 */
package com.cloud.smartcleaner.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.cloud.smartcleaner.base.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleBillingUtilTest {
    @Before
    @After
    public void reset() {
        // Held purchases are static and shared by every client, so clearing them both before and
        // after each test keeps a purchase from carrying into another test.
        BillingClient.testReset();
    }

    @Test
    public void countsOnlyHeldPaidSubscriptionsOnceConnected() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleBillingUtil util = new GoogleBillingUtil();
        assertEquals(-1, util.getPurchasesSizeSubs(a));
        util.build(a);
        // startConnection posts its OK callback to the main looper, and idling the looper delivers
        // it before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, util.getPurchasesSizeSubs(a));
        BillingClient.testHoldPurchase(BillingClient.INAPP, AppConstants.cacheTag);
        // An in-app purchase of the same product is not counted as a subscription.
        assertEquals(0, util.getPurchasesSizeSubs(a));
        BillingClient.testHoldPurchase(BillingClient.SUBS, AppConstants.cacheTag);
        assertEquals(1, util.getPurchasesSizeSubs(a));
    }
}
