/*
 * Checks start-up routing. The splash stores the channel from each opening link's query and keeps
 * a non-empty value over an empty one. After 2 s it routes an unpaid user to the guide and a
 * subscriber to main. The guide's button walks its pages, changing its label, then opens the paid
 * screen.
 */
package com.cloud.smartcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.cloud.smartcleaner.base.AppConstants;
import com.cloud.smartcleaner.module.launch.GuideActivity;
import com.cloud.smartcleaner.module.launch.SplashActivity;
import com.cloud.smartcleaner.module.paid.PaidActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends Screens {
    private static Intent link(String query) {
        // Builds a view intent whose URI carries the given query, which the splash reads for its
        // channel.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/open" + query));
    }

    @Test
    public void splashStoresNonEmptyChannelAndRoutesUnpaidToGuideAfter2s() {
        ActivityController<SplashActivity> c = setup(SplashActivity.class, link("?~channel=promo"));
        Activity splash = c.get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
        assertEquals("promo", prefs.getString("channel", null));
        // A new intent with a channel overwrites the stored one, while a link with no query leaves
        // it as it is.
        c.newIntent(link("?~channel=spring"));
        c.newIntent(link(""));
        assertEquals("spring", prefs.getString("channel", null));
        // At 1 s nothing has been started yet; the route follows within the next 2 s.
        waitAndIdle(1000);
        assertNull(next());
        assertTrue(waitUntil(2000, splash::isFinishing));
        assertEquals(GuideActivity.class.getName(), next());
    }

    @Test
    public void splashRoutesSubscriberToMain() {
        BillingClient.testHoldPurchase(BillingClient.SUBS, AppConstants.cacheTag);
        Activity splash = start(SplashActivity.class);
        assertTrue(waitUntil(3000, splash::isFinishing));
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void guideNextWalksThreePagesThenOpensPaid() {
        Activity guide = start(GuideActivity.class);
        TextView button = guide.findViewById(R.id.actionButton);
        String[] labels = {guide.getString(R.string.next), guide.getString(R.string.get_paid)};
        // Each of the first two clicks moves on a page and shows the label for it, without
        // starting a screen.
        for (String label : labels) {
            button.performClick();
            idle();
            assertEquals(label, button.getText().toString());
            assertNull(next());
        }
        // The third click, on the last page, opens the paid screen and finishes the guide.
        button.performClick();
        assertEquals(PaidActivity.class.getName(), next());
        assertTrue(guide.isFinishing());
    }
}
