// Stands in for motion.j_2, a shrunk holder of static helpers: e = okio's buffer(source).
package motion

import okio.BufferedSource
import okio.Source
import okio.buffer

object j_2 {
    @JvmStatic
    fun e(source: Source): BufferedSource = source.buffer()
}
