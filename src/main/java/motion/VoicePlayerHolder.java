/*
 * Builds the single shared voice-player state when the class is loaded. It fills in the TextPoster
 * list, a Handler and its runnable.
 */
package motion;

import android.os.Handler;

import app.async.DispatchRunnable;

import com.xiaomi.push.n1_2;

import java.util.ArrayList;

public abstract class VoicePlayerHolder {
    public final static n1_2 playerState;

    static {
        n1_2 state = new n1_2();
        state.c = new ArrayList<>();
        // A no-argument Handler binds to the Looper of the thread that first loads this class.
        state.e = new Handler();
        state.f_2 = new DispatchRunnable(state, 24);
        playerState = state;
    }
}
