// Stands in for OkHttp's Platform (okhttp3.internal.platform.Platform) under the name the app's copied OkHttp
// code uses: Platform.current is the platform OkHttp runs on.
package platform

object Platform {
    val current: okhttp3.internal.platform.Platform get() = okhttp3.internal.platform.Platform.get()
}
