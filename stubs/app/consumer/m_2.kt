// Stands in for app.consumer.m_2, CameraX's SurfaceEdge (its shrunk members, some private, are
// extensions in androidx.camera.lifecycle's SwitchNames.kt, where the copied node code reads them).
package app.consumer

typealias m_2 = androidx.camera.core.processing.SurfaceEdge
