// Stands in for androidx.camera.core.impl.w_2, CameraX's CameraInternal.
package androidx.camera.core.impl

typealias w_2 = CameraInternal
