// Stand-in for keys.PublicKeyParser, the vivo push SDK's reading of the push service's RSA public key
// (the vendor SDK is not served here): Base64 of its X.509 encoding.
package keys;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public final class PublicKeyParser {
    private PublicKeyParser() {
    }

    public static PublicKey parsePublicKey(String key) throws Exception {
        byte[] encoded = Base64.decode(key, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}
