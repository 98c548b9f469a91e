/*
 * Checks the main screen on the 4 GiB device with 1 GiB free that Screens sets up. It covers the
 * memory readout and the back-press sequence of redeem popup, toast and finish within 2 s. It also
 * covers what a subscriber skips and the banner slot's move to a Unity BannerView. The banner test
 * drives the main looper's clock directly instead of waiting in real time.
 */
package com.cloud.smartcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.cloud.smartcleaner.base.AppConstants;
import com.cloud.smartcleaner.module.launch.GuideActivity;
import com.cloud.smartcleaner.view.RedeemPopup;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainTest extends Screens {
    @Test
    public void showsUsedOverTotalMemoryAndPercentage() {
        Activity main = start(MainActivity.class);
        // 3 GiB used of 4 GiB total gives 3.00GB/4.00GB, and 3/4 gives 75%.
        assertEquals("3.00GB/4.00GB", ((TextView) main.findViewById(R.id.size_text)).getText().toString());
        assertEquals("75%", ((TextView) main.findViewById(R.id.unit_text)).getText().toString());
    }

    @Test
    public void backShowsRedeemOnceThenExitsOnSecondPressWithin2s() {
        // The guide is started first so the last assertion can show that exiting finishes it along
        // with main.
        Activity guide = start(GuideActivity.class), main = start(MainActivity.class);
        main.onBackPressed();
        assertNotNull(shown(main, RedeemPopup.class));
        assertNull(ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertEquals(main.getString(R.string.app_finish), ShadowToast.getTextOfLatestToast());
        // Past the 2 s window the earlier press no longer counts, so the next press does not
        // finish the screen and a fourth is needed.
        waitAndIdle(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing() && guide.isFinishing());
    }

    @Test
    public void subscriberGetsNoBannerAndNoRedeemPopup() {
        BillingClient.testHoldPurchase(BillingClient.SUBS, AppConstants.cacheTag);
        Activity main = start(MainActivity.class);
        // The banner container stays empty for a subscriber.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.frame_container)).getChildCount());
        main.onBackPressed();
        assertNull(shown(main, RedeemPopup.class));
        assertEquals(main.getString(R.string.app_finish), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerFallsBackToUnityAfterThreeAdMobFailures() {
        ActivityController<MainActivity> c = setup(MainActivity.class, null);
        ViewGroup frame = c.get().findViewById(R.id.frame_container);
        idle();
        // After the first 61 s of looper time the slot does not yet hold a Unity BannerView; after
        // the second 61 s it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(frame.getChildAt(0) instanceof BannerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(frame.getChildAt(0) instanceof BannerView);
        // A pause and resume keeps the Unity banner in the slot.
        c.pause().resume();
        assertTrue(frame.getChildAt(0) instanceof BannerView);
    }
}
