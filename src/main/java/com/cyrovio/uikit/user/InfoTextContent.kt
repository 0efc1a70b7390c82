package com.cyrovio.uikit.user

import androidx.compose.runtime.Composer

/**
 * A text row of a profile card section (UserItemRenderer), by [kind]: 1 the nickname ("昵称"),
 * 0 the short number ("聊吧号"), with [text] under the title. Compiled form.
 */
class InfoTextContent(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val title = if (kind == 1) "昵称" else "聊吧号"
        UserDetailUi.InfoRow(title, text, composer, 0)
    }
}
