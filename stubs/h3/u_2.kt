// Stands in for h3.u_2, CameraX's RequestMonitor (camera2 workaround) under its shrunk name; its
// private request list is reached as c in compat/FSwitchNames.kt.
package h3

typealias u_2 = androidx.camera.camera2.internal.compat.workaround.RequestMonitor
