package push.task;

import java.util.List;

import app.push2.BaseCommand;
import app.push2.PushClientManager;
import pushutil.PushLogger;

/**
 * The push service's answer to a request that sets tags (kind 0) or an alias (kind 1): the names it
 * set and those it failed, then the request's callback is told the code (10000 when some failed).
 */
public final class TagAddTask implements Runnable {
    private final BaseCommand task;
    private final int code;
    private final List<String> done;
    private final List<String> failed;
    private final String requestId;
    private final int kind;

    public TagAddTask(BaseCommand task, int code, List<String> done, List<String> failed, String requestId, int kind) {
        this.task = task;
        this.code = code;
        this.done = done;
        this.failed = failed;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public void run() {
        report("OnTagAddTask", "set", task, code, done, failed, requestId, kind);
    }

    /** Logs the answer under logTag ("verb tags/alias of package ...") and tells the request's callback its code. */
    static void report(String logTag, String verb, BaseCommand task, int code, List<String> done, List<String> failed,
            String requestId, int kind) {
        String what = kind == 0 ? "tags" : "alias";
        PushLogger.info(logTag, verb + " " + what + " of " + (task.context == null ? "?" : task.context.getPackageName())
                + " code " + code + ": done " + done + " ; failed " + failed);
        PushClientManager.getInstance().onResult(code, requestId);
    }
}
