package util

/** The lower-case hex digits and the shared buffer a SHA-256 digest's 64 hex characters are written into. */
object HexChars {
    @JvmField
    val alphabet: CharArray = "0123456789abcdef".toCharArray()

    @JvmField
    val buffer: CharArray = CharArray(64)
}
