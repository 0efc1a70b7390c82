package compress

import java.io.File

/** Told, on the main thread, when a compression run starts and how each source ended. */
interface CompressListener {
    fun onStart()

    fun onSuccess(source: String, file: File)

    fun onError(source: String, e: Throwable)
}
