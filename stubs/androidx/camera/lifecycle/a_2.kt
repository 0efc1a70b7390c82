// Stands in for androidx.camera.lifecycle.a_2, CameraX's LifecycleCameraRepository.Key (package-
// private and built through AutoValue there): one lifecycle owner (by its hash) and one camera
// identifier.
package androidx.camera.lifecycle

import androidx.camera.core.CameraIdentifier
import androidx.lifecycle.LifecycleOwner

data class a_2(@JvmField val a: Int, @JvmField val b: CameraIdentifier) {
    constructor(owner: LifecycleOwner, cameraIdentifier: CameraIdentifier) : this(owner.hashCode(), cameraIdentifier)
}
