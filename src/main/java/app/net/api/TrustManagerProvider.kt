package app.net.api

import javax.net.ssl.X509TrustManager

/**
 * Another name of [SystemTrustManagers]: the platform's default trust manager.
 */
object TrustManagerProvider {
    @JvmStatic
    fun trustManager(): X509TrustManager = SystemTrustManagers.getTrustManager()
}
