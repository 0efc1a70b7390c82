// Stands in for k_2, Glide's DefaultImageHeaderParser.Reader under its shrunk name (private in the
// library): a() = getUInt16, h() = getUInt8, read(buffer, count) = read, skip(count) = skip;
// EndOfFileException is its end-of-stream signal (package-private in the library, same message).
package com.bumptech.glide.load.resource.bitmap

import java.io.IOException

interface k_2 {
    fun a(): Int

    fun h(): Short

    fun read(buffer: ByteArray, byteCount: Int): Int

    fun skip(byteCount: Long): Long

    class EndOfFileException : IOException("Unexpectedly reached end of a file")
}
