package encoding;

/** Writes a digest as text: lower-case hex, two characters a byte (HashUtils.sha256Hex). */
public final class DigestEncoder {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private DigestEncoder() {
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
