/*
 * Checks the paid screen's subscribe paths. A cancelled purchase shows a toast and then a one-time
 * turntable offer that back cannot dismiss. An approved purchase, or an already held subscription,
 * goes to main. A turntable spin purchase goes to main only when approved.
 * BillingClient.testApproveNextFlow makes the next purchase flow succeed; without it the flow is
 * cancelled.
 */
package com.cloud.smartcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.cloud.smartcleaner.module.paid.PaidActivity;
import com.cloud.smartcleaner.view.TurntablePopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PaidTest extends Screens {
    @Test
    public void cancelledSubscribeOffersTurntableOnceThenBackGoesToMain() {
        Activity paid = start(PaidActivity.class);
        // With nothing held, rv_button shows the not-success toast and starts no screen.
        paid.findViewById(R.id.rv_button).performClick();
        assertEquals(paid.getString(R.string.hc_not_success), ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // btn_positive's cancelled flow puts the turntable over the content once the looper runs.
        paid.findViewById(R.id.btn_positive).performClick();
        idle();
        TurntablePopup turntable = shown(paid, TurntablePopup.class);
        assertNotNull(turntable);
        // While the turntable shows, back neither closes it nor leaves the screen.
        paid.onBackPressed();
        assertTrue(turntable.isShow());
        assertNull(next());

        turntable.findViewById(R.id.turntable_close).performClick();
        // With the turntable closed, back goes to main and finishes the paid screen instead of
        // offering the turntable again.
        paid.onBackPressed();
        assertNull(shown(paid, TurntablePopup.class));
        assertEquals(MainActivity.class.getName(), next());
        assertTrue(paid.isFinishing());
    }

    @Test
    public void approvedSubscribeAndHeldSubscriptionGoToMain() {
        Activity paid = start(PaidActivity.class);
        BillingClient.testApproveNextFlow();
        paid.findViewById(R.id.btn_positive).performClick();
        idle();
        assertNull(shown(paid, TurntablePopup.class));
        assertEquals(MainActivity.class.getName(), next());

        Activity again = start(PaidActivity.class);
        // The purchase approved above is still held, so rv_button now goes straight to main.
        again.findViewById(R.id.rv_button).performClick();
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void turntableSpinBuysApprovedGoesToMainCancelledStays() {
        for (boolean approve : new boolean[]{false, true}) {
            Activity paid = start(PaidActivity.class);
            paid.findViewById(R.id.btn_positive).performClick();
            idle();
            if (approve) {
                // Approval is set only after the turntable is up, so the earlier btn_positive flow
                // is still cancelled and only the spin's flow is approved.
                BillingClient.testApproveNextFlow();
            }
            shown(paid, TurntablePopup.class).findViewById(R.id.turntable_spin).performClick();
            // 3.5 s covers the spin and the purchase that follows it; in both cases the turntable
            // is gone afterwards.
            waitAndIdle(3500);
            assertNull(shown(paid, TurntablePopup.class));
            assertEquals(approve ? MainActivity.class.getName() : null, next());
            assertEquals(approve, paid.isFinishing());
        }
    }
}
