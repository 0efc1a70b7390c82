package app.voice;

/**
 * Hears the voice record panel: a recording started, stopped (and is sent when long enough), or
 * the panel was reset to its idle look.
 */
public interface RecordListener {
    void onRecordStart();

    void onRecordStop();

    void resetRecordView();
}
