package compress

import android.net.Uri
import app.jobs.ChannelManager2
import java.io.FileNotFoundException
import java.io.InputStream

/** A source behind a content Uri, read through the resolver of the run's context. */
class UriSource(val manager: ChannelManager2, val uri: Uri, override val index: Int) : CompressSource {
    override val path: String = uri.toString()

    override fun open(): InputStream {
        val context = manager.context ?: throw FileNotFoundException("no context to read $uri")
        return context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
    }
}
