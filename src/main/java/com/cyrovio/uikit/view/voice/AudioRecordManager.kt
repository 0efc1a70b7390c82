package com.cyrovio.uikit.view.voice

/** The voice recorder's states as the chat screen and the recorder read them. */
object AudioRecordManager {
    enum class RecordStatus {
        /** An output file is set and the recorder can start. */
        READY,
        /** Recording. */
        START,
        /** Not recording. */
        STOP,
    }
}
