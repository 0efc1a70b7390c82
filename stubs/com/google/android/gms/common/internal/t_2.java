// Stands in for com.google.android.gms.common.internal.Preconditions under its shrunk name t_2:
// j = checkNotNull, k = checkNotNull with a message, l = checkState with a message.
package com.google.android.gms.common.internal;

public final class t_2 {
    private t_2() {
    }

    public static <T> T j(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T k(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void l(boolean expression, Object errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
