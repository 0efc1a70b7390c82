// Stands in for androidx.camera.core.impl.p_2, CameraX's CameraCaptureResult under its shrunk name, with
// its shrunk members: c = auto-focus state, e = auto-exposure state, d = auto-white-balance state.
package androidx.camera.core.impl;

public interface p_2 extends CameraCaptureResult {
    default CameraCaptureMetaData.AfState c() {
        return getAfState();
    }

    default CameraCaptureMetaData.AeState e() {
        return getAeState();
    }

    default CameraCaptureMetaData.AwbState d() {
        return getAwbState();
    }
}
