package graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.core.graphics.PathParser
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * Draws an SVG background pattern while it is parsed: every `path` of the file is filled in
 * [color] on a [width] x [height] bitmap, the SVG's view box scaled to cover the bitmap (centred,
 * cropped like the chat background).
 */
class SvgHandler(
    private val width: Int,
    private val height: Int,
    private val color: Int,
) : DefaultHandler() {

    /** The drawn pattern; empty (transparent) until paths are read. */
    val bitmap: Bitmap = Bitmap.createBitmap(maxOf(1, width), maxOf(1, height), Bitmap.Config.ARGB_8888)

    private val canvas = Canvas(bitmap)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = this@SvgHandler.color
    }
    private val matrix = Matrix()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes) {
        when (localName?.ifEmpty { null } ?: qName) {
            "svg" -> fitViewBox(attributes)
            "path" -> {
                val data = attributes.getValue("d") ?: return
                val path = runCatching { PathParser.createPathFromPathData(data) }.getOrNull() ?: return
                path.transform(matrix)
                canvas.drawPath(path, paint)
            }
        }
    }

    private fun fitViewBox(attributes: Attributes) {
        val box = attributes.getValue("viewBox")?.trim()?.split(Regex("[\\s,]+"))?.mapNotNull { it.toFloatOrNull() }
        val boxWidth: Float
        val boxHeight: Float
        if (box != null && box.size == 4) {
            matrix.setTranslate(-box[0], -box[1])
            boxWidth = box[2]
            boxHeight = box[3]
        } else {
            boxWidth = attributes.getValue("width")?.removeSuffix("px")?.toFloatOrNull() ?: width.toFloat()
            boxHeight = attributes.getValue("height")?.removeSuffix("px")?.toFloatOrNull() ?: height.toFloat()
        }
        if (boxWidth <= 0f || boxHeight <= 0f) {
            return
        }
        val scale = maxOf(width / boxWidth, height / boxHeight)
        matrix.postScale(scale, scale)
        matrix.postTranslate((width - boxWidth * scale) / 2f, (height - boxHeight * scale) / 2f)
    }
}
