// Stands in for the future that CallbackToFutureAdapter.getFuture returns, under its shrunk name m_2.
package androidx.concurrent.futures

typealias m_2<V> = com.google.common.util.concurrent.ListenableFuture<V>
