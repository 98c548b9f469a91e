/*
 * Checks shake handling through Robolectric's sensor manager. An accelerometer is added before
 * each test, and shake sends one strong z reading to every registered listener, then waits out the
 * detector's pause. The tests cover a shake in main's popup opening the shake-clean screen, and
 * shakes followed by quiet leading to a paid popup whose back shows a tip. They also cover an
 * approved purchase from that popup ending on clean success.
 */
package com.cloud.smartcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.cloud.smartcleaner.module.main.CleanSuccessActivity;
import com.cloud.smartcleaner.module.shake.ShakeCleanActivity;
import com.cloud.smartcleaner.view.FeaturesPaidPopup;
import com.cloud.smartcleaner.view.ShakePopup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

public class ShakeCleanTest extends Screens {
    private ShadowSensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void addAccelerometer() {
        // The sensor is added to the application's shadowed manager, the one the screens get when
        // they register listeners.
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
    }

    /** A jolt of 30 m/s^2 on z, then 0.6 s for the detector's 0.5 s pause between shakes. */
    private void shake() {
        // The event reaches only listeners registered so far, so a shake sent before the screen
        // listens is lost; startListening waits for that.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, 30f}).build());
        waitAndIdle(600);
    }

    @Test
    public void shakeOnMainOpensShakeClean() {
        Activity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.button_row)).getChildAt(1).performClick();
        // The second child of the button row opened the shake popup without starting any screen.
        assertNotNull(shown(main, ShakePopup.class));
        assertNull(next());
        shake();
        assertEquals(ShakeCleanActivity.class.getName(), next());
        assertNull(shown(main, ShakePopup.class));
    }

    private Activity startListening() {
        Activity shake = start(ShakeCleanActivity.class);
        // Registration can come after start returns, so up to 2 s are given for a listener to
        // appear.
        assertTrue(waitUntil(2000, () -> !sensors.getListeners().isEmpty()));
        return shake;
    }

    @Test
    public void shakesThenQuietEndInPaidPopupWhoseBackShowsTip() {
        Activity shake = startListening();
        shake();
        waitAndIdle(1500);
        shake();
        waitAndIdle(1500);
        // 2.1 s after the last shake (0.6 s in shake plus 1.5 s), the paid popup is not up yet; it
        // appears within the next 2 s.
        assertNull(shown(shake, FeaturesPaidPopup.class));
        assertTrue(waitUntil(2000, () -> shown(shake, FeaturesPaidPopup.class) != null));
        View tip = shake.findViewById(R.id.tip_layout);
        assertEquals(View.GONE, tip.getVisibility());
        // Back closes the popup and shows the tip instead of leaving the screen.
        shake.onBackPressed();
        assertNull(shown(shake, FeaturesPaidPopup.class));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertFalse(shake.isFinishing());
    }

    @Test
    public void paidPopupApprovedPurchaseEndsOnCleanSuccess() {
        Activity shake = startListening();
        shake();
        // A single shake followed by quiet also reaches the popup, within 4 s.
        assertTrue(waitUntil(4000, () -> shown(shake, FeaturesPaidPopup.class) != null));
        BillingClient.testApproveNextFlow();
        shown(shake, FeaturesPaidPopup.class).findViewById(R.id.lv_start_clean).performClick();
        // Up to 7 s are allowed for the clean after the approved purchase before the screen
        // finishes.
        assertTrue(waitUntil(7000, shake::isFinishing));
        assertEquals(CleanSuccessActivity.class.getName(), next());
    }
}
