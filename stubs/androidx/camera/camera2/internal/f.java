// Stands in for androidx.camera.camera2.internal.f, a Camera2 capture session under its shrunk name:
// b = its executors (a g0_2).
package androidx.camera.camera2.internal;

public class f {
    public final Object b;

    public f(Object b) {
        this.b = b;
    }
}
