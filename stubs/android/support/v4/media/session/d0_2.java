// Stands in for android.support.v4.media.session.d0_2, the media session compat class under its
// shrunk name: a = its platform implementation (w_2); static a(bundle) = ensureClassLoader.
package android.support.v4.media.session;

import android.os.Bundle;

public class d0_2 {
    public final w_2 a;

    public d0_2(w_2 impl) {
        this.a = impl;
    }

    /** Sets the media library's class loader on bundle before its parcelables are read. */
    public static void a(Bundle bundle) {
        MediaSessionCompat.ensureClassLoader(bundle);
    }
}
