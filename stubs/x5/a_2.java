// Stand-in for x5.a_2, the datatransport runtime's SynchronizationGuard.CriticalSection
// (com.google.android.datatransport.runtime.synchronization): execute() runs under the guard.
// A Java interface, so Java and Kotlin classes can implement it and pass as the real one.
package x5;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface a_2 extends SynchronizationGuard.CriticalSection<Object> {
}
