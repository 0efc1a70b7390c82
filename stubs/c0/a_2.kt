// Stands in for c0.a_2, CameraX's DualOutConfig (its primary/secondary OutConfig, a/b, are
// extensions in androidx.camera.lifecycle's SwitchNames.kt, where the copied node code reads them).
package c0

typealias a_2 = androidx.camera.core.processing.concurrent.DualOutConfig
