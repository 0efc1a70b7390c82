// Stand-ins for obfuscated Jetpack Compose names around CalculateMatrixToWindow (internal to the
// library, so the app implements this same-shaped interface): q0.b(view, matrix) fills matrix
// with the view-to-window transform; f0_2.b(matrix, other) pre-transforms matrix by other
// (matrix = other x matrix, both 4x4 row-major arrays); f0_2.a is the holder itself.
package androidx.compose.ui.platform

import android.view.View

interface q0 {
    fun b(view: View, matrix: FloatArray)
}

object f0_2 {
    @JvmField
    val a: f0_2 = this

    @JvmStatic
    fun b(matrix: FloatArray, other: FloatArray) {
        val result = FloatArray(16)
        for (row in 0 until 4) {
            for (col in 0 until 4) {
                var sum = 0f
                for (k in 0 until 4) {
                    sum += other[row * 4 + k] * matrix[k * 4 + col]
                }
                result[row * 4 + col] = sum
            }
        }
        result.copyInto(matrix)
    }
}
