package app.push2;

import app.push.PushCallback;
import pushcommand.CommandRequest;

/**
 * A command of the push client that waits for the service's answer: task sends it, followUp runs
 * after (the wait for the answer), callback hears the result.
 */
public class Command {
    public final int id;
    public final CommandRequest request;
    public final PushCallback callback;
    public Runnable task;
    public Runnable followUp;
    /** The code to tell callback when the answer comes, if set before it (-1 = the answer's own code). */
    public int resultCode = -1;

    public Command(int id, CommandRequest request, PushCallback callback) {
        this.id = id;
        this.request = request;
        this.callback = callback;
    }
}
