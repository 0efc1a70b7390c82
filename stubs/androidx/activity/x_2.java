// Stands in for androidx.activity.EdgeToEdgeApi28 under its shrunk name x_2: edge-to-edge setup for API 28.
package androidx.activity;

public final class x_2 extends v0_2 {
    public x_2() {
        super(new EdgeToEdgeApi28());
    }
}
