// Stands in for LifecycleCamera's package-private constructor, which Kotlin does not let the copied
// camera registry (androidx.camera.lifecycle.d_2) call through its shrunk name b_2: d_2 builds its
// cameras here.
package androidx.camera.lifecycle;

import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameras {
    private LifecycleCameras() {
    }

    public static LifecycleCamera create(LifecycleOwner owner, CameraUseCaseAdapter adapter) {
        return new LifecycleCamera(owner, adapter);
    }
}
