package com.cyrovio.advanced.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.theme.ThemeColors
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * The content of the preview's back button (ReadDetailComposeLambda kind 1): the back arrow in
 * the theme's text colour.
 */
class CircleLetterUpdater(private val colors: ThemeColors) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        renderIn(composer) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colors.textPrimary) }
    }
}
