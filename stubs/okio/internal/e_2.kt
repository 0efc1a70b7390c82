// Stand-in for okio.internal.e_2, okio's ResourceFileSystem companion (private in okio): e = its
// root path "/".
package okio.internal

import okio.Path
import okio.Path.Companion.toPath

object e_2 {
    @JvmField
    val e: Path = "/".toPath()
}
