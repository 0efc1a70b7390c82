// Stands in for com.bumptech.glide.integration.webp.c_2, WebpHeaderParser.Reader (package-private
// in the library) under its shrunk name, with the members the app's adapter implements:
// a() = getUInt16, e() = getByte, j() = skip(4) giving the count skipped.
package com.bumptech.glide.integration.webp

interface c_2 {
    fun a(): Int

    fun e(): Int

    fun j(): Long
}
