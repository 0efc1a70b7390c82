/*
 * Runnable that, when run, starts another message sync on the owner's manager from the manager's
 * current maxSeq.
 */
package im.sync;

public final class DelayedSyncRunnable implements Runnable {
    public final SyncMsgCallback owner;

    public DelayedSyncRunnable(SyncMsgCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final ImSyncManager manager = this.owner.manager;
        ImSyncManager.syncMessages(manager, manager.maxSeq);
    }
}
