// Stand-in for util.DefaultKeys, the vivo push SDK's fallback key and IV of the intent check (the
// vendor SDK is not served here): used while the client holds none of its own (util.SecurityKeys);
// derived from the push service's package name.
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class DefaultKeys {
    private static final DefaultKeys INSTANCE = new DefaultKeys();

    private final byte[] digest;

    private DefaultKeys() {
        try {
            digest = MessageDigest.getInstance("SHA-256").digest("com.vivo.pushservice".getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static DefaultKeys getInstance() {
        return INSTANCE;
    }

    /** 16 bytes of AES key. */
    public byte[] getDefaultKey() {
        return Arrays.copyOfRange(digest, 0, 16);
    }

    /** 16 bytes of IV. */
    public byte[] getDefaultIv() {
        return Arrays.copyOfRange(digest, 16, 32);
    }
}
