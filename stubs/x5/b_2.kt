// Stands in for x5.b_2, the datatransport runtime's SynchronizationGuard.
package x5

typealias b_2 = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
