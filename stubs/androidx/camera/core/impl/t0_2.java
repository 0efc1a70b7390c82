// Stands in for CameraX's ImageReaderProxy.OnImageAvailableListener under its shrunk name, whose
// callback the app's switch classes implement as c(reader); the library calls onImageAvailable,
// which hands on to c.
package androidx.camera.core.impl;

public interface t0_2 extends ImageReaderProxy.OnImageAvailableListener {
    void c(ImageReaderProxy reader);

    @Override
    default void onImageAvailable(ImageReaderProxy reader) {
        c(reader);
    }
}
