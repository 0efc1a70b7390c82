// Stand-in for Huawei Push Kit's received message (HMS push is not served here).
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    /** The data payload as text; empty when the message carries none. */
    public String getData() {
        return data == null ? "" : data;
    }
}
