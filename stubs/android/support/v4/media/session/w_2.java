// Stands in for android.support.v4.media.session.w_2, the media session compat's platform
// implementation under its shrunk name: a = the framework MediaSession it drives, b() = its callback
// (u_2, set by setCallback), f(info) = the controller whose command is being handled (null after).
package android.support.v4.media.session;

import android.media.session.MediaSession;
import android.os.Handler;

import browser.CallerInfo;

import java.lang.ref.WeakReference;

public class w_2 {
    public final MediaSession a;

    public w_2(MediaSession session) {
        this.a = session;
    }

    private u_2 callback;
    private CallerInfo currentController;

    public void setCallback(u_2 callback, Handler handler) {
        if (callback != null) {
            synchronized (callback.a) {
                callback.d = new WeakReference<>(this);
                callback.e = handler;
            }
        }
        this.callback = callback;
    }

    public u_2 b() {
        return callback;
    }

    public void f(CallerInfo info) {
        this.currentController = info;
    }

    public CallerInfo getCurrentControllerInfo() {
        return currentController;
    }
}
