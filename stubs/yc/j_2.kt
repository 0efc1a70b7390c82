// Stands in for yc.j_2, where the shrinker merged okio's buffer(sink/source) (d, e) and the TextUnit
// builders of compose (s = n.sp, w = a TextUnit from a value and its packed unit type).
package yc

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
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

    /** 0x100000000 is the sp unit type, 0x200000000 em. */
    @JvmStatic
    fun w(value: Float, unitType: Long): TextUnit = if (unitType == 0x200000000L) value.em else value.sp
}
