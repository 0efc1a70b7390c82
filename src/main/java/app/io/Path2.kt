package app.io

/** A file-system path (okio's), under the name ChatUtils uses. */
typealias Path2 = okio.Path
