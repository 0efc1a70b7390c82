package tasks

import android.content.Context
import compress.CompressSource
import compress.Compressor

/**
 * A queued job built as CallbackTask(target, kind, args...). Kind 15: target is a Compressor, args are
 * the run's context and one source; running it compresses that source.
 */
class CallbackTask(val target: Any, val kind: Int, vararg val args: Any?) : Runnable {
    override fun run() {
        when (kind) {
            15 -> (target as Compressor).run(args[0] as Context, args[1] as CompressSource)
            else -> throw IllegalArgumentException("CallbackTask kind $kind")
        }
    }
}
