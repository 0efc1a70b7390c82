// Stands in for android.support.v4.media.session.w_2, the media session compat's platform
// implementation under its shrunk name: a = the framework MediaSession it drives.
package android.support.v4.media.session;

import android.media.session.MediaSession;

public class w_2 {
    public final MediaSession a;

    public w_2(MediaSession session) {
        this.a = session;
    }
}
