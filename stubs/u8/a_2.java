// Stands in for u8.a_2, zxing's MaxiCode parser tables and steps under their shrunk name, as the
// first commit's copy of the MaxiCode reader reads them: a = the module-to-bit table (33 rows of
// 30), b/c = the country and service class bits, d/e = the numeric postcode's length and value
// bits, f = the alphanumeric postcode's six characters' bits, g = the character sets;
// a(bytes, bits) = the number those bits make, b(bytes, start, length) = the message text of those
// codewords. The library keeps them private (com.google.zxing.maxicode.decoder), so they are read
// from it by reflection.
package u8;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class a_2 {
    private static final String PARSER = "com.google.zxing.maxicode.decoder.DecodedBitStreamParser";

    public static final int[][] a = (int[][]) field("com.google.zxing.maxicode.decoder.BitMatrixParser", "BITNR");
    public static final byte[] b = (byte[]) field(PARSER, "COUNTRY_BYTES");
    public static final byte[] c = (byte[]) field(PARSER, "SERVICE_CLASS_BYTES");
    public static final byte[] d = (byte[]) field(PARSER, "POSTCODE_2_LENGTH_BYTES");
    public static final byte[] e = (byte[]) field(PARSER, "POSTCODE_2_BYTES");
    public static final byte[][] f = (byte[][]) field(PARSER, "POSTCODE_3_BYTES");
    public static final String[] g = (String[]) field(PARSER, "SETS");

    private static final Method GET_INT = method("getInt", byte[].class, byte[].class);
    private static final Method GET_MESSAGE = method("getMessage", byte[].class, int.class, int.class);

    private a_2() {
    }

    public static int a(byte[] bytes, byte[] bits) {
        return (Integer) invoke(GET_INT, bytes, bits);
    }

    public static String b(byte[] bytes, int start, int length) {
        return (String) invoke(GET_MESSAGE, bytes, start, length);
    }

    private static Object field(String className, String name) {
        try {
            Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("zxing MaxiCode table " + name, e);
        }
    }

    private static Method method(String name, Class<?>... types) {
        try {
            Method method = Class.forName(PARSER).getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("zxing MaxiCode step " + name, e);
        }
    }

    private static Object invoke(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method.getName(), e);
        }
    }
}
