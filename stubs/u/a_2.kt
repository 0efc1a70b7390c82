// Stands in for u.a_2, CameraX's CameraCoordinator.
package u

typealias a_2 = androidx.camera.core.concurrent.CameraCoordinator
