package pushutil;

import android.os.Handler;
import android.os.Looper;

import app.push2.Command;
import app.push2.PushClientManager;

/**
 * Steps of the push client run later. Kind 11: the wait for a sent command's answer; run first
 * (timedOut false) it comes back after TIMEOUT_MS, and then, if the command is still unanswered,
 * takes it off the pending ones and tells its callback 1003 (timed out).
 */
public class ClientRunnable implements Runnable {
    public static final long TIMEOUT_MS = 3000L;
    public static final int CODE_TIMEOUT = 1003;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final PushClientManager manager;
    private final int kind;
    private final Command command;
    private final boolean timedOut;

    public ClientRunnable(PushClientManager manager, int kind, Command command, boolean timedOut) {
        this.manager = manager;
        this.kind = kind;
        this.command = command;
        this.timedOut = timedOut;
    }

    @Override
    public void run() {
        if (kind != 11) {
            return;
        }
        if (!timedOut) {
            HANDLER.postDelayed(new ClientRunnable(manager, 11, command, true), TIMEOUT_MS);
            return;
        }
        Command waiting = manager.removeCommand(command.id);
        if (waiting != null) {
            PushLogger.error("PushClientManager", "command " + waiting.request + " timed out");
            if (waiting.callback != null) {
                waiting.callback.onResult(CODE_TIMEOUT);
            }
        }
    }
}
