package app.compat

import android.content.res.AssetManager
import android.graphics.Typeface
import app.AppContextHolder

/**
 * Builds the medium font (assets/fonts/rmedium.ttf) through Typeface.Builder, which exists from
 * API 26 on; UiUtils.getMediumTypeface calls the three steps in order and caches the result.
 */
object TypefaceHelper {
    const val MEDIUM_FONT = "fonts/rmedium.ttf"

    /** Checks that the font asset is there; a missing asset throws, and the caller caches nothing. */
    @JvmStatic
    fun prepare() {
        AppContextHolder.instance.getContext().assets.open(MEDIUM_FONT).close()
    }

    @JvmStatic
    fun newBuilder(assets: AssetManager): Typeface.Builder = Typeface.Builder(assets, MEDIUM_FONT)

    /** Medium is weight 500, upright. */
    @JvmStatic
    fun applyStyle(builder: Typeface.Builder) {
        builder.setWeight(500).setItalic(false)
    }
}
