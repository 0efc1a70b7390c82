package com.cyrovio.scan

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import style.AppColors
import style.Dimens

/**
 * The body of a scan result that is plain text ([kind] 1, ScanComposables.showResultText): the
 * text in the primary text color, scrolling when it is long, as the other-result screen shows it.
 */
class ScanResultContent(val kind: Int, val result: String, val colors: ThemeColors) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                text = result,
                color = colors.textPrimary,
                fontSize = AppColors.bodyTextSize,
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Dimens.pagePadding),
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
