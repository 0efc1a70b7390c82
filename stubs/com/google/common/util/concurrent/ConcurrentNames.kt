// Stands in for Guava's ListenableFuture under its shrunk name r0.
package com.google.common.util.concurrent

typealias r0<V> = ListenableFuture<V>
