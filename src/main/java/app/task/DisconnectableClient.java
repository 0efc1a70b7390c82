package app.task;

/** A client holding a connection that a TimeoutThread drops when its wait runs out. */
public interface DisconnectableClient {
    void disconnect();
}
