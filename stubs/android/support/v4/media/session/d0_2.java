// Stands in for android.support.v4.media.session.d0_2, the media session compat class under its
// shrunk name: a = its platform implementation (w_2).
package android.support.v4.media.session;

public class d0_2 {
    public final w_2 a;

    public d0_2(w_2 impl) {
        this.a = impl;
    }
}
