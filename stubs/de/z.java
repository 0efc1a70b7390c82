// Stand-in for de.z, the registry of push channel clients in the Xiaomi MiPush SDK's service (the
// vendor SDK is not served here): e = the instance, i = the clients of a channel, c = the client
// of a channel and user, o = remove it.
package de;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class z {
    private static final z INSTANCE = new z();

    private final Map<String, Map<String, y_2>> clients = new HashMap<>();

    public static z e() {
        return INSTANCE;
    }

    public synchronized void a(y_2 client) {
        Map<String, y_2> channel = clients.get(client.h);
        if (channel == null) {
            channel = new HashMap<>();
            clients.put(client.h, channel);
        }
        channel.put(client.b, client);
    }

    public synchronized Collection<y_2> i(String chid) {
        Map<String, y_2> channel = clients.get(chid);
        return channel == null ? new ArrayList<>() : new ArrayList<>(channel.values());
    }

    public synchronized y_2 c(String chid, String userId) {
        Map<String, y_2> channel = clients.get(chid);
        return channel == null ? null : channel.get(userId);
    }

    public synchronized void o(String chid, String userId) {
        Map<String, y_2> channel = clients.get(chid);
        if (channel != null) {
            channel.remove(userId);
            if (channel.isEmpty()) {
                clients.remove(chid);
            }
        }
    }
}
