/*
 * Lazily finds the first X509TrustManager from the platform's default TrustManagerFactory,
 * initialised with the system CA store, and caches it in a static field; the class also exposes
 * one shared RetrofitHolder.
 */
package app.net.api;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 提供系统默认的X509TrustManager对象
 *
 */
public abstract class SystemTrustManagers {

    public static X509TrustManager trustManager;

    public static X509TrustManager getTrustManager() {
        if(trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // 使用默认的 KeyStore 初始化工厂（自动加载系统 CA 证书）
                factory.init((KeyStore) null);
                // 获取所有信任管理器
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return trustManager = (X509TrustManager) tm;
                    }
                }
            } catch (Exception e) {
                // Any failure from the factory becomes an unchecked RuntimeException, so callers
                // need no checked handling.
                throw new RuntimeException("Failed to initialize TrustManager", e);
            }
        }
        // Also reached when the factory offers no X509TrustManager, in which case null is returned
        // and the lookup runs again on the next call.
        return trustManager;
    }

    public static final RetrofitHolder retrofitHolder = new RetrofitHolder();
}
