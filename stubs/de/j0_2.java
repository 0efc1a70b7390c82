// Stand-in for de.j0_2, the Xiaomi MiPush SDK's holder of the server-sent push configuration (the
// vendor SDK is not served here): e = the instance, c = take a new configuration message.
package de;

public class j0_2 {
    public static final j0_2 e = new j0_2();

    private Object config;

    public synchronized void c(Object configuration) {
        config = configuration;
    }
}
