// Stands in for CameraX's SurfaceRequest.TransformationInfoListener under its shrunk name, whose
// callback the app's switch classes implement as b(info); the library calls
// onTransformationInfoUpdate, which hands on to b.
package androidx.camera.core;

public interface c2_2 extends SurfaceRequest.TransformationInfoListener {
    void b(SurfaceRequest.TransformationInfo info);

    @Override
    default void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        b(info);
    }
}
