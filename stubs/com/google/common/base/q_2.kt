// Stand-in for the obfuscated Guava name com.google.common.base.q_2 = com.google.common.base.Function.
package com.google.common.base

typealias q_2<F, T> = Function<F, T>
