// Stands in for android.support.v4.media.session.u_2, MediaSessionCompat.Callback under its shrunk
// name, with the state its handler (session.s, kind 0) reads: a = the lock, d = the session's
// platform implementation it is set on (w_2), e = the handler of its commands; a(session, handler)
// = a single tap of the play/pause media button that waited for a second one is taken as play or
// pause by the session's playback state.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class u_2 extends MediaSessionCompat.Callback {
    public final Object a = new Object();
    public WeakReference<w_2> d = new WeakReference<>(null);
    public Handler e;
    /** A play/pause tap waits on e (message 1) for a second tap. */
    public boolean playPausePending;

    public void a(w_2 session, Handler handler) {
        if (!playPausePending) {
            return;
        }
        playPausePending = false;
        handler.removeMessages(1);
        PlaybackState state = session.a.getController().getPlaybackState();
        long actions = state == null ? 0 : state.getActions();
        boolean playing = state != null && state.getState() == PlaybackState.STATE_PLAYING;
        boolean canPlay = (actions & (PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_PLAY)) != 0;
        boolean canPause = (actions & (PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_PAUSE)) != 0;
        if (playing && canPause) {
            onPause();
        } else if (!playing && canPlay) {
            onPlay();
        }
    }
}
