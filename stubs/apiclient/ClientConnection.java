// Stand-in for Play services' per-API connection of its API manager (not served under this name):
// client = the API client it drives; calls queued while disconnected run once process() finds the
// client connected.
package apiclient;

import com.google.android.gms.common.api.c_2;

import java.util.ArrayDeque;

public class ClientConnection {
    public final c_2 client;
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();

    public ClientConnection(c_2 client) {
        this.client = client;
    }

    /** Queues a call for the client; it runs at once when the client is connected. */
    public synchronized void enqueue(Runnable call) {
        queued.add(call);
        process();
    }

    /** Runs the queued calls while the client is connected. */
    public synchronized void process() {
        while (!queued.isEmpty() && client.client.isConnected()) {
            queued.poll().run();
        }
    }
}
