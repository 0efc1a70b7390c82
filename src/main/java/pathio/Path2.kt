package pathio

/** A file system path: okio's Path. */
typealias Path2 = okio.Path

/** A buffer text is written into: okio's Buffer. */
typealias TextBuffer = okio.Buffer

/** Writes text as UTF-8. */
fun TextBuffer.writeText(text: String): TextBuffer = writeUtf8(text)
