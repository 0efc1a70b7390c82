package compress

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** A source on the file system, given as a path (kind 1) or a File (kind 0). */
class PathSource(source: Any, override val index: Int, val kind: Int) : CompressSource {
    override val path: String = if (kind == 0) (source as File).absolutePath else source as String

    override fun open(): InputStream = FileInputStream(path)
}
