/*
 * Routes the push code's log calls to logcat under one tag. message.toString() on a null message
 * logs the text "null" instead of throwing.
 */
package app.log

import android.util.Log

/**
 * The push connection's log, to logcat. Levels as the push code counts them: 0 verbose, 1 debug,
 * 2 info, 3 warn, 4 and up error.
 */
object MoleLogger {
    private const val TAG = "MoleLogger"

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun e(message: String?) {
        // e() forwards to info, so it writes at info level.
        info(message)
    }

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun log(level: Int, message: String?) {
        // For example, levels 5 and 4 go to error, 3 to warn and 2 to info, while 1, 0 and any
        // negative level fall through to debug.
        when {
            level >= 4 -> Log.e(TAG, message.toString())
            level == 3 -> Log.w(TAG, message.toString())
            level == 2 -> Log.i(TAG, message.toString())
            else -> Log.d(TAG, message.toString())
        }
    }

    @JvmStatic
    fun warn(message: String?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    fun warn(message: String?, error: Throwable?) {
        Log.w(TAG, message.toString(), error)
    }

    @JvmStatic
    fun error(error: Throwable?) {
        // A null error logs the text "null" with no stack trace attached.
        Log.e(TAG, error?.message.toString(), error)
    }

    @JvmStatic
    fun logException(error: Throwable?) {
        error(error)
    }
}
