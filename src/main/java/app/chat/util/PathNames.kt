package app.chat.util

import app.io.Path2
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** The path's text as bytes (okio keeps them internal; its text is their UTF-8 form). */
val Path2.bytes: ByteString
    get() = toString().encodeUtf8()

/** The drive letter of a Windows path such as "C:\a", or null. */
fun Path2.volumeLetter(): Char? = volumeLetter
