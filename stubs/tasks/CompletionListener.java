// Stand-in for the play services tasks library's shrunk on-complete listener.
package tasks;

public interface CompletionListener {
    void onComplete(PendingResult pendingResult);
}
