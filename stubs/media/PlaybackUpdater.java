// Stand-in for a media player's position updater of the media libraries (a shrunk internal, not
// served): update() hands the player's position and duration to the listener while it plays.
package media;

import android.media.MediaPlayer;

public class PlaybackUpdater {
    /** Receives the position (ms) and duration (ms) of the player. */
    public interface Listener {
        void onPosition(int positionMs, int durationMs);
    }

    public final MediaPlayer player;
    public final Listener listener;

    public PlaybackUpdater(MediaPlayer player, Listener listener) {
        this.player = player;
        this.listener = listener;
    }

    public void update() {
        if (player.isPlaying()) {
            listener.onPosition(player.getCurrentPosition(), player.getDuration());
        }
    }
}
