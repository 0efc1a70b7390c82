// Stands in for datatransport's LogResponse under its shrunk name o_2: a(reader) parses the
// backend's JSON answer (served LogResponse.fromJson); a = how long to wait before the next request.
package p5;

import com.google.android.datatransport.cct.internal.LogResponse;

import java.io.IOException;
import java.io.Reader;

public final class o_2 {
    public final long a;

    public o_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static o_2 a(Reader reader) throws IOException {
        return new o_2(LogResponse.fromJson(reader).getNextRequestWaitMillis());
    }
}
