package compress

/** Names the compressed copy of the file at filePath. */
interface RenameListener {
    fun rename(filePath: String): String
}
