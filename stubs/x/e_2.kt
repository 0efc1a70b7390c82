// Stands in for x.e_2, CameraX's CameraUseCaseAdapter (androidx.camera.core.internal).
package x

typealias e_2 = androidx.camera.core.internal.CameraUseCaseAdapter
