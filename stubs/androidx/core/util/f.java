// Stands in for androidx.core.util.Preconditions under its shrunk name f: a = checkArgument,
// b = checkArgument with a message, f = checkState with a message.
package androidx.core.util;

public final class f {
    private f() {
    }

    public static void a(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void b(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static void f(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
