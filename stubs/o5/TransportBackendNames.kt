// Stands in for o5.b_2, the datatransport backend the scheduler decorates events with (the CCT
// backend, package-private in the library), by the TransportBackend interface it implements
// (a = decorate, in compat/FSwitchNames.kt).
package o5

typealias b_2 = com.google.android.datatransport.runtime.backends.TransportBackend
