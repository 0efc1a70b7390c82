// Stands in for Guava names used by compat.f's copied media3 cases: a1_2 = SettableFuture,
// t_2 = AsyncFunction.
package com.google.common.util.concurrent

typealias a1_2 = SettableFuture<Any?>

typealias t_2 = AsyncFunction<Any?, Any?>
