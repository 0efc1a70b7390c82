package proximity;

/** Told by ProximitySensorListener when something comes near the screen (the ear) or goes away. */
public interface ProximityCallback {
    void onProximityChanged(boolean near);
}
