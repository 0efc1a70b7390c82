/*
 * Starts playback once the media player is ready. It resumes at the state's stored position, posts
 * the state's runnable, and attaches a completion listener that resets that state.
 */
package motion;

import android.media.MediaPlayer;
import android.os.Handler;

import app.async.DispatchRunnable;

import com.xiaomi.push.n1_2;

public final class VoicePreparedListener implements MediaPlayer.OnPreparedListener {
    public final n1_2 holder;

    public VoicePreparedListener(n1_2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        n1_2 state = this.holder;
        ((MediaPlayer) state.d).seekTo(state.b);
        ((MediaPlayer) state.d).start();
        ((Handler) state.e).post((DispatchRunnable) state.f_2);
        ((MediaPlayer) state.d).setOnCompletionListener(new VoiceCompletionListener(this));
    }
}
