// Stands in for datatransport's BatchedLogRequest under its shrunk name j_2: the served one it holds.
package p5;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

public final class j_2 {
    public final BatchedLogRequest request;

    public j_2(BatchedLogRequest request) {
        this.request = request;
    }
}
