package sync;

/** Stand-in for datatransport's SynchronizationGuard.CriticalSection under the name the merged store code uses (x5.a_2 under its shrunk name): work run under the store's guard. */
public interface SyncAction extends x5.a_2 {
    Object execute();
}
