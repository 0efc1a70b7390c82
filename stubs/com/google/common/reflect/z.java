// Stands in for com.google.common.reflect.z, Guava's Types (package-private members) under its
// shrunk name: e = newArtificialTypeVariable, b = disallowPrimitiveType (private in Guava, so
// written out here as it checks).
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

    public static void b(Type[] types, String usedAs) {
        for (Type type : types) {
            if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
                throw new IllegalArgumentException(String.format("Primitive type '%s' used as %s", type, usedAs));
            }
        }
    }
}
