// Stand-in for the play services tasks library's shrunk task (a result that completes later);
// the completion listener in com.google.common.reflect.x_2 reads no member of it.
package tasks;

public interface PendingResult {
}
