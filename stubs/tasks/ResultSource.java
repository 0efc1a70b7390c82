// Stand-in for the play services tasks library's shrunk task completion source: the remote call
// keeps it as the session's pending result until the device answers.
package tasks;

public interface ResultSource {
}
