// Stands in for r5.*, shrunk names of the datatransport runtime's backends
// (com.google.android.datatransport.runtime.backends): d_2 = BackendRegistry, e_2 = TransportBackend.
package r5

typealias d_2 = com.google.android.datatransport.runtime.backends.BackendRegistry

typealias e_2 = com.google.android.datatransport.runtime.backends.TransportBackend
