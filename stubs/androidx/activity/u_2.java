// Stands in for the shrunk holder of the default navigation bar scrims of edge-to-edge:
// a = the light scrim, b = the dark scrim.
package androidx.activity;

public final class u_2 {
    public static final int a = EdgeToEdge.getDefaultLightScrim();
    public static final int b = EdgeToEdge.getDefaultDarkScrim();

    private u_2() {
    }
}
