/*
 * Checks that a TLS session's certificate matches the requested host by passing each call to the
 * platform's default HttpsURLConnection verifier.
 */
package app.net.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DefaultHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String host, SSLSession session) {
        // 使用系统默认的主机名校验器，确保hostname匹配
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
