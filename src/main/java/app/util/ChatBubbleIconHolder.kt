package app.util

/** Checks of the long arithmetic helpers (MiscUtils): a negative input or an overflow throws. */
object ChatBubbleIconHolder {
    @JvmStatic
    fun checkNonNegative(value: Long, role: String): Long {
        if (value < 0) {
            throw IllegalArgumentException("$role ($value) must be >= 0")
        }
        return value
    }

    /** Throws ArithmeticException naming the operation unless [condition] (no overflow) holds. */
    @JvmStatic
    fun checkNoOverflow(condition: Boolean, methodName: String, a: Long, b: Long) {
        if (!condition) {
            throw ArithmeticException("overflow: $methodName($a, $b)")
        }
    }
}
