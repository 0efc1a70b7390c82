package app.record;

import androidx.camera.camera2.internal.r_2;

/**
 * The voice record panel of the chat screen; state is the one panel's views, texts and recording.
 */
public final class RecordPanel {
    public static final r_2 state = new r_2();

    private RecordPanel() {
    }
}
