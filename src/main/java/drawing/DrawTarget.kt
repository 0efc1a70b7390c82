package drawing

import android.graphics.Canvas
import android.graphics.Paint

/** Where a d_2 drawer draws its mark: a canvas and the paint to use. */
class DrawTarget(val canvas: Canvas, val paint: Paint)
