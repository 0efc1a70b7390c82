/*
 * Derives keys with PBKDF2 and hashes strings with SHA-256. Failures are passed to c_2.g and
 * turned into empty results instead of checked exceptions; SHA_ALGORITHMS lists the digest names
 * that sha256Hex accepts.
 */
package app.security;

import android.text.TextUtils;

import androidx.camera.core.c_2;

import encoding.DigestEncoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class HashUtils {
    public static final String[] SHA_ALGORITHMS = new String[]{"SHA-256", "SHA-384", "SHA-512"};

    /**
     * Runs 10000 iterations of HMAC-SHA256 or HMAC-SHA1; keyLength is in bits, so 256 gives 32
     * bytes. A missing algorithm yields an empty array, but a null or empty salt makes PBEKeySpec
     * throw uncaught.
     */
    public static byte[] pbkdf2(char[] password, byte[] salt, int keyLength, boolean useSha256) {
        try {
            PBEKeySpec keySpec = new PBEKeySpec(password, salt, 10000, keyLength);
            SecretKeyFactory factory;
            if (useSha256) {
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            } else {
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            }
            return factory.generateSecret(keySpec).getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            c_2.g("PBKDF2", "pbkdf exception : " + e.getMessage());
            return new byte[0];
        }
    }

    /**
     * Null or empty content gives an empty string; otherwise the 32-byte digest of the UTF-8 bytes
     * goes to DigestEncoder, and a failed lookup or encoding also returns an empty string.
     */
    public static String sha256Hex(String content) {
        boolean isEmpty;
        String algorithm = "SHA-256";
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(algorithm)) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            c_2.g("SHA", "content or algorithm is null.");
            return "";
        }
        int length = SHA_ALGORITHMS.length;
        isEmpty = false;
        // isEmpty is reused as a found flag; SHA-256 is the first entry, so the loop stops at i =
        // 0.
        for (int i = 0; i < length; i++) {
            if (SHA_ALGORITHMS[i].equals(algorithm)) {
                isEmpty = true;
                break;
            }
        }
        if (!isEmpty) {
            c_2.g("SHA", "algorithm is not safe or legal");
            return "";
        }
        String result = "";
        try {
            MessageDigest mDigest = MessageDigest.getInstance(algorithm);
            mDigest.update(content.getBytes("UTF-8"));
            result = DigestEncoder.encode(mDigest.digest());
        } catch (UnsupportedEncodingException ex) {
            c_2.g("SHA", "Error in generate SHA UnsupportedEncodingException");
        } catch (NoSuchAlgorithmException ex1) {
            c_2.g("SHA", "Error in generate SHA NoSuchAlgorithmException");
        }
        return result;
    }
}
