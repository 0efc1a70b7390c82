// Stands in for yc.j_2, where the shrinker merged okio's buffer(sink/source) (d, e) and the TextUnit
// builders of compose (s = n.sp, w = a TextUnit from a value and its packed unit type, a = an Int
// value-class box whose result callers drop).
package yc

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer

object j_2 {
    @JvmStatic
    fun d(sink: Sink): BufferedSink = sink.buffer()

    @JvmStatic
    fun e(source: Source): BufferedSource = source.buffer()

    @JvmStatic
    fun s(value: Int): TextUnit = value.sp

    /**
     * A TextUnit in its packed form: the unit type (0x100000000 sp, 0x200000000 em) in the high
     * bits, the value's float bits in the low 32.
     */
    /**
     * Boxes an Int value class of compose's text units; the shrunk code calls it only for the
     * check and drops the result, so the value is handed back as is.
     */
    @JvmStatic
    fun a(value: Int): Int = value

    @JvmStatic
    fun w(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
