package com.cyrovio.uikit.group

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * The body of a group text card as a compiled composable lambda (composer, changed): [text] (the
 * group notice, kind 0) in the card's padding.
 */
class GroupTextContent(@JvmField val text: String, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        renderIn(composer) {
            Text(
                text,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                color = AppTheme.current().textSecondary,
                fontSize = 14.sp,
            )
        }
        return Unit
    }
}
