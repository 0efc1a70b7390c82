// Stands in for com.google.common.reflect.g_2, Guava's TypeResolver.TypeVariableKey (package-private)
// under its shrunk name: a map key for a type variable, equal to Guava's own key for the same
// variable.
package com.google.common.reflect;

import java.lang.reflect.TypeVariable;

public final class g_2 {
    private final TypeResolver.TypeVariableKey key;

    public g_2(TypeVariable<?> var) {
        key = new TypeResolver.TypeVariableKey(var);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof g_2) {
            return key.equals(((g_2) other).key);
        }
        return key.equals(other);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
