package com.cloud.smartcleaner.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Listens to the accelerometer and reports a shake when the acceleration beyond gravity passes
 * 13 m/s^2, at most once every 500 ms.
 */
public class ShakeDetector implements SensorEventListener {

    private static final float THRESHOLD = 13f;
    private static final long MIN_INTERVAL_MS = 500;

    private final SensorManager sensorManager;
    private OnShakeListener listener;
    private long nextAllowed;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** Starts listening; each shake calls listener. */
    public void start(OnShakeListener listener) {
        // Calling start again replaces the listener.
        this.listener = listener;
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        // Unregisters from every sensor. The listener and the cooldown are kept.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Subtracting gravity makes a device at rest read about 0. To count as a shake, the total
        // must pass about 22.8 m/s^2 (13 + 9.81).
        float force = (float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = SystemClock.elapsedRealtime();
        // nextAllowed starts at 0, so the first shake is reported whenever it happens.
        if (force > THRESHOLD && now >= nextAllowed) {
            // Further events are ignored for 500 ms, so one shaking motion fires at most twice a
            // second.
            nextAllowed = now + MIN_INTERVAL_MS;
            // Events only arrive after start has set listener, so it is not null here.
            listener.onShake(force);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        /** force: the acceleration beyond gravity that made the shake, in m/s^2. */
        void onShake(float force);
    }
}
