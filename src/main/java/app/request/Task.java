package app.request;

/** The event scheduler that the transport hub is given (RequestTask is one). */
public interface Task {
}
