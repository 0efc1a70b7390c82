// Stand-in for rsa.RsaVerifier, the vivo push SDK's RSA signature check of the push service's
// intents (the vendor SDK is not served here): SHA256withRSA.
package rsa;

import java.security.PublicKey;
import java.security.Signature;

public final class RsaVerifier {
    public boolean verify(byte[] data, PublicKey key, byte[] signature) throws Exception {
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(key);
        verifier.update(data);
        return verifier.verify(signature);
    }
}
