package download

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/** What a download tells its caller, on the main thread. */
interface DownloadListener {
    /** The file was saved at [savePath]. */
    fun onSuccess(savePath: String)

    /** The download failed; no file is left at the save path. */
    fun onFail(message: String)
}

/**
 * Downloads a file (a voice message, a chat file) to a local path over HTTP, off the main thread,
 * and tells the listener on the main thread. The file is written under a temporary name and renamed
 * when complete, so a half-written file is never taken as the cached copy.
 */
class DownloadManager private constructor() {
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(url: String, savePath: String, listener: DownloadListener) {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { listener.onFail("bad url: $url") }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onFail(e.message ?: "download failed") }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) {
                        mainHandler.post { listener.onFail("HTTP ${response.code}") }
                        return
                    }
                    val target = File(savePath)
                    val temp = File("$savePath.tmp")
                    try {
                        target.parentFile?.mkdirs()
                        temp.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                        if (!temp.renameTo(target)) throw IOException("rename failed: $savePath")
                    } catch (e: IOException) {
                        temp.delete()
                        mainHandler.post { listener.onFail(e.message ?: "download failed") }
                        return
                    }
                    mainHandler.post { listener.onSuccess(savePath) }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        val instance: DownloadManager by lazy { DownloadManager() }
    }
}
