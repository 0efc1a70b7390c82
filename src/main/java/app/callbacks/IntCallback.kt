package app.callbacks

import app.log.MoleLogger
import app.sort.Callback

/**
 * Push handlers by [kind]: 13 the awake manager's handler (MiscUtils.dispatchWakeupIntent), told of
 * each wake-up of the app (source, package, action or uri); with no push server to upload it to, it
 * goes to the push log.
 */
class IntCallback(val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        if (kind == 13) {
            MoleLogger.info("awake: $value")
        }
        return null
    }
}
