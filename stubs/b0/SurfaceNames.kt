// Stands in for CameraX processing names shared by the switch classes compat.s and compat.f:
// d_2 = DefaultSurfaceProcessor, m_2 = SurfaceEdge (members in compat/SwitchNames.kt).
package b0

typealias d_2 = androidx.camera.core.processing.DefaultSurfaceProcessor

typealias m_2 = androidx.camera.core.processing.SurfaceEdge
