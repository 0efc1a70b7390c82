/*
 * Plays a short beep from a raw sound resource through one MediaPlayer and fetches the system
 * vibrator. The constructor calls initPlayer, which builds the player only while the field is
 * null. playBeep starts it only once beepEnabled is set true, since that flag starts false. Every
 * public method locks on the instance, so an error handled in onError cannot interleave with a
 * beep or with close.
 */
package device.feedback;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.king.logx.LogX;
import com.cyrovio.droid.R;

import java.io.Closeable;

public final class BeepVibrator implements MediaPlayer.OnErrorListener, Closeable {
    public final Context context;
    public MediaPlayer player;
    public Vibrator vibrator;
    public boolean beepEnabled;

    public BeepVibrator(Context context) {
        this.context = context;
        this.player = null;
        initPlayer();
    }

    public final synchronized void playBeep() {
        if (beepEnabled && player != null) {
            player.start();
        }
    }

    public final synchronized void initPlayer() {
        if (this.player == null) {
            Context context = this.context;
            MediaPlayer mediaPlayer = new MediaPlayer();

            try {
                // Try-with-resources closes the descriptor as soon as setDataSource returns, which
                // MediaPlayer's contract allows.
                try (AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.camera_scan_beep)) {
                    mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                }
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setLooping(false);
                mediaPlayer.prepare();
            } catch (Exception exception) {
                LogX.w(exception);
                mediaPlayer.release();
                mediaPlayer = null;
            }

            this.player = mediaPlayer;
        }

        if (vibrator == null) {
            // From API level 31 the vibrator comes from VibratorManager's default one; older
            // systems use the vibrator service directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                vibrator = ((VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
            } else {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
        }
    }

    @Override
    public final synchronized void close() {
        try {
            MediaPlayer player = this.player;

            if (player != null) {
                player.release();
                this.player = null;
            }
        } catch (Exception exception) {
            LogX.w(exception);
        }
    }

    @Override
    public final synchronized boolean onError(MediaPlayer player, int what, int extra) {
        // close must run first because it nulls the field, and initPlayer rebuilds only when the
        // field is null. Returning true marks the error as handled.
        close();
        initPlayer();
        return true;
    }
}
