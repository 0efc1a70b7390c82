// Stands in for androidx.activity.EdgeToEdgeApi26 under its shrunk name w_2: edge-to-edge setup for API 26 and 27.
package androidx.activity;

public final class w_2 extends v0_2 {
    public w_2() {
        super(new EdgeToEdgeApi26());
    }
}
