package app.util

import android.util.Log

/** Whether the debug checks log: on when the tag "DebugUtil" is loggable at DEBUG (adb setprop log.tag.DebugUtil D). */
object PushLogger {
    @JvmStatic
    fun isDebugEnabled(): Boolean = Log.isLoggable("DebugUtil", Log.DEBUG)
}
