// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.graphics.o0_2 = Matrix
// (a 4x4 float array in compiled form): d = reset to identity, h = translate(x, y).
package androidx.compose.ui.graphics

object o0_2 {
    @JvmStatic
    fun d(values: FloatArray) {
        Matrix(values).reset()
    }

    @JvmStatic
    fun h(values: FloatArray, x: Float, y: Float) {
        Matrix(values).translate(x, y)
    }
}
