package listeners

import android.widget.ImageView

/**
 * The image viewer's source views (kind 7: the chat images the viewer opens from, by position),
 * which the viewer animates from and back to.
 */
class ImageListCallback(@JvmField val views: List<ImageView>, @JvmField val kind: Int)
