// Stands in for com.google.common.reflect.v_2, Guava's Types.NativeTypeVariableEquals
// (package-private) under its shrunk name: a = NATIVE_TYPE_VARIABLE_ONLY, whether this runtime's
// type variables equal only their own kind.
package com.google.common.reflect;

public final class v_2 {
    public static final boolean a = Types.NativeTypeVariableEquals.NATIVE_TYPE_VARIABLE_ONLY;

    private v_2() {
    }
}
