/*
 * Writes the push service's log lines to Android's Log under one tag, either by level number or
 * through fixed-level helpers, and keeps no state of its own.
 */
package logging

import android.util.Log

/**
 * The push service's log. Levels as the service numbers them: 0 = info, 1 = debug, 2 = verbose,
 * 3 = warn, 4 = error.
 */
object MoleLogger {
    private const val TAG = "MiPush"

    @JvmStatic
    fun log(message: String) {
        // A message without a level goes out at debug, the same as level 1.
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(level: Int, message: String) {
        // Any level other than 0 to 3, including negative ones and 4, is logged as error.
        when (level) {
            0 -> Log.i(TAG, message)
            1 -> Log.d(TAG, message)
            2 -> Log.v(TAG, message)
            3 -> Log.w(TAG, message)
            else -> Log.e(TAG, message)
        }
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun warn(message: String, throwable: Throwable) {
        Log.w(TAG, message, throwable)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        // A throwable with a null message is logged under its toString text, with the stack trace
        // attached.
        Log.e(TAG, throwable.message ?: throwable.toString(), throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e(TAG, "exception", throwable)
    }
}
