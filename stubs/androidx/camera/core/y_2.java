// Stands in for CameraX's DynamicRange under its shrunk name y_2: the served DynamicRange it holds.
package androidx.camera.core;

public final class y_2 {
    public final DynamicRange range;

    public y_2(DynamicRange range) {
        this.range = range;
    }
}
