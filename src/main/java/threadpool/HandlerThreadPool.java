package threadpool;

import java.util.ArrayList;

/**
 * A pool of looper threads (app.chat.util.SessionThread). idleThreads holds the threads waiting
 * for work, pendingTasks the work waiting for a thread, threadCount the threads alive, and
 * cleanupScheduled whether the idle-thread cleanup (DispatchRunnable type 14) is posted.
 */
public final class HandlerThreadPool {
    public final ArrayList<Object> idleThreads = new ArrayList<>();
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    public int threadCount;
    public boolean cleanupScheduled;
}
