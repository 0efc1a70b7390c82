// Stands in for CameraX classes under their shrunk names: d2_2 = SurfaceRequest.
package androidx.camera.core

typealias d2_2 = SurfaceRequest
