// Stands in for nf.e_2, OkHttp's Platform under its shrunk name: e_2.a is the current platform,
// with c = buildCertificateChainCleaner and j = log; as a context-aware platform (nf.d_2), a = the
// process's application (OkHttp 5 on Android reads its public-suffix list from the app's assets).
package nf

import android.content.Context
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.Platform
import okhttp3.internal.tls.CertificateChainCleaner

class e_2 private constructor(val platform: Platform) : d_2 {
    override fun a(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    } catch (e: ReflectiveOperationException) {
        null
    }

    fun c(trustManager: X509TrustManager): CertificateChainCleaner = platform.buildCertificateChainCleaner(trustManager)

    fun j(message: String, level: Int, t: Throwable?) {
        platform.log(message, level, t)
    }

    companion object {
        @JvmField
        val a: e_2 = e_2(Platform.get())
    }
}
