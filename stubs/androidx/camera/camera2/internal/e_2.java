// Stands in for androidx.camera.camera2.internal.e_2, CameraX's CamcorderProfileHelper under its
// shrunk name and shrunk members: s = hasProfile, b = get. A class implementing it is also a real
// CamcorderProfileHelper (same package, so the package-private interface can be extended).
package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;

public interface e_2 extends CamcorderProfileHelper {
    boolean s(int cameraId, int quality);

    CamcorderProfile b(int cameraId, int quality);

    @Override
    default boolean hasProfile(int cameraId, int quality) {
        return s(cameraId, quality);
    }

    @Override
    default CamcorderProfile get(int cameraId, int quality) {
        return b(cameraId, quality);
    }
}
