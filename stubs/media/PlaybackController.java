// Stand-in for a media route's local playback controller of the media session/router libraries
// (a shrunk internal, not served): audioConfig = the stream the local playback uses and its volume;
// refresh() re-reads that stream's volume from the AudioManager.
package media;

import android.content.Context;
import android.media.AudioManager;

public class PlaybackController {
    /** The local playback's audio stream and its current and largest volume. */
    public static final class AudioConfig {
        public int streamType = AudioManager.STREAM_MUSIC;
        public int volume;
        public int volumeMax;
    }

    public final AudioConfig audioConfig = new AudioConfig();
    private final AudioManager audioManager;

    public PlaybackController(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        refresh();
    }

    public void refresh() {
        if (audioManager == null) {
            return;
        }
        audioConfig.volume = audioManager.getStreamVolume(audioConfig.streamType);
        audioConfig.volumeMax = audioManager.getStreamMaxVolume(audioConfig.streamType);
    }
}
