/*
 * Turns proximity sensor readings into near or far callbacks while enabled is true, passing at
 * most one reading per 200 ms. A reading at or below 45 reports near, and one at or above 100
 * reports far. Anything in between, such as 70, reports nothing, so the state flips only after a
 * clear change.
 */
package device.feedback;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import proximity.ProximityCallback;

public final class ProximitySensorListener implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public long lastEventTime;
    public boolean enabled;
    public ProximityCallback listener;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (!enabled) return;

        long currentTime = System.currentTimeMillis();
        // at most one reading every 200 ms
        if (currentTime - lastEventTime < 200) return;
        // The timestamp advances before the null check and the thresholds, so a skipped or
        // in-between reading still uses up its 200 ms slot.
        lastEventTime = currentTime;

        ProximityCallback listener = this.listener;

        if (listener == null) return;

        float value = event.values[0];

        if (value <= 45) {
            listener.onProximityChanged(true);
        } else if (value >= 100) {
            listener.onProximityChanged(false);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
