package app.task;

/**
 * Hears how a task ended: with a result, with an error, or cancelled.
 */
public interface TaskListener {
    void onSuccess(Object result);

    void onFailure(Exception error);

    void onCanceled();
}
