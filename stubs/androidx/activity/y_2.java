// Stands in for androidx.activity.EdgeToEdgeApi29 under its shrunk name y_2: edge-to-edge setup for API 29.
package androidx.activity;

public final class y_2 extends v0_2 {
    public y_2() {
        super(new EdgeToEdgeApi29());
    }
}
