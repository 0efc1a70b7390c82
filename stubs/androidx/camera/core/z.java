// Stands in for androidx.camera.core.z, the shrunk name of the identifier member of CameraX's
// CameraFilter (getIdentifier(), shrunk to b()) as the app's switch classes implement it.
package androidx.camera.core;

import androidx.camera.core.impl.y0_2;

public interface z {
    y0_2 b();
}
