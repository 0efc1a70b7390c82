package date

/** Time helpers: the stored lock start time and its comparison are in seconds. */
object DateFormatter {
    /** The current time in seconds. */
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis() / 1000
}
