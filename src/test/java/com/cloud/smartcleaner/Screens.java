/*
 * Shared base for the screen tests. Each test starts from a reset store and a fixed memory state.
 * Activities are started through setup so tearDown can destroy them. Static helpers read which
 * screen was started next, let real time pass with the main looper following, and find popups laid
 * over an activity. The started list and the store are reset around every test, so tests do not
 * see each other's screens or purchases.
 */
package com.cloud.smartcleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    /**
     * Every controller made by setup, kept so tearDown can run each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** An unpaid store, and a device with 4 GiB of memory, 1 GiB free (Robolectric's default total is 0). */
    @Before
    public void setUpDevice() {
        BillingClient.testReset();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB and 1L << 30 is 1 GiB, so used memory comes to 3 GiB.
        info.totalMem = 4L << 30;
        info.availMem = 1L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            try {
                // An activity the test already finished or destroyed may throw here; it is skipped
                // so the others are still torn down and the store is still reset.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        BillingClient.testReset();
    }

    <T extends Activity> ActivityController<T> setup(Class<T> type, Intent intent) {
        // setup brings the activity through create, start and resume and makes it visible before
        // the controller is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c;
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        return setup(type, intent).get();
    }

    <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** The next screen the app started (system requests such as permissions skipped), or null. */
    static Intent nextIntent() {
        Intent i;
        do {
            // Started intents without a component, such as permission requests, are dropped;
            // reading goes on until one with a component turns up or none is left.
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    static String next() {
        Intent i = nextIntent();
        // Gives the class name of that screen, or null when nothing was started.
        return i == null ? null : i.getComponent().getClassName();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitAndIdle(long ms) {
        // A condition that is never true makes waitUntil run for the full ms.
        waitUntil(ms, () -> false);
    }

    /** Real time passes (RxJava timers) and the main looper's clock follows it, until done or ms. */
    static boolean waitUntil(long ms, BooleanSupplier done) {
        // ms is turned into nanoseconds; 600 ms, for example, puts end 600,000,000 ns after now.
        long now = System.nanoTime(), end = now + ms * 1_000_000;
        while (now < end && !done.getAsBoolean()) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // The looper moves forward by exactly the real time just slept, so delayed main-thread
            // messages come due in step with timers running on real threads.
            long last = now;
            now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
        }
        // The condition is checked once more after the loop, so a result that arrived in the last
        // step is still reported as true.
        return done.getAsBoolean();
    }

    /** The popup of this type laid over the activity's content, or null. */
    static <T extends View> T shown(Activity a, Class<T> type) {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // Only direct children of the content frame are checked, so a popup nested deeper is
            // not found.
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }
}
