package app.push2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where push command work runs: handler posts to the main thread (receiver callbacks),
 * execute() runs work on the push client's own thread, in order.
 */
public final class TaskDispatcher {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "push-client");
        thread.setDaemon(true);
        return thread;
    });

    private TaskDispatcher() {
    }

    public static void execute(Runnable task) {
        worker.execute(task);
    }
}
