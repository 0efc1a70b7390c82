// Stands in for u5.a_2, the datatransport runtime's DefaultScheduler
// (com.google.android.datatransport.runtime.scheduling).
package u5

typealias a_2 = com.google.android.datatransport.runtime.scheduling.DefaultScheduler
