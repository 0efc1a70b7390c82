// Stand-in for androidx.core.view.v1_2, the shrunk name of the vivo push SDK's command base (the
// vendor SDK is not served here): a command the push service sends the app, with its code, read
// from the extras of the intent that carries it.
package androidx.core.view;

import android.content.Intent;

public class v1_2 {
    public final int code;

    public v1_2(int code) {
        this.code = code;
    }

    /** Reads the command's fields from the intent's extras. */
    public void readFrom(Intent intent) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + code + ")";
    }
}
