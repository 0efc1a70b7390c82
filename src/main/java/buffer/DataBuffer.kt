package buffer

/** The byte buffer MediaSupportHelper writes the ALPN protocol list into: okio's Buffer. */
typealias DataBuffer = okio.Buffer
