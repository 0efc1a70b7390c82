// Stands in for datatransport's CctTransportBackend under its shrunk name b_2: a = its JSON encoder,
// g = the read timeout (ms) of its requests.
package o5;

import com.google.firebase.encoders.DataEncoder;

public final class b_2 {
    public final DataEncoder a;
    public final int g;

    public b_2(DataEncoder encoder, int readTimeout) {
        this.a = encoder;
        this.g = readTimeout;
    }
}
