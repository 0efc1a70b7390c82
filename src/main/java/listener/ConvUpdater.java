package listener;

/** A conversation-update callback, as the result dispatcher is one. */
public interface ConvUpdater {
}
