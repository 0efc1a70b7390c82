package compress

/** Whether the file at path is to be compressed at all (false hands the original on). */
interface CompressFilter {
    fun apply(path: String): Boolean
}
