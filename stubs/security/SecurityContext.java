// Stand-in for security.SecurityContext, the vivo push SDK's holder of its security parts (the
// vendor SDK is not served here): verifier = the RSA signature check (rsa.RsaVerifier).
package security;

import android.content.Context;

import rsa.RsaVerifier;

public final class SecurityContext {
    private static volatile SecurityContext instance;

    public final Object verifier = new RsaVerifier();

    private SecurityContext() {
    }

    public static SecurityContext getInstance(Context context) {
        if (instance == null) {
            synchronized (SecurityContext.class) {
                if (instance == null) {
                    instance = new SecurityContext();
                }
            }
        }
        return instance;
    }
}
