// Stands in for CameraX's DualSurfaceProcessor under its shrunk name (members in compat/SwitchNames.kt).
package c0

typealias e_2 = androidx.camera.core.processing.concurrent.DualSurfaceProcessor
