package date

/** Time helpers: the stored lock start time and its comparison are in seconds. */
object DateFormatter {
    /** The current time in seconds. */
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis() / 1000

    /** The day of a time in milliseconds as "yyyy-MM-dd", in the device's zone. */
    @JvmStatic
    fun formatDate(timeMillis: Long): String =
        java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date(timeMillis))
}
