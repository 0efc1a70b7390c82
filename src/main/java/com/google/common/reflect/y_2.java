// Stands in for com.google.common.reflect.y_2, Guava's Types.TypeVariableInvocationHandler (private in
// Guava) under its shrunk name: the handler of an artificial type variable's proxy, a = the type variable
// (x_2, kind 0) whose methods the proxy's calls run on.
package com.google.common.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class y_2 implements InvocationHandler {
    public final x_2 a;

    public y_2(x_2 a) {
        this.a = a;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return x_2.class.getMethod(method.getName(), method.getParameterTypes()).invoke(a, args);
        } catch (NoSuchMethodException e) {
            throw new UnsupportedOperationException(method.getName());
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
