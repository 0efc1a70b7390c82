package app.chat.util

import com.google.common.reflect.x_2

/**
 * The file store under the holder name the chat background download reaches it by
 * (FileCacheHolder.instance.t(from, to)): a downloaded file is copied to where the screens read it.
 */
class FileCacheHolder private constructor() {
    /** Copies the file at [src] to [dst] (x_2's copy). */
    fun t(src: String, dst: String) = x_2.t(src, dst)

    companion object {
        @JvmField
        val instance = FileCacheHolder()
    }
}
