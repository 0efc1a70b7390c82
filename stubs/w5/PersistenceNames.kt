// Stands in for w5.*, shrunk names of the datatransport event store
// (com.google.android.datatransport.runtime.scheduling.persistence): b_2 = PersistedEvent
// (c_2, d_2 and g_2, the store, are Java classes beside this file). Its package-private
// Function and private Metadata can't be named from outside the library; e_2 and f below take
// their places for the first commit's copy of the store's queries.
package w5

typealias b_2 = com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent

/**
 * The event store's per-transaction function (its own Function is package-private in the
 * library): what the first commit's copy of the store's queries implements.
 */
interface e_2 {
    fun apply_2(o: Any?): Any?
}

/** One metadata row of a stored event: a = name, b = value. */
data class f(@JvmField val a: String, @JvmField val b: String)

/** PersistedEvent.create(id, context, event), as the shrunk code builds one: `b_2(id, context, event)`. */
fun b_2(
    id: Long,
    context: com.google.android.datatransport.runtime.TransportContext,
    event: com.google.android.datatransport.runtime.EventInternal,
): b_2 = b_2.create(id, context, event)
