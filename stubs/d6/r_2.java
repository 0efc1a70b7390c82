// Stands in for d6.r_2, the Cast SDK's media channel result under its shrunk name: the status and
// how the request ended (1 replaced, 2 completed).
package d6;

import com.google.android.gms.common.api.Status;

public class r_2 {
    public final Status status;
    public final int kind;

    public r_2(Status status, int kind) {
        this.status = status;
        this.kind = kind;
    }
}
