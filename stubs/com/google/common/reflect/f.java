// Stands in for com.google.common.reflect.f, Guava's TypeResolver.TypeTable (private) under its
// shrunk name: the mappings that dependent type variables are resolved against, held as the
// resolver over them.
package com.google.common.reflect;

public final class f {
    final TypeResolver a;

    public f(TypeResolver resolver) {
        a = resolver;
    }
}
