package charsets

import java.nio.charset.Charset

/** The charset byte data is decoded with: UTF-8. */
object DefaultCharsets {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
