// Stands in for w5.*, shrunk names of the datatransport event store
// (com.google.android.datatransport.runtime.scheduling.persistence): b_2 = PersistedEvent,
// c_2 = ClientHealthMetricsStore, d_2 = EventStore, g_2 = SQLiteEventStore. Its package-private
// Function (w5.e_2) and private Metadata (w5.f) can't be named from outside the library.
package w5

typealias b_2 = com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent

typealias c_2 = com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore

typealias d_2 = com.google.android.datatransport.runtime.scheduling.persistence.EventStore

typealias g_2 = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
