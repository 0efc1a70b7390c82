/*
 * Handles a playback error on the shared voice state. It logs the error codes and file path, stops
 * the posted runnable, notifies each TextPoster with the state's text, and resets the position. It
 * then shows a short toast near the top of the screen.
 */
package motion;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.async.DispatchRunnable;

import com.cyrovio.uikit.chat.TextPoster;
import com.xiaomi.push.n1_2;

import app.AppContextHolder;

import java.util.ArrayList;

public final class VoicePlayErrorListener implements android.media.MediaPlayer.OnErrorListener {
    public final n1_2 holder;
    public final String filePath;

    public VoicePlayErrorListener(n1_2 holder, String string) {
        this.holder = holder;
        this.filePath = string;
    }


    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The what and extra codes are the MediaPlayer error values, logged with the failing file
        // path.
        Log.e("WKPlayVoice", "play error what=" + what + " extra=" + extra + " path=" + this.filePath);
        n1_2 state = this.holder;
        ((Handler) state.e).removeCallbacks((DispatchRunnable) state.f_2);
        for (int i = 0; i < ((ArrayList) state.c).size(); i++) {
            ((TextPoster) ((ArrayList) state.c).get(i)).postText((String) state.a);
        }
        state.b = 0;

        Toast makeText = Toast.makeText(AppContextHolder.instance.getContext(), "语音播放失败", Toast.LENGTH_SHORT);
        // 48 is Gravity.TOP, so the toast sits 400 pixels below the top edge.
        makeText.setGravity(48, 0, 400);
        makeText.show();
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
