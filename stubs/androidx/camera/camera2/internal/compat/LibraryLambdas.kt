// Stands in for the private lambda bodies of library classes that the switch class s runs under
// their shrunk static names (RippleHostView.a, DefaultAnalyticsCollector.Q, SsMediaSource.a,
// CompositingVideoSinkProvider.a, FirebaseInstallations.d); each calls the private member by
// reflection, as the library's own lambda does.
package androidx.camera.camera2.internal.compat

import android.view.View
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import com.google.firebase.installations.FirebaseInstallations

object LibraryLambdas {
    /** RippleHostView's delayed reset of its pressed state (setRippleState's lambda). */
    @JvmStatic
    fun a(view: View?) {
        val host = view!!
        val reset = host.javaClass.getDeclaredMethod("setRippleState\$lambda\$2", host.javaClass)
        reset.isAccessible = true
        reset.invoke(null, host)
    }

    /** DefaultAnalyticsCollector.releaseInternal, posted by release(). */
    @JvmStatic
    fun Q(collector: DefaultAnalyticsCollector?) {
        collector!!.callMethod("releaseInternal", arrayOf())
    }

    /** SsMediaSource.startLoadingManifest, posted for a manifest refresh. */
    @JvmStatic
    fun a(source: SsMediaSource?) {
        source!!.callMethod("startLoadingManifest", arrayOf())
    }

    /** CompositingVideoSinkProvider.flushInternal, posted by flush(). */
    @JvmStatic
    fun a(provider: CompositingVideoSinkProvider?) {
        provider!!.callMethod("flushInternal", arrayOf())
    }

    /** FirebaseInstallations.getId's background step: doRegistrationOrRefresh(false). */
    @JvmStatic
    fun d(installations: FirebaseInstallations?) {
        installations!!.callMethod("doRegistrationOrRefresh", arrayOf(Boolean::class.javaPrimitiveType!!), false)
    }
}
