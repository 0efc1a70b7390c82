// Stands in for com.google.zxing.qrcode.encoder.i_2, a shrunk name under which CameraX's camera
// coordinator was merged (its b, the camera operating mode with 2 = concurrent, is an extension in
// androidx.camera.lifecycle's SwitchNames.kt). A Java use of the name as a type is pointed at
// CameraCoordinator in place.
package com.google.zxing.qrcode.encoder

typealias i_2 = androidx.camera.core.concurrent.CameraCoordinator
