// Stands in for q5.*, shrunk names of the datatransport runtime (com.google.android.datatransport
// .runtime): l_2 = TransportContext, j_2 = EventInternal, v_2 = TransportRuntime. The first
// commit's uses of their private fields and AutoValue builders (q5.t_2, q5.i_2) are copies of the
// library's internals and are not handed on here.
package q5

typealias l_2 = com.google.android.datatransport.runtime.TransportContext

typealias j_2 = com.google.android.datatransport.runtime.EventInternal

typealias v_2 = com.google.android.datatransport.runtime.TransportRuntime
