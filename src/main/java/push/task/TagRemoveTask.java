package push.task;

import java.util.List;

import app.push2.BaseCommand;

/**
 * The push service's answer to a request that deletes tags (kind 0) or an alias (kind 1): the names it
 * deleted and those it failed, then the request's callback is told the code (10000 when some failed).
 */
public final class TagRemoveTask implements Runnable {
    private final BaseCommand task;
    private final int code;
    private final List<String> done;
    private final List<String> failed;
    private final String requestId;
    private final int kind;

    public TagRemoveTask(BaseCommand task, int code, List<String> done, List<String> failed, String requestId, int kind) {
        this.task = task;
        this.code = code;
        this.done = done;
        this.failed = failed;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public void run() {
        TagAddTask.report("OnTagRemoveTask", "delete", task, code, done, failed, requestId, kind);
    }
}
