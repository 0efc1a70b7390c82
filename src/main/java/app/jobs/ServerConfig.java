/*
 * Holds connection settings (host, port, secure flag, path) and resolves the server host, with a
 * static override taking priority over the environment.
 */
package app.jobs;

import com.xiaomi.push.w3_2;

public final class ServerConfig implements Cloneable {
    public static String overrideHost;
    public String host;
    public int port;
    public boolean secure;
    public String path;

    public static final String getHost() {
        String str = overrideHost;
        if (str != null) {
            return str;
        }
        int environment = w3_2.e;
        // Environments 2 and 3 each map to their own host; any other value gets the default host.
        return environment == 2 ? "sandbox.xmpush.xiaomi.com" : environment == 3 ? "10.237.14.141" : "app.chat.xiaomi.net";
    }
}
