// Stands in for com.google.android.datatransport.runtime.dagger.internal.c_2, datatransport's
// repackaged dagger InstanceFactory: a factory that gives the one instance (a) it was made with.
package com.google.android.datatransport.runtime.dagger.internal;

public final class c_2 implements b_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }

    @Override
    public Object get() {
        return a;
    }
}
