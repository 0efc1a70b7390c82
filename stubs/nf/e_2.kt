// Stands in for nf.e_2, OkHttp's Platform under its shrunk name: e_2.a is the current platform,
// with c = buildCertificateChainCleaner and j = log.
package nf

import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.Platform
import okhttp3.internal.tls.CertificateChainCleaner

class e_2 private constructor(val platform: Platform) {
    fun c(trustManager: X509TrustManager): CertificateChainCleaner = platform.buildCertificateChainCleaner(trustManager)

    fun j(message: String, level: Int, t: Throwable?) {
        platform.log(message, level, t)
    }

    companion object {
        @JvmField
        val a: e_2 = e_2(Platform.get())
    }
}
