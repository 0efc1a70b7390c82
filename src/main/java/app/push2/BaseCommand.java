package app.push2;

import android.content.Context;

import androidx.core.view.v1_2;

/**
 * A task that handles one command of the push service (a PushCommandTask picks what by its type):
 * run() hands the command to execute() once context is set.
 */
public abstract class BaseCommand implements Runnable {
    public final v1_2 command;
    public Context context;

    protected BaseCommand(v1_2 command) {
        this.command = command;
    }

    public abstract void execute(v1_2 command);

    @Override
    public void run() {
        if (context == null) {
            android.util.Log.w("PushCommand", "no context, drop " + command);
            return;
        }
        execute(command);
    }
}
