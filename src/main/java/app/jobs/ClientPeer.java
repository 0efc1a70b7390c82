package app.jobs;

/**
 * An app's link to its channel login: peer is the app's end (what the login holds as its peer while
 * the app is there), channel the login it is set on, owner the login it was made through, whose
 * service runs the jobs. When the app goes away, PeerStateJob kind 0 drops the peer from the login
 * (if it is still the one set) and kind 1 unbinds the login when no app has linked to it again.
 */
public final class ClientPeer {
    public final Object peer;
    public final Channel channel;
    public final Channel owner;

    public ClientPeer(Channel channel, Object peer) {
        this.peer = peer;
        this.channel = channel;
        this.owner = channel;
    }
}
