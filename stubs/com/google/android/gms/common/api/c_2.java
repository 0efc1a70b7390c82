// Stand-in for com.google.android.gms.common.api.c_2, the shrunk name of Play services' API client
// (Api.Client): a(reason) = disconnect(reason). Hands on to a real Api.Client.
package com.google.android.gms.common.api;

public class c_2 {
    public final Api.Client client;

    public c_2(Api.Client client) {
        this.client = client;
    }

    public void a(String reason) {
        client.disconnect(reason);
    }
}
