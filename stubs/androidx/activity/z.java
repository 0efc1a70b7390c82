// Stands in for androidx.activity.EdgeToEdgeApi30 under its shrunk name z: edge-to-edge setup for API 30+.
package androidx.activity;

public final class z extends v0_2 {
    public z() {
        super(new EdgeToEdgeApi30());
    }
}
