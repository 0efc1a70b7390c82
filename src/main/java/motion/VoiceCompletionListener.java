/*
 * Runs when voice playback completes. It stops the shared state's posted runnable, posts the
 * state's text to every registered TextPoster, and resets the stored playback position to 0.
 */
package motion;

import android.media.MediaPlayer;
import android.os.Handler;

import app.async.DispatchRunnable;

import com.cyrovio.uikit.chat.TextPoster;
import com.xiaomi.push.n1_2;

import java.util.ArrayList;

public final class VoiceCompletionListener  implements android.media.MediaPlayer.OnCompletionListener {
    public final VoicePreparedListener holder;

    public VoiceCompletionListener(VoicePreparedListener holder) {
        this.holder = holder;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        n1_2 state = holder.holder;
        ((Handler) state.e).removeCallbacks((DispatchRunnable) state.f_2);
        for (int i = 0; i < ((ArrayList) state.c).size(); i++) {
            ((TextPoster) ((ArrayList) state.c).get(i)).postText((String) state.a);
        }
        // A zero position makes the next onPrepared seekTo start from the beginning.
        state.b = 0;
    }
}
