// Stands in for o8.b_2, zxing's BitMatrix under its shrunk name: a = width, b = height,
// b(x, y) = get(x, y).
package o8

import com.google.zxing.common.BitMatrix

typealias b_2 = BitMatrix

val BitMatrix.a: Int get() = width
val BitMatrix.b: Int get() = height

fun BitMatrix.b(x: Int, y: Int): Boolean = get(x, y)
