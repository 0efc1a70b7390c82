// Stands in for v.d_2, CameraX's SafeCloseImageReaderProxy under its shrunk name: the reader whose
// image-available listener is told the wrapping reader rather than the wrapped one.
package v

typealias d_2 = androidx.camera.core.SafeCloseImageReaderProxy
