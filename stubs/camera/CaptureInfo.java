// Stands in for CameraX's CameraCaptureResultImageInfo as the zero-shutter-lag ring buffer copied into
// com.google.common.reflect.x_2 reads it: an image's info that carries the capture result it came from
// (captureResult); the rest is the library's own.
package camera;

import android.graphics.Matrix;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.p_2;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.internal.CameraCaptureResultImageInfo;

public class CaptureInfo implements ImageInfo {
    public final p_2 captureResult;
    private final CameraCaptureResultImageInfo info;

    public CaptureInfo(p_2 captureResult) {
        this.captureResult = captureResult;
        this.info = new CameraCaptureResultImageInfo(captureResult);
    }

    @Override
    public TagBundle getTagBundle() {
        return info.getTagBundle();
    }

    @Override
    public long getTimestamp() {
        return info.getTimestamp();
    }

    @Override
    public int getRotationDegrees() {
        return info.getRotationDegrees();
    }

    @Override
    public Matrix getSensorToBufferTransformMatrix() {
        return info.getSensorToBufferTransformMatrix();
    }

    @Override
    public void populateExifData(ExifData.Builder builder) {
        info.populateExifData(builder);
    }
}
