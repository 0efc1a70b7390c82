package app.chat.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time texts of the chat screens: message times, last-seen texts, dates. */
object TimeUtils {

    /** Formats millisecond timestamps for display. */
    @JvmField
    val dateFormatter = DateFormatter()

    /** Time of day, "HH:mm", of a millisecond timestamp. */
    @JvmStatic
    fun formatTime(timeMillis: Long): String = dateFormatter.format("HH:mm", timeMillis)

    class DateFormatter {

        fun format(pattern: String, timeMillis: Long): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

        /** Full date and time, "yyyy-MM-dd HH:mm:ss". */
        fun formatDateTime(timeMillis: Long): String = format("yyyy-MM-dd HH:mm:ss", timeMillis)

        /** Date with time of day, "yyyy-MM-dd HH:mm". */
        fun formatFullDate(timeMillis: Long): String = format("yyyy-MM-dd HH:mm", timeMillis)

        /** The year first, "yyyy-MM-dd", so callers can compare the year part. */
        fun formatYear(timeMillis: Long): String = format("yyyy-MM-dd", timeMillis)

        /** Last seen from a second timestamp: just now, minutes or hours ago, else the date. */
        fun formatLastSeen(lastOfflineSeconds: Int): String {
            if (lastOfflineSeconds <= 0) return ""
            val millis = lastOfflineSeconds * 1000L
            val diffMinutes = (System.currentTimeMillis() - millis) / 60000L
            return when {
                diffMinutes < 1 -> "刚刚"
                diffMinutes < 60 -> "${diffMinutes}分钟前"
                diffMinutes < 24 * 60 -> "${diffMinutes / 60}小时前"
                else -> format("MM-dd HH:mm", millis)
            }
        }
    }
}
