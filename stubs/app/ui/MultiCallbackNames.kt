// Stands in for the shrunk names that app/ui/MultiCallback.kt (its copy of datatransport's event
// load) reads on library types:
//   TransportContext   a backend name, b extras, c priority
//   PersistedEvent     a id, b transport context, c event
//   EventInternal      c() toBuilder;  its Builder a(name, value) addMetadata, b() build
package app.ui

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent

val TransportContext.a: String? get() = backendName
val TransportContext.b: ByteArray? get() = extras
val TransportContext.c: Priority get() = priority

val PersistedEvent.a: Long get() = id
val PersistedEvent.b: TransportContext get() = transportContext
val PersistedEvent.c: EventInternal get() = event

fun EventInternal.c(): EventInternal.Builder = toBuilder()
fun EventInternal.Builder.a(name: String, value: String): EventInternal.Builder = addMetadata(name, value)
fun EventInternal.Builder.b(): EventInternal = build()
