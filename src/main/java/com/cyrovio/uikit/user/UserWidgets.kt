package com.cyrovio.uikit.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.AppTheme
import dimens.Dimens
import dimens.Radius

/** Pieces shared by the user pages that compiled lambdas call with their composer. */
object UserWidgets {

    /**
     * A rounded surface card across the page, holding [content] (the look of showContentBox).
     * Called in compiled form: [content] is a (Composer, Int) lambda, drawn in [composer].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun section(content: Any?, composer: Composer, changed: Int) {
        (@Composable { Card(content as (Composer, Int) -> Unit) } as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Card(content: (Composer, Int) -> Unit) {
        val composer = currentComposer
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding)
                .clip(RoundedCornerShape(Radius.card))
                .background(AppTheme.colors.surface)
        ) {
            content(composer, 0)
        }
    }

    /**
     * Keeps a name within the width the user pages allow: ASCII characters count 1, others 2, and
     * the text stops before the total would pass 20 (the rule of truncateToWidth).
     */
    @JvmStatic
    fun filterText(s: String): String {
        var count = 0
        val sb = StringBuilder()
        for (c in s) {
            count += if (c.code < 128) 1 else 2
            if (count > 20) break
            sb.append(c)
        }
        return sb.toString()
    }
}
