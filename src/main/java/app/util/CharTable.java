package app.util;

/**
 * The lower-case hex digits, indexed by value (0..15).
 */
public final class CharTable {
    public static final char[] TABLE = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
