// Stands in for datatransport's CctTransportBackend.HttpResponse under the shrunk name x_2 (it sits
// in this package): the status code, the redirect target and the wait before the next request.
package androidx.camera.core.impl;

import java.net.URL;

public final class x_2 {
    public final int a;
    public final URL b;
    public final long c;

    public x_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.a = code;
        this.b = redirectUrl;
        this.c = nextRequestMillis;
    }
}
