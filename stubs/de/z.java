// Stand-in for de.z, the registry of push channel clients in the Xiaomi MiPush SDK's service (the
// vendor SDK is not served here): e = the instance, i = the clients of a channel, c = the client
// of a channel and user, o = remove it. Nothing registers clients here (there is no MiPush
// connection), so lookups find none.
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
