package voice

import android.os.Handler
import android.view.View

/**
 * The voice recording panel of the open chat (one at a time): the tips shown while pressing (b),
 * the handler timing the recording (c), the record button (f), the tip text (g), the cancel area
 * (h) and the wave view (i).
 */
class VoiceRecordHolder {
    @JvmField var b: Array<String>? = null
    @JvmField var c: Handler? = null
    @JvmField var f: View? = null
    @JvmField var g: View? = null
    @JvmField var h: View? = null
    @JvmField var i: View? = null

    companion object {
        @JvmField
        val recorder = VoiceRecordHolder()
    }
}
