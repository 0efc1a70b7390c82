// Stands in for CameraX impl classes under their shrunk names: u0_2 = ImageReaderProxy,
// v_2 = CameraInfoInternal, w0_2 = a LiveData source (what compat.f's case 1 redirects to).
package androidx.camera.core.impl

typealias u0_2 = ImageReaderProxy

typealias v_2 = CameraInfoInternal

typealias w0_2 = androidx.lifecycle.LiveData<Any?>
