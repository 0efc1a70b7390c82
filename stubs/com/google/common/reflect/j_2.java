// Stands in for com.google.common.reflect.j_2, Guava's TypeResolver built over a table (a private
// constructor) under its shrunk name: b = resolveType, c = resolveTypes (each type resolved into a
// new array).
package com.google.common.reflect;

import java.lang.reflect.Type;

public final class j_2 {
    private final TypeResolver resolver;

    public j_2(f table) {
        resolver = table.a;
    }

    public Type b(Type type) {
        return resolver.resolveType(type);
    }

    public Type[] c(Type[] types) {
        Type[] result = new Type[types.length];
        for (int i = 0; i < types.length; i++) {
            result[i] = resolver.resolveType(types[i]);
        }
        return result;
    }
}
