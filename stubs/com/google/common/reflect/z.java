// Stands in for com.google.common.reflect.z, Guava's Types (package-private members) under its
// shrunk name: e = newArtificialTypeVariable.
package com.google.common.reflect;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class z {
    private z() {
    }

    public static TypeVariable<?> e(GenericDeclaration declaration, String name, Type[] bounds) {
        return Types.newArtificialTypeVariable(declaration, name, bounds);
    }
}
