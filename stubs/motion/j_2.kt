// Stands in for motion.j_2, a shrunk holder of static helpers: e = okio's buffer(source);
// j = the root key of the device key store, derived from its three parts and a salt.
package motion

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import okio.BufferedSource
import okio.Source
import okio.buffer

object j_2 {
    @JvmStatic
    fun e(source: Source): BufferedSource = source.buffer()

    /**
     * The root key (RootKeyHolder.initRootKey): PBKDF2 over the three parts joined, with [salt],
     * 10000 rounds, 256 bits; HMAC-SHA256 when [sha256], else HMAC-SHA1 (before Android O).
     */
    @JvmStatic
    fun j(part1: String, part2: String, part3: String, salt: ByteArray, sha256: Boolean): ByteArray {
        val spec = PBEKeySpec((part1 + part2 + part3).toCharArray(), salt, 10000, 256)
        val algorithm = if (sha256) "PBKDF2WithHmacSHA256" else "PBKDF2WithHmacSHA1"
        return SecretKeyFactory.getInstance(algorithm).generateSecret(spec).encoded
    }
}
